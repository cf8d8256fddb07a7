/*
 * Creates the row view holders for the sort-type popup's list. Each holder is built with the
 * popup's current sort type.
 */
package ui.popup.selectsorttype.listeners;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.obnodex.ui.sort.SortTypeViewHolder;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortTypeViewHolderFactory implements ViewHolderFactory {
    public final SelectSortTypePopup popup;

    @Override
    @NotNull
    public final SortTypeViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        SortTypeViewHolder.Factory companion = SortTypeViewHolder.Companion;
        // viewType is ignored, so every row gets the same holder kind. popup.currentSortType is
        // read each time a holder is created, not when the factory is built.
        return companion.create(parent, popup.currentSortType);
    }

    public SortTypeViewHolderFactory(SelectSortTypePopup popup) {
        this.popup = popup;
    }
}
