/*
 * Wraps one nullable list of items. The list is stored and returned by reference without copying,
 * and it may be null.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TotalInventoryItemByKitchenWrapper {
    @Nullable
    public List<TotalInventoryItem> eachKitchenTotalInventoryItem;

    public TotalInventoryItemByKitchenWrapper(@Nullable List<TotalInventoryItem> eachKitchenTotalInventoryItem) {
        this.eachKitchenTotalInventoryItem = eachKitchenTotalInventoryItem;
    }

    @Nullable
    public final List<TotalInventoryItem> getEachKitchenTotalInventoryItem() {
        return this.eachKitchenTotalInventoryItem;
    }

    public final void setEachKitchenTotalInventoryItem(@Nullable List<TotalInventoryItem> eachKitchenTotalInventoryItem) {
        this.eachKitchenTotalInventoryItem = eachKitchenTotalInventoryItem;
    }

    /**
     * Bit 0 of the mask set means the list falls back to its default (null).
     */
    public TotalInventoryItemByKitchenWrapper(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public TotalInventoryItemByKitchenWrapper() {
        // Passes mask 1, so bit 0 is set (1 & 1 = 1) and the null list argument is replaced by the
        // default. The result is a wrapper whose list is null, not empty.
        this(null, 1, null);
    }
}
