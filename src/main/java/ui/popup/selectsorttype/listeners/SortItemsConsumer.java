/*
 * Passes a list of sort items into the popup's sortTypeAdapter through updateData, as an RxJava
 * Consumer. The type parameter T is never used by the class.
 */
package ui.popup.selectsorttype.listeners;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.SortItem;
import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortItemsConsumer<T> implements Consumer<List<SortItem>> {
    public final SelectSortTypePopup popup;

    @Override
    public final void accept(List<SortItem> list) {
        // Each emitted list goes to the adapter as it arrives; the consumer itself holds no state.
        popup.sortTypeAdapter.updateData(list);
    }

    public SortItemsConsumer(SelectSortTypePopup popup) {
        this.popup = popup;
    }
}
