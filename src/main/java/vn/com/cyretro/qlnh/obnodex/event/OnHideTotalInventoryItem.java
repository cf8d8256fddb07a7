package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class OnHideTotalInventoryItem
{
    /**
     * Unlike most events here the field is mutable: setItem can replace the item, so readers see
     * whichever item was set last.
     */
    @NotNull
    public TotalInventoryItemDetail item;

    /**
     * Gets inventory item detail.
     *
     * @return the inventory item detail.
     */
    @NotNull
    public final TotalInventoryItemDetail getItem()
    {
        return this.item;
    }

    /**
     * Sets inventory item detail.
     *
     * @param item the inventory item detail.
     */
    public final void setItem(@NotNull TotalInventoryItemDetail item)
    {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public OnHideTotalInventoryItem(@NotNull TotalInventoryItemDetail item)
    {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
