/*
 * Marks one item as out of stock for a branch and kitchen, with audit stamps and an EditMode int,
 * all as public fields with direct accessors. The helper
 * getIDForCreateInventoryItemOutOfStockObject supplies an ID for building these records: a
 * material's ChildItemID when its child flag is set, otherwise its InventoryItemID. This class
 * itself stores whatever string it is given.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

public final class InventoryItemOutOfStock
{
    @Nullable
    public String BranchID;

    @Nullable
    public String CreatedBy;

    @Nullable
    public Date CreatedDate;

    /**
     * A plain int with the IEditMode annotation; any value is accepted, and a new instance holds
     * 0.
     */
    @IEditMode
    @MISADraftField
    public int EditMode;

    @Nullable
    public String InventoryItemID;

    /**
     * The record's own ID, which is null until set, since nothing here creates one.
     */
    @Nullable
    public String InventoryItemOutOfStockID;

    @Nullable
    public String KitchenID;

    @Nullable
    public String ModifiedBy;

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

    @Nullable public final String getInventoryItemID()
    {
        return this.InventoryItemID;
    }

    @Nullable public final String getInventoryItemOutOfStockID()
    {
        return this.InventoryItemOutOfStockID;
    }

    @Nullable public final String getKitchenID()
    {
        return this.KitchenID;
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

    public final void setEditMode(int  value)
    {
        this.EditMode = value;
    }

    /**
     * Stores the ID without checking that it matches an item, and without stopping two instances
     * from holding the same item, branch and kitchen.
     */
    public final void setInventoryItemID(@Nullable String value)
    {
        this.InventoryItemID = value;
    }

    public final void setInventoryItemOutOfStockID(@Nullable String value)
    {
        this.InventoryItemOutOfStockID = value;
    }

    public final void setKitchenID(@Nullable String value)
    {
        this.KitchenID = value;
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
