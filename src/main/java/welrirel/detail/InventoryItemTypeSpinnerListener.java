/*
 * Reacts to a choice in the inventory item type spinner. It resets the category and unit spinners
 * to their first position with their "all" labels, relabels the type spinner when the item's type
 * value is -1, and then asks the presenter to refilter.
 */
package welrirel.detail;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.FireBaseTracker;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.response.InventoryItemTypeSimple;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class InventoryItemTypeSpinnerListener implements MISASpinner.IMISASpinner<InventoryItemTypeSimple> {
    public final WelriRelActivity activity;

    public InventoryItemTypeSpinnerListener(WelriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public String onBindTitle(@NotNull InventoryItemTypeSimple item) {
        // The spinner shows each type by its simple name.
        return item.getInventoryItemTypeSimpleName();
    }

    @Override
    public void onItemSelected(@NotNull InventoryItemTypeSimple item, int position) {
        try {
            FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Chon loai mat hang", new Bundle());
            // The category spinner and the unit spinner are reset, in that order, before any
            // filtering. Each gets position 0 and its "all" text, so no earlier category or unit
            // choice stays on screen.
            WelriRelActivity.getItemCategorySpinner(activity).setPositionSelected(0);
            MISASpinner categorySpinner = WelriRelActivity.getItemCategorySpinner(activity);
            String allCategoryText = activity.getString(R.string.item_all_item_category);
            categorySpinner.setText(allCategoryText);
            WelriRelActivity.getUnitSpinner(activity).setPositionSelected(0);
            MISASpinner unitSpinner = WelriRelActivity.getUnitSpinner(activity);
            String allUnitText = activity.getString(R.string.item_all_unit);
            unitSpinner.setText(allUnitText);
            // An item whose type value is -1 gets the all-types string on the type spinner instead
            // of its own title; any other value leaves the spinner text as the spinner set it.
            if (item.getInventoryItemTypeSimple() == -1) {
                MISASpinner itemTypeSpinner = WelriRelActivity.getItemTypeSpinner(activity);
                String allTypeText = activity.getString(R.string.item_all_type_item);
                itemTypeSpinner.setText(allTypeText);
            }
            // Filtering runs only after all resets are done, and a null presenter skips it. If a
            // reset throws, the later steps, filtering included, are skipped and the exception is
            // logged.
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                presenter.filterData();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
