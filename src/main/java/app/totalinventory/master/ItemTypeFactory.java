/*
 * Maps each list element to a view type. An inventory item with kitchen-grouped detail is a header
 * and any other inventory item is an ordinary row. Any other object gets -1, for which
 * AdapterViewHolderFactory returns a null holder.
 */
package app.totalinventory.master;

import app.ui.inventory.detail.dialog.TotalInventoryItemDetailFragment;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemTypeFactory implements TypeFactory {
	@Override
	public final int typeOf(Object item) {
		if (item instanceof TotalInventoryItem) {
			return ((TotalInventoryItem) item).getDetailGroupByKitchen() != null
				   ? TotalInventoryItemDetailFragment.Companion.getTypeHeader()
				   : TotalInventoryItemDetailFragment.Companion.getTypeItem();
		} else {
			return -1;
		}
	}

	public ItemTypeFactory(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
