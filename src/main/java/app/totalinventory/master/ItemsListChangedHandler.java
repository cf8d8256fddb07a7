/*
 * Stores a new item list as the master fragment's displayed items and refreshes the adapter with
 * it, leaving the current selection as it is.
 */
package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemsListChangedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.onItemsChanged(it);
		return kotlin.Unit.INSTANCE;
	}

	public final void onItemsChanged(@NotNull List<TotalInventoryItem> it) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		this.owner.setDisplayedItems(it);
		// The list is read back through the getter instead of using the argument; a null result is
		// replaced by a new empty list before updateList.
		List items = this.owner.getDisplayedItems();
		if (items == null) {
			items = (List) (new ArrayList());
		}

		this.owner.updateList((List) items);
	}

	public ItemsListChangedHandler(TotalInventoryItemMasterFragment owner) {
		super(1);
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
