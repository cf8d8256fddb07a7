/*
 * Handles each settled search string from the fragment's text stream. An empty string puts the
 * fragment's shown list back into the adapter. Any other string asks the presenter to filter that
 * list and passes an ItemsFilterCallback to show the result.
 */
package app.inventory.list;

import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class SearchTextObserver<T> implements io.reactivex.functions.Consumer<String> {
	public final InventoryItemListFragment fragment;

	@Override
	public final void accept(String keySearch) {
		// Clearing the box restores the rows directly, without the presenter.
		boolean isEmpty = keySearch.length() == 0;
		if(isEmpty) {
			OnlyAdapter adapter = InventoryItemListFragment.adapterOf(this.fragment);
			if(adapter != null) {
				adapter.updateData(InventoryItemListFragment.currentDataOf(this.fragment));
			}
		} else {
			IInventoryItemListContract.IPresenter presenter = InventoryItemListFragment.presenterOf(this.fragment);
			if(presenter != null) {
				presenter.filterItem(InventoryItemListFragment.currentDataOf(this.fragment), CollectionUtilsKt.orEmpty(keySearch), new ItemsFilterCallback(this));
			}
		}

	}

	public SearchTextObserver(InventoryItemListFragment fragment) {
		this.fragment = fragment;
	}
}
