/*
 * Holds one record naming a material (MaterialID) in a kitchen and branch, with its own key, an
 * edit-mode integer and created/modified stamps. Every field is public and has a getter and a
 * setter that assign directly. Unlike the nullable keys of the sibling classes,
 * InventoryItemMaterialOutOfStockID is declared @NotNull.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;

public final class InventoryItemMaterialOutOfStockBase {
    @Nullable
    public String BranchID;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    /**
     * EditMode carries the edit-mode annotation plus a second marker annotation that the reference
     * variant of this class lacks. As an int, it reads 0 until set.
     */
    @IEditMode
    @MISADraftField
    public int EditMode;
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @NotNull
    public String InventoryItemMaterialOutOfStockID;
    @Nullable
    public String KitchenID;
    /**
     * MaterialID is the only field marked with the reference-ID annotation. KitchenID and BranchID
     * are plain nullable strings.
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

    @NotNull
    public final String getInventoryItemMaterialOutOfStockID() {
        return this.InventoryItemMaterialOutOfStockID;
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
     * Keeps the passed Date reference rather than a copy, so later changes to that Date show
     * through getCreatedDate.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setEditMode(int value){
        this.EditMode = value;
    }

    public final void setInventoryItemMaterialOutOfStockID(@NotNull String value){
        this.InventoryItemMaterialOutOfStockID = value;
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
