/*
 * Removes one item from the master fragment's displayed list, refreshes the list and re-selects a
 * default item. It is a one-argument Kotlin function object.
 */
package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemRemovalHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		TotalInventoryItem totalInventoryItem = (TotalInventoryItem) value;
		this.removeItem(totalInventoryItem);
		return kotlin.Unit.INSTANCE;
	}

	public final void removeItem(@NotNull TotalInventoryItem totalInventoryItem) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalInventoryItem, "totalInventoryItem");
		final List currentItems = this.owner.getDisplayedItems();
		// indexOf matches by the item's equals. A null list counts as not found, which makes the
		// whole call do nothing.
		int index = currentItems != null ? currentItems.indexOf(totalInventoryItem) : -1;
		if (index != -1) {
			// The list is fetched again and changed in place, so the displayed list must be
			// mutable or remove throws UnsupportedOperationException.
			List itemsToEdit = this.owner.getDisplayedItems();
			if (itemsToEdit != null) {
				TotalInventoryItem removed = (TotalInventoryItem) itemsToEdit.remove(index);
			}

			List items = this.owner.getDisplayedItems();
			if (items == null) {
				// If the displayed list became null, the adapter is given an empty list instead.
				items = (List) (new ArrayList());
			}

			this.owner.updateList((List) items);
			// A default item is selected again after the removal.
			this.owner.selectDefaultItem();
		}

	}

	public ItemRemovalHandler(TotalInventoryItemMasterFragment owner) {
		super(1);
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
