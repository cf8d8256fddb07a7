/*
 * Passes the sort type chosen in the sort popup, unchanged, to the fragment's applySortType.
 */
package app.totalinventory.master;

import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortTypeSelectedListener implements SelectSortTypePopup.IItemOptionPopupListener {
	@Override
	public void onSortTypeSelected(int sortType) {
		this.owner.applySortType(sortType);
	}

	public SortTypeSelectedListener(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
