/*
 * Tells the adapter's diffing whether an old and a new row are the same entry, and whether that
 * entry's contents changed. Identity uses InventoryItem fields and contents use equals.
 */
package app.outofstock.dish;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class InventoryItemDiffCallback implements DiffCallback {
    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        boolean result;
        // Two InventoryItems go through the field check. An InventoryItem paired with any other
        // type is never the same. A non-InventoryItem falls back to equals, and a null old item
        // gives false.
        if (oldItem instanceof InventoryItem) {
            if (newItem instanceof InventoryItem) {
                InventoryItem oldInventoryItem = (InventoryItem)oldItem;
                String oldId = oldInventoryItem.getInventoryItemID();
                InventoryItem newInventoryItem = (InventoryItem)newItem;
                // Same item only when the id and the inactive flag both match
                if (Intrinsics.areEqual(oldId, newInventoryItem.getInventoryItemID()) && oldInventoryItem.getIsInactive() == newInventoryItem.getIsInactive()) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }

            result = false;
        } else {
            result = oldItem != null ? oldItem.equals(newItem) : false;
        }

        return result;
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        boolean result;
        // A null old item never matches, even a null new item. Otherwise the answer rests entirely
        // on the item's equals.
        if (oldItem != null) {
            result = oldItem.equals(newItem);
        } else {
            result = false;
        }

        return result;
    }
}
