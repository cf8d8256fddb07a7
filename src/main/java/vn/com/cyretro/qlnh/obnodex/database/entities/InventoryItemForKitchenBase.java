/*
 * Holds the IDs of a branch, an inventory item, a kitchen and the record itself, plus who created
 * and last modified it and when. Every field is public and also has a plain getter and setter, so
 * code can use either route and will see the same value. No field carries a key or reference
 * annotation and nothing is validated, so a new instance starts with all eight values null.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class InventoryItemForKitchenBase {
    @Nullable
    public String BranchID;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String InventoryItemForKitchenID;
    @Nullable
    public String InventoryItemID;
    @Nullable
    public String KitchenID;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;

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
    public final String getInventoryItemForKitchenID() {
        return this.InventoryItemForKitchenID;
    }

    @Nullable
    public final String getInventoryItemID() {
        return this.InventoryItemID;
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
     * Setters accept null and assign without any check.
     */
    public final void setBranchID(@Nullable String value){
        this.BranchID = value;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so changing that Date afterwards also
     * changes this record. setModifiedDate works the same way.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setInventoryItemForKitchenID(@Nullable String value){
        this.InventoryItemForKitchenID = value;
    }

    public final void setInventoryItemID(@Nullable String value){
        this.InventoryItemID = value;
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
