/*
 * Reacts to a choice in the unit spinner. It relabels the spinner when the unit ID is "-1" and
 * asks the presenter to refilter, without touching the other spinners.
 */
package welrirel.detail;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.FireBaseTracker;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.response.ListUnit;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class UnitSpinnerListener implements MISASpinner.IMISASpinner<ListUnit> {
    public final WelriRelActivity activity;

    public UnitSpinnerListener(WelriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public String onBindTitle(@NotNull ListUnit item) {
        // The spinner shows each unit by its unit name.
        return item.getUnitName();
    }

    @Override
    public void onItemSelected(@NotNull ListUnit item, int position) {
        // The analytics event is logged outside the try, so it is recorded before any later step
        // can fail.
        FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Chon don vi", new Bundle());
        try {
            // The null-safe "-1" comparison gives the all-units string to the choice whose ID is
            // "-1"; other units keep the spinner's own text.
            if ("-1".equals(item.getUnitID())) {
                MISASpinner unitSpinner = WelriRelActivity.getUnitSpinner(activity);
                String allUnitText = activity.getString(R.string.item_all_unit);
                unitSpinner.setText(allUnitText);
            }
            // Refiltering runs only when a presenter exists; a failure in the relabelling skips it
            // and is logged.
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                presenter.filterData();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
