/*
 * Handles the two buttons of a confirmation dialog on the WelriRel screen. The negative button
 * shows the error state. The positive button reloads data for the currently selected day period,
 * with the forceReload flag given at construction. Both catch and log exceptions.
 */
package welrirel.detail;

import androidx.fragment.app.DialogFragment;

import app.kitchen.enums.RelativeDay;
import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class ConfirmDialogButtonListener implements OnDialogButtonClickListener {
    public final WelriRelActivity activity;
    /**
     * Passed straight through to presenter.loadData when the positive button is pressed.
     */
    public final boolean forceReload;

    public ConfirmDialogButtonListener(WelriRelActivity activity, boolean forceReload) {
        this.activity = activity;
        this.forceReload = forceReload;
    }

    @Override
    public void onNegativeClickListener(@NotNull DialogFragment dialog) {
        try {
            // The error state is shown before dismissing; if showErrorState throws, the dialog
            // stays open and the exception is only logged.
            activity.showErrorState();
            dialog.dismiss();
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }

    @Override
    public void onPositiveClickListener(@NotNull DialogFragment dialog) {
        try {
            // The dialog is closed first, so a failure while reloading still leaves it dismissed.
            dialog.dismiss();
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                // The RelativeDay is looked up by the activity's selected index in its day-period
                // list. An out-of-range index throws and is logged, and a null presenter skips the
                // reload.
                presenter.loadData((RelativeDay) WelriRelActivity.getDayPeriods(activity)
                        .get(WelriRelActivity.getSelectedDayIndex(activity)), forceReload);
            }
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }
}
