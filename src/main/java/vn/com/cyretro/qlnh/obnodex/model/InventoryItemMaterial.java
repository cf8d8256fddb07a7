/*
 * Holds one link between an item and a child item, with quantity, price, unit and sort position,
 * as public fields behind accessors that do no checking. Its IsChildOfComBoOrMaterial flag decides
 * which ID the helper getIDForCreateInventoryItemOutOfStockObject returns: ChildItemID when true,
 * InventoryItemID when false.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

public final class InventoryItemMaterial
{
    public boolean AcceptExchange;

    @Nullable
    public String ChildItemID;

    @Nullable
    public String InventoryItemID;

    @Nullable
    public String InventoryItemMaterialID;

    /**
     * Read by getIDForCreateInventoryItemOutOfStockObject: false, which is the default on a new
     * instance, makes it return InventoryItemID even when ChildItemID is set.
     */
    @MISADraftField
    public boolean IsChildOfComBoOrMaterial;

    public double Price;

    /**
     * Separate from Price; no line total is computed here, so 2 units at 15 stays as two numbers.
     */
    public double Quantity;

    /**
     * No uniqueness or ordering is enforced here, so sibling records may share the same value.
     */
    public int SortOrder;

    @Nullable
    public String UnitID;

    public final boolean getAcceptExchange()
    {
        return this.AcceptExchange;
    }

    @Nullable public final String getChildItemID()
    {
        return this.ChildItemID;
    }

    @Nullable public final String getInventoryItemID()
    {
        return this.InventoryItemID;
    }

    @Nullable public final String getInventoryItemMaterialID()
    {
        return this.InventoryItemMaterialID;
    }

    public final boolean getIsChildOfComBoOrMaterial()
    {
        return this.IsChildOfComBoOrMaterial;
    }

    public final double getPrice()
    {
        return this.Price;
    }

    public final double getQuantity()
    {
        return this.Quantity;
    }

    public final int getSortOrder()
    {
        return this.SortOrder;
    }

    @Nullable public final String getUnitID()
    {
        return this.UnitID;
    }

    public final void setAcceptExchange(boolean value)
    {
        this.AcceptExchange = value;
    }

    public final void setChildItemID(@Nullable String value)
    {
        this.ChildItemID = value;
    }

    public final void setInventoryItemID(@Nullable String value)
    {
        this.InventoryItemID = value;
    }

    public final void setInventoryItemMaterialID(@Nullable String value)
    {
        this.InventoryItemMaterialID = value;
    }

    /**
     * Flipping the flag changes which ID the helper returns on its next call; IDs it returned
     * earlier are not updated.
     */
    public final void setIsChildOfComBoOrMaterial(boolean value)
    {
        this.IsChildOfComBoOrMaterial = value;
    }

    public final void setPrice(double value)
    {
        this.Price = value;
    }

    public final void setQuantity(double value)
    {
        this.Quantity = value;
    }

    public final void setSortOrder(int value)
    {
        this.SortOrder = value;
    }

    public final void setUnitID(@Nullable String value)
    {
        this.UnitID = value;
    }
}
