/*
 * Receives the presenter's filtered and sorted list after SearchFilterHandler has refreshed the
 * full list, and pushes it into the master fragment.
 */
package app.totalinventory.master;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class FilteredItemsApplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.applyItemsAndRefresh(it);
		return kotlin.Unit.INSTANCE;
	}

	public final void applyItemsAndRefresh(@NotNull List<TotalInventoryItem> it) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		// The fragment is reached through the SearchFilterHandler's owner. The list is stored
		// first, then passed to updateList, then a default item is selected.
		this.owner.owner.setDisplayedItems(it);
		this.owner.owner.updateList(it);
		this.owner.owner.selectDefaultItem();
	}

	public FilteredItemsApplier(SearchFilterHandler owner) {
		super(1);
		this.owner = owner;
	}

	public final SearchFilterHandler owner;
}
