/*
 * Tells the adapter how to match old and new entries when its data is replaced: inventory items
 * match by id, and anything else matches by equals.
 */
package app.outofstock.material;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class InventoryItemDiffCallback implements DiffCallback {
    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        if (oldItem instanceof InventoryItem) {
            // Inventory items are the same row when their ids match
            return newItem instanceof InventoryItem
                    && Intrinsics.areEqual(((InventoryItem) oldItem).getInventoryItemID(), ((InventoryItem) newItem).getInventoryItemID());
        }

        // Non-inventory entries fall back to equals, and a null old entry never matches, not even
        // against null.
        return oldItem != null && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        // Contents are compared with the item's own equals.
        return oldItem != null && oldItem.equals(newItem);
    }
}
