/*
 * Receives the presenter's filtered list after SearchQueryObserver reacts to new search text. It
 * stores that list as the fragment's displayed items and refreshes the adapter. Unlike
 * FilteredItemsApplier, it does not select a default item afterwards.
 */
package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class RefreshAfterFilterHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.replaceItems(it);
		return kotlin.Unit.INSTANCE;
	}

	public final void replaceItems(@NotNull List<TotalInventoryItem> it) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		this.owner.owner.setDisplayedItems(it);
		// The stored list is read back through the getter. If that gives null, updateList gets a
		// fresh empty list instead, so the adapter never receives null.
		final List items = this.owner.owner.getDisplayedItems();
		TotalInventoryItemMasterFragment fragment;
		if (items == null) {
			fragment = this.owner.owner;
			Object emptyItems = new ArrayList();
			fragment.updateList((List) emptyItems);
		} else {
			fragment = this.owner.owner;
			fragment.updateList(items);
		}

	}

	public RefreshAfterFilterHandler(SearchQueryObserver owner) {
		super(1);
		this.owner = owner;
	}

	public final SearchQueryObserver owner;
}
