/*
 * Records one material as out of stock for a branch and kitchen, with created and modified stamps
 * and an EditMode int. Each accessor reads or assigns one public field directly. The shape matches
 * InventoryItemOutOfStock, except that it holds MaterialID where that class holds InventoryItemID;
 * the reference class carries both IDs.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

public final class InventoryItemMaterialOutOfStock
{
    @Nullable
    public String BranchID;

    @Nullable
    public String CreatedBy;

    @Nullable
    public Date CreatedDate;

    /**
     * A plain int with the IEditMode annotation: the setter does not limit it to any set of
     * values, and a new instance starts at 0.
     */
    @IEditMode
    @MISADraftField
    public int EditMode;

    /**
     * Not generated here; it stays null until a caller assigns an ID.
     */
    @Nullable
    public String InventoryItemMaterialOutOfStockID;

    @Nullable
    public String KitchenID;

    @Nullable
    public String MaterialID;

    @Nullable
    public String ModifiedBy;

    /**
     * Not updated on its own when other setters run; a writer has to set it along with ModifiedBy.
     */
    @Nullable
    public Date ModifiedDate;

    @Nullable public final String getBranchID()
    {
        return this.BranchID;
    }

    @Nullable public final String getCreatedBy()
    {
        return this.CreatedBy;
    }

    @Nullable public final Date getCreatedDate()
    {
        return this.CreatedDate;
    }

    public final int getEditMode()
    {
        return this.EditMode;
    }

    @Nullable public final String getInventoryItemMaterialOutOfStockID()
    {
        return this.InventoryItemMaterialOutOfStockID;
    }

    @Nullable public final String getKitchenID()
    {
        return this.KitchenID;
    }

    @Nullable public final String getMaterialID()
    {
        return this.MaterialID;
    }

    @Nullable public final String getModifiedBy()
    {
        return this.ModifiedBy;
    }

    @Nullable public final Date getModifiedDate()
    {
        return this.ModifiedDate;
    }

    public final void setBranchID(@Nullable String value)
    {
        this.BranchID = value;
    }

    public final void setCreatedBy(@Nullable String value)
    {
        this.CreatedBy = value;
    }

    public final void setCreatedDate(@Nullable Date value)
    {
        this.CreatedDate = value;
    }

    /**
     * Stores any int unchanged, with no check against the IEditMode annotation.
     */
    public final void setEditMode(int  value)
    {
        this.EditMode = value;
    }

    public final void setInventoryItemMaterialOutOfStockID(@Nullable String value)
    {
        this.InventoryItemMaterialOutOfStockID = value;
    }

    public final void setKitchenID(@Nullable String value)
    {
        this.KitchenID = value;
    }

    public final void setMaterialID(@Nullable String value)
    {
        this.MaterialID = value;
    }

    public final void setModifiedBy(@Nullable String value)
    {
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value)
    {
        this.ModifiedDate = value;
    }
}
