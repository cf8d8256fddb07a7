/*
 * Reacts to each new available-list search string. It filters the fragment's stored available list
 * through the presenter, and AvailableSearchResultCallback shows the result in the adapter without
 * sorting it.
 */
package app.outofstock.dish;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;
import io.reactivex.functions.Consumer;

public final class AvailableSearchConsumer<T> implements Consumer<String> {
    public final OutOfStockDishFragment fragment;

    @Override
    public final void accept(String text) {
        IOutOfStockDishContract.IPresenter presenter = OutOfStockDishFragment.presenterOf(fragment);
        // Without a presenter the search text is dropped and the adapter keeps its current rows.
        if (presenter != null) {
            List<InventoryItem> items = fragment.getMAvailableList();
            if (text == null) {
                text = "";
            }

            presenter.filterList(items, text, new AvailableSearchResultCallback(this));
        }
    }

    public AvailableSearchConsumer(OutOfStockDishFragment fragment) {
        this.fragment = fragment;
    }
}
