/*
 * Handles a click on a row of the sort-type popup. It closes the popup window and reports the
 * chosen item's type to the popup's listener.
 */
package ui.popup.selectsorttype.listeners;

import android.view.View;
import android.widget.PopupWindow;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.SortItem;
import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup;

public final class SortTypeItemClickListener implements OnItemClickListener {
    public final SelectSortTypePopup popup;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Clicks whose item is not a SortItem are ignored entirely: nothing is dismissed and
        // nothing is reported.
        if (item instanceof SortItem) {
            PopupWindow window = popup.popupWindow;
            // The window and the listener are each null-checked on their own, so a missing window
            // still lets the selection reach the listener.
            if (window != null) {
                window.dismiss();
            }
            SelectSortTypePopup.IItemOptionPopupListener listener = popup.listener;
            if (listener != null) {
                // The window is dismissed before the listener hears of the choice.
                listener.onSortTypeSelected(((SortItem) item).getType());
            }
        }
    }

    public SortTypeItemClickListener(SelectSortTypePopup popup) {
        this.popup = popup;
    }
}
