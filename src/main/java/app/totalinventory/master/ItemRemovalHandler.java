package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemRemovalHandler extends g.g.b.Lambda implements g.g.a.Function1 {
	@Override
	public Object invoke(Object value) {
		TotalInventoryItem totalInventoryItem = (TotalInventoryItem) value;
		this.removeItem(totalInventoryItem);
		return g.Unit.a;
	}

	/**
	 * When the item is absent or the list is null nothing happens, and no refresh either.
	 */
	public final void removeItem(@NotNull TotalInventoryItem totalInventoryItem) {
		g.g.b.Intrinsics.b(totalInventoryItem, "totalInventoryItem");
		final List currentItems = this.owner.owner.getItems();
		// indexOf uses equals, so the first equal entry is removed, which need not be the same
		// instance.
		int index = currentItems != null ? currentItems.indexOf(totalInventoryItem) : -1;
		if (index != -1) {
			List itemsToEdit = this.owner.owner.getItems();
			if (itemsToEdit != null) {
				TotalInventoryItem removed = (TotalInventoryItem) itemsToEdit.remove(index);
			}

			List items = this.owner.owner.getItems();
			if (items == null) {
				items = (List) (new ArrayList());
			}

			// A list that reads back null is passed as empty.
			this.owner.owner.updateAdapter((List) items);
			this.owner.owner.refreshAdapter();
		}

	}

	public ItemRemovalHandler(TotalInventoryItemSelectAction owner) {
		super(1);
		this.owner = owner;
	}

	public final TotalInventoryItemSelectAction owner;
}
