/*
 * Disposes the popup's sort-type load subscription when the popup window is dismissed.
 */
package ui.popup.selectsorttype.listeners;

import android.widget.PopupWindow;

import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortTypeDismissListener implements PopupWindow.OnDismissListener {
    public final SelectSortTypePopup popup;

    @Override
    public final void onDismiss() {
        // Disposal means the subscription's consumer no longer receives results once the popup has
        // closed.
        popup.loadSortTypeDisposable.dispose();
    }

    public SortTypeDismissListener(SelectSortTypePopup popup) {
        this.popup = popup;
    }
}
