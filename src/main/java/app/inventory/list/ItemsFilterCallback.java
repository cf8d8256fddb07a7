/*
 * Takes the presenter's filter result for one search and shows it in the fragment's adapter,
 * reaching the fragment through the observer that created it. As a Kotlin Function1, invoke casts
 * its argument to a list and returns Unit.
 */
package app.inventory.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ItemsFilterCallback extends Lambda implements Function1 {
	public final SearchTextObserver observer;

	/**
	 * Only the adapter changes. The fragment's shown list keeps its unfiltered rows, so every
	 * later search filters from the full shown list.
	 */
	public final void onItemsFiltered(@NotNull List<InventoryItem> it) {
		OnlyAdapter adapter = InventoryItemListFragment.adapterOf(this.observer.fragment);
		if(adapter != null) {
			adapter.updateData(it);
		}

	}

	@Override
	public Object invoke(Object items) {
		this.onItemsFiltered((List)items);
		return Unit.INSTANCE;
	}

	public ItemsFilterCallback(SearchTextObserver observer) {
		// Arity 1 marks this as a one-argument function.
		super(1);
		this.observer = observer;
	}
}
