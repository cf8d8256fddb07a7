/*
 * Holds one record pairing a material ID with an inventory item ID in a kitchen and branch, with
 * its own key, an edit-mode integer and created/modified stamps. All ten fields are public and
 * have getters. Nine of them also have setters; EditMode does not. It mirrors
 * InventoryItemMaterialOutOfStockBase but adds InventoryItemID and leaves its key nullable.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;

public final class InventoryItemMaterialOutOfStockReferenceBase {
    @Nullable
    public String BranchID;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    /**
     * No setEditMode exists, so code that changes the edit mode must write this public field
     * directly. It reads 0 on a new instance and carries only the edit-mode annotation.
     */
    @IEditMode
    public int EditMode;
    @Nullable
    public String InventoryItemID;
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String InventoryItemMaterialOutOfStockReferenceID;
    @Nullable
    public String KitchenID;
    /**
     * MaterialID, not InventoryItemID, is the field marked as the reference ID.
     */
    @IRefIDAnnotation(
            isRefID = true
    )
    @Nullable
    public String MaterialID;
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

    public final int getEditMode() {
        return this.EditMode;
    }

    @Nullable
    public final String getInventoryItemID() {
        return this.InventoryItemID;
    }

    @Nullable
    public final String getInventoryItemMaterialOutOfStockReferenceID() {
        return this.InventoryItemMaterialOutOfStockReferenceID;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final String getMaterialID() {
        return this.MaterialID;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setBranchID(@Nullable String value){
        this.BranchID = value;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Stores the Date reference as given, not a copy.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setInventoryItemID(@Nullable String value){
        this.InventoryItemID = value;
    }

    public final void setInventoryItemMaterialOutOfStockReferenceID(@Nullable String value){
        this.InventoryItemMaterialOutOfStockReferenceID = value;
    }

    public final void setKitchenID(@Nullable String value){
        this.KitchenID = value;
    }

    public final void setMaterialID(@Nullable String value){
        this.MaterialID = value;
    }

    public final void setModifiedBy(@Nullable String value){
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value){
        this.ModifiedDate = value;
    }
}
