/*
 * Holds one nationality entry: a name, a location ID, a language string used as the key, and
 * created/modified stamps. All seven fields are public, with getters and setters that assign
 * without checks.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class NationalBase {
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    /**
     * Language is the key field, but its primary-key annotation passes no isPrimaryKey argument,
     * so it relies on that annotation's default. The other annotated entities here pass
     * isPrimaryKey = true.
     */
    @IPrimaryKeyAnnotation
    @Nullable
    public String Language;
    /**
     * LocationID is a plain string with no reference annotation.
     */
    @Nullable
    public String LocationID;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public String NationalName;

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    @Nullable
    public final String getLanguage() {
        return this.Language;
    }

    @Nullable
    public final String getLocationID() {
        return this.LocationID;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    @Nullable
    public final String getNationalName() {
        return this.NationalName;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Stores the Date reference, not a copy.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    /**
     * Changing Language changes this record's key value.
     */
    public final void setLanguage(@Nullable String value){
        this.Language = value;
    }

    public final void setLocationID(@Nullable String value){
        this.LocationID = value;
    }

    public final void setModifiedBy(@Nullable String value){
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value){
        this.ModifiedDate = value;
    }

    public final void setNationalName(@Nullable String value){
        this.NationalName = value;
    }
}
