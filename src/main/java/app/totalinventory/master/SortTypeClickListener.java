/*
 * On a click of the sort control, logs a fixed analytics event with an empty Bundle through the
 * tracker singleton, then opens the fragment's sort popup.
 */
package app.totalinventory.master;

import android.os.Bundle;

import app.FireBaseTracker;

public final class SortTypeClickListener implements android.view.View.OnClickListener {
	@Override
	public final void onClick(android.view.View it) {
		FireBaseTracker.Companion.getInstance().logEvent("TOTALINVENTORYITEM_Chon kieu sort", new Bundle());
		this.owner.showSortPopup();
	}

	public SortTypeClickListener(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
