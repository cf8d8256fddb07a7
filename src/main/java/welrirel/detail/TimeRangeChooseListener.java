/*
 * Handles the day-period choice dialog on the WelriRel screen. It supplies each RelativeDay's
 * display text, and on a choice it stores the index, shows the period text and reloads data
 * without forcing.
 */
package welrirel.detail;

import android.widget.TextView;

import app.res.ids.Id;
import app.kitchen.enums.RelativeDay;
import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.MISADialogSingleChooseList;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class TimeRangeChooseListener implements MISADialogSingleChooseList.IMISADialogSimpleList<RelativeDay> {
    public final WelriRelActivity activity;

    public TimeRangeChooseListener(WelriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public String onBindTitle(@Nullable RelativeDay item) {
        // A null item, or a null string resource, shows as an empty title rather than failing.
        if (item != null) {
            String stringResource = item.getStringResource(activity);
            if (stringResource != null) {
                return stringResource;
            }
        }
        return "";
    }

    @Override
    public void onItemSelected(@Nullable RelativeDay item, int position) {
        try {
            // The index must be stored first, because the reload below reads the day period back
            // from dayPeriods at the stored index. The position must therefore match dayPeriods'
            // order.
            WelriRelActivity.setSelectedDayIndex(activity, position);
            TextView view = (TextView) activity.findCachedViewById(Id.tvTime);
            String stringResource;
            // The label uses the same fallback as onBindTitle: an empty string when the item or
            // its resource is null.
            if (item == null || (stringResource = item.getStringResource(activity)) == null) {
                stringResource = "";
            }
            view.setText(stringResource);
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                // Passes false for forceReload, unlike swipe-to-refresh. A null presenter skips
                // the reload, and exceptions are logged.
                presenter.loadData((RelativeDay) WelriRelActivity.getDayPeriods(activity)
                        .get(WelriRelActivity.getSelectedDayIndex(activity)), false);
            }
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }
}
