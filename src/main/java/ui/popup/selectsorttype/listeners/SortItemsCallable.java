/*
 * Wraps SelectSortTypePopup.getSortItems as a Callable, so the list of sort items is built only
 * when the caller runs call(), on whatever thread runs it.
 */
package ui.popup.selectsorttype.listeners;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.SortItem;
import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortItemsCallable implements Callable<List<SortItem>> {
    /**
     * The popup that supplies the list; it is read on each call, not when the Callable is built.
     */
    public final SelectSortTypePopup popup;

    @Override
    @NotNull
    public final List<SortItem> call() {
        return popup.getSortItems();
    }

    public SortItemsCallable(SelectSortTypePopup popup) {
        this.popup = popup;
    }
}
