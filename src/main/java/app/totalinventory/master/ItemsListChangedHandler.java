package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemsListChangedHandler extends g.g.b.Lambda implements g.g.a.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.onItemsChanged(it);
		return g.Unit.a;
	}

	/**
	 * Stores the new list on the fragment, then rebinds the adapter from what the fragment reports
	 * back. A null list there is passed as empty.
	 */
	public final void onItemsChanged(@NotNull List<TotalInventoryItem> it) {
		g.g.b.Intrinsics.b(it, "it");
		this.owner.setItems(it);
		List items = this.owner.getItems();
		if (items == null) {
			items = (List) (new ArrayList());
		}

		this.owner.updateAdapter((List) items);
	}

	public ItemsListChangedHandler(TotalInventoryItemMasterFragment owner) {
		super(1);
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
