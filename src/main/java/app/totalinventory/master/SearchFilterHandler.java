/*
 * Handles a new full item list. The presenter compares it with the fragment's previous full list,
 * and that comparison becomes the new full list. The list is then filtered again with the current
 * search box text and sort type. The filtered result goes to FilteredItemsApplier, which displays
 * it and selects a default item.
 */
package app.totalinventory.master;

import java.util.ArrayList;
import java.util.List;

import app.res.ids.Id;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster.ITotalInventoryItemMasterContract;

public final class SearchFilterHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		List it = (List) value;
		this.applySearchFilter(it);
		return kotlin.Unit.INSTANCE;
	}

	public final void applySearchFilter(@NotNull List<TotalInventoryItem> it) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		List changedItems;
		// The labelled block leaves changedItems as the presenter's comparison result. It falls
		// back to null when there is no presenter or the comparison returns null.
		comparison:
		{
			ITotalInventoryItemMasterContract.IPresenter presenter = this.owner.getPresenter();
			if (presenter != null) {
				TotalInventoryItemMasterFragment fragment = this.owner;
				List originalItems = fragment.getAllItems();
				if (originalItems == null) {
					// A missing previous full list is compared as an empty one.
					originalItems = (List) (new ArrayList());
				}

				changedItems = presenter.compareDifferent(originalItems, it);
				if (changedItems != null) {
					break comparison;
				}
			}

			changedItems = null;
		}

		// The full list is overwritten even when changedItems is null, so with no presenter it is
		// cleared.
		this.owner.setAllItems(changedItems);
		ITotalInventoryItemMasterContract.IPresenter filterPresenter = this.owner.getPresenter();
		if (filterPresenter != null) {
			List originalItems = this.owner.getAllItems();
			// requireView throws if the fragment has no view; a missing edit box passes null to
			// orEmpty in place of its text.
			CCEditText searchText = (CCEditText) this.owner.requireView().findViewById(Id.edSearch);
			filterPresenter.filterListOriginal(originalItems, app.format.CollectionUtilsKt.orEmpty(searchText != null ? searchText.getText() : null), this.owner.getSortType(),
									new FilteredItemsApplier(this),
									NoOpStringConsumerB.INSTANCE);
		}

	}

	public SearchFilterHandler(TotalInventoryItemMasterFragment owner) {
		super(1);
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
