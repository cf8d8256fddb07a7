package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class RefreshAfterFilterHandler extends g.g.b.Lambda implements g.g.a.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.replaceItems(it);
		return g.Unit.a;
	}

	/**
	 * Stores the filtered list, then rebinds the adapter from the fragment's items, or an empty
	 * list if they read back null. Unlike FilteredItemsApplier, no refreshAdapter call follows.
	 */
	public final void replaceItems(@NotNull List<TotalInventoryItem> it) {
		g.g.b.Intrinsics.b(it, "it");
		this.owner.owner.setItems(it);
		final List items = this.owner.owner.getItems();
		TotalInventoryItemMasterFragment fragment;
		if (items == null) {
			fragment = this.owner.owner;
			Object emptyItems = new ArrayList();
			fragment.updateAdapter((List) emptyItems);
		} else {
			fragment = this.owner.owner;
			fragment.updateAdapter(items);
		}

	}

	public RefreshAfterFilterHandler(SearchQueryObserver owner) {
		super(1);
		this.owner = owner;
	}

	public final SearchQueryObserver owner;
}
