/*
 * Reacts to each search string from an Rx stream. It asks the presenter to filter the fragment's
 * full list with that text and the current sort type. The result goes to
 * RefreshAfterFilterHandler.
 */
package app.totalinventory.master;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster.ITotalInventoryItemMasterContract;

public final class SearchQueryObserver<T> implements io.reactivex.functions.Consumer<String> {
	@Override
	public final void accept(@Nullable String t) {
		ITotalInventoryItemMasterContract.IPresenter presenter = this.owner.getPresenter();
		// With no presenter the query is dropped and the shown list stays as it was.
		if (presenter != null) {
			presenter.filterListOriginal(this.owner.getAllItems(), app.format.CollectionUtilsKt.orEmpty(t),
										this.owner.getSortType(),
										new RefreshAfterFilterHandler(this),
										NoOpStringConsumerD.INSTANCE);
		}

	}

	public SearchQueryObserver(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
