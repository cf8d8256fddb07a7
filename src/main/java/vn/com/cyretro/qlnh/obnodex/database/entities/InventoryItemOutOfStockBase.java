/*
 * Holds one record marking an inventory item against a kitchen and branch, with its own key, an
 * edit-mode integer and a creation date. Unlike its sibling entities, it has no created-by or
 * modified fields. All six public fields have getters; EditMode alone has no setter.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;

public final class InventoryItemOutOfStockBase {
    @Nullable
    public String BranchID;
    @Nullable
    public Date CreatedDate;
    /**
     * Can be written only through the public field, since no setEditMode exists. It reads 0 until
     * assigned.
     */
    @IEditMode
    public int EditMode;
    /**
     * InventoryItemID is the reference-ID field here, while the material out-of-stock classes put
     * that annotation on MaterialID.
     */
    @IRefIDAnnotation(
            isRefID = true
    )
    @Nullable
    public String InventoryItemID;
    /**
     * Nullable key; nothing in this class fills it in.
     */
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String InventoryItemOutOfStockID;
    @Nullable
    public String KitchenID;

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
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
    public final String getInventoryItemOutOfStockID() {
        return this.InventoryItemOutOfStockID;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    public final void setBranchID(@Nullable String value){
        this.BranchID = value;
    }

    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setInventoryItemID(@Nullable String value){
        this.InventoryItemID = value;
    }

    public final void setInventoryItemOutOfStockID(@Nullable String value){
        this.InventoryItemOutOfStockID = value;
    }

    public final void setKitchenID(@Nullable String value){
        this.KitchenID = value;
    }
}
