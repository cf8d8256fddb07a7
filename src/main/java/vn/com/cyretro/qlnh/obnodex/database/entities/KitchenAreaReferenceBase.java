/*
 * Holds one record linking an area-service ID to a kitchen within a branch, with created/modified
 * stamps. Its key field is KitchenAreaID, marked with the primary-key annotation. Every field is
 * public with a plain getter and setter.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class KitchenAreaReferenceBase {
    /**
     * AreaServiceID and KitchenID carry no reference-ID annotation; they are plain nullable
     * strings.
     */
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String BranchID;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    /**
     * The key field is named KitchenAreaID rather than after the class. It is nullable and null
     * until set.
     */
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String KitchenAreaID;
    @Nullable
    public String KitchenID;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    @Nullable
    public final String getKitchenAreaID() {
        return this.KitchenAreaID;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    /**
     * Setters accept null and do no checking.
     */
    public final void setAreaServiceID(@Nullable String value){
        this.AreaServiceID = value;
    }

    public final void setBranchID(@Nullable String value){
        this.BranchID = value;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date later also changes this record.
     * setModifiedDate behaves the same.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setKitchenAreaID(@Nullable String value){
        this.KitchenAreaID = value;
    }

    public final void setKitchenID(@Nullable String value){
        this.KitchenID = value;
    }

    public final void setModifiedBy(@Nullable String value){
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value){
        this.ModifiedDate = value;
    }
}
