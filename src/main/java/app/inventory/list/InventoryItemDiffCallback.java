/*
 * Compares old and new rows when the adapter diffs its list. Inventory items count as the same row
 * when their ID strings match. Any other object, and every contents check, relies on equals.
 */
package app.inventory.list;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class InventoryItemDiffCallback implements DiffCallback {
	@Override
	public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		// An inventory item never matches a non-item. TextUtils.equals treats two null IDs as
		// equal, so two items without IDs count as the same row.
		if(oldItem instanceof InventoryItem) {
			boolean isInventoryItem = newItem instanceof InventoryItem;
			boolean sameId = false;
			if(isInventoryItem) {
				if(TextUtils.equals(((InventoryItem)oldItem).getInventoryItemID(), ((InventoryItem)newItem).getInventoryItemID())) {
					sameId = true;
				}

				return sameId;
			} else {
				return false;
			}
		} else if(oldItem != null && oldItem.equals(newItem)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		// A null old item is never equal, not even to a null new item.
		if(oldItem != null && oldItem.equals(newItem)) {
			return true;
		} else {
			return false;
		}
	}
}
