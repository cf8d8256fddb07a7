/*
 * Reacts to a choice in the item category spinner. It resets only the unit spinner to its first
 * position and "all units" label, relabels the category spinner when the category ID is "-1", and
 * then asks the presenter to refilter.
 */
package welrirel.detail;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.FireBaseTracker;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.response.ItemCategory;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class ItemCategorySpinnerListener implements MISASpinner.IMISASpinner<ItemCategory> {
    public final WelriRelActivity activity;

    public ItemCategorySpinnerListener(WelriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public String onBindTitle(@NotNull ItemCategory item) {
        // The spinner shows each category by its category name.
        return item.getItemCategoryName();
    }

    @Override
    public void onItemSelected(@NotNull ItemCategory item, int position) {
        try {
            FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Nhom thuc don", new Bundle());
            // Only the unit spinner is reset here; the type spinner keeps its current choice.
            WelriRelActivity.getUnitSpinner(activity).setPositionSelected(0);
            MISASpinner unitSpinner = WelriRelActivity.getUnitSpinner(activity);
            String allUnitText = activity.getString(R.string.item_all_unit);
            unitSpinner.setText(allUnitText);
            // The comparison is written as "-1".equals(...), so a null ID is treated as an
            // ordinary category rather than throwing. An ID of "-1" makes the category spinner
            // show the all-categories string.
            if ("-1".equals(item.getInventoryItemCategoryID())) {
                MISASpinner categorySpinner = WelriRelActivity.getItemCategorySpinner(activity);
                String allCategoryText = activity.getString(R.string.item_all_item_category);
                categorySpinner.setText(allCategoryText);
            }
            // Filtering happens after the reset, and a null presenter skips it. Any exception
            // before it skips filtering and is only logged.
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                presenter.filterData();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
