/*
 * Carries an optional quantity and an optional list of TotalInventoryItemDetail; neither value is
 * checked, so both may be null.
 */
package vn.com.cyretro.qlnh.obnodex.event;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class OnServeTotalInventoryItem
{
    /**
     * Boxed Double so that an absent quantity is null rather than zero; fixed at construction.
     */
    @Nullable
    public final Double serverQuantity;
    /**
     * Holds detail objects, not IDs, and unlike the quantity it can be replaced later through
     * setListItemID.
     */
    @Nullable
    public List<TotalInventoryItemDetail> listItemID;

    /**
     * Gets server quantity.
     *
     * @return serverQuantity
     */
    @Nullable
    public final Double getServerQuantity()
    {
        return this.serverQuantity;
    }

    /**
     * Gets list item ID.
     *
     * @return list item ID.
     */
    @Nullable
    public final List<TotalInventoryItemDetail> getListItemID()
    {
        return this.listItemID;
    }

    /**
     * Sets list item ID.
     *
     * @param listItemID list item.
     */
    public final void setListItemID(@Nullable List<TotalInventoryItemDetail> listItemID)
    {
        this.listItemID = listItemID;
    }

    public OnServeTotalInventoryItem(@Nullable Double serverQuantity, @Nullable List<TotalInventoryItemDetail> listItemID)
    {
        this.serverQuantity = serverQuantity;
        this.listItemID = listItemID;
    }
}
