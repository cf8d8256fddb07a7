/*
 * Opens the detail for a tapped row only when it is an inventory item with no kitchen-grouped
 * detail (ItemTypeFactory treats such items as headers) and it is not already selected. Taps on
 * headers, on the selected item or on other objects do nothing.
 */
package app.totalinventory.master;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class ItemClickListener implements OnItemClickListener {
	@Override
	public final void onItemClick(View view, Object item, int position) {
		if (item instanceof TotalInventoryItem) {
			if (((TotalInventoryItem) item).getDetailGroupByKitchen() == null && !((TotalInventoryItem) item).isSelected()) {
				this.owner.showItemDetail((TotalInventoryItem) item);
			}

		}
	}

	public ItemClickListener(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
