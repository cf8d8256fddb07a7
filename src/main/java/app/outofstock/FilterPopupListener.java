/*
 * Passes the filter popup's click to the activity, whose dish fragment then reloads its data.
 */
package app.outofstock;

import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity;
import vn.com.cyretro.qlnh.obnodex.ui.popup.filteroutofstock.FilterOutOfStockPopup;

public final class FilterPopupListener implements FilterOutOfStockPopup.IItemOptionPopupListener {
    public final OutOfStockActivity activity;

    public FilterPopupListener(OutOfStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickFilter() {
        // There is no try block here, so an exception from the refresh reaches the popup that
        // called it.
        activity.getOutOfStockDishFragment().refreshData();
    }
}
