package app.totalinventory.master;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class FilteredItemsApplier extends g.g.b.Lambda implements g.g.a.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.applyItemsAndRefresh(it);
		return g.Unit.a;
	}

	/**
	 * Stores the filtered list before updating the adapter, so later reads of getItems see the
	 * same list the adapter shows, then refreshes.
	 */
	public final void applyItemsAndRefresh(@NotNull List<TotalInventoryItem> it) {
		g.g.b.Intrinsics.b(it, "it");
		this.owner.owner.setItems(it);
		this.owner.owner.updateAdapter(it);
		this.owner.owner.refreshAdapter();
	}

	public FilteredItemsApplier(SearchFilterHandler owner) {
		super(1);
		this.owner = owner;
	}

	public final SearchFilterHandler owner;
}
