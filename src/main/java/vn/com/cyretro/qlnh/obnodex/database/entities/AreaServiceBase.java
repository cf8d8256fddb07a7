/*
 * Holds one area-service record as a mutable object whose columns are public, nullable fields.
 * Each field is paired with a getter and setter that read or write it directly. AreaServiceID is
 * marked as the primary key through IPrimaryKeyAnnotation. BranchID is a plain text field, and
 * this class enforces no link behind it.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class AreaServiceBase {

    /**
     * A null AreaServiceID is accepted, since neither the field nor its setter checks the value.
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String AreaServiceName;
    @Nullable
    public String BranchID;
    @Nullable
    public String CreatedBy;
    /**
     * CreatedDate and ModifiedDate are set independently. Nothing here keeps ModifiedDate at or
     * after CreatedDate, and the Date getters return the stored reference itself.
     */
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String Description;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String str) {
        this.AreaServiceID = str;
    }

    @Nullable
    public final String getAreaServiceName() {
        return this.AreaServiceName;
    }

    public final void setAreaServiceName(@Nullable String str) {
        this.AreaServiceName = str;
    }

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    public final void setBranchID(@Nullable String str) {
        this.BranchID = str;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date date) {
        this.CreatedDate = date;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    public final void setCreatedBy(@Nullable String str) {
        this.CreatedBy = str;
    }

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(@Nullable String str) {
        this.Description = str;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String str) {
        this.ModifiedBy = str;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date date) {
        this.ModifiedDate = date;
    }
}
