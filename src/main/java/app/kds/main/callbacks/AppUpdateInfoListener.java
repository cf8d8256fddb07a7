/*
 * Reacts to a fetched app update status from the Play Core update API by either prompting to
 * install an update that has already downloaded or starting a flexible update flow. The
 * AppUpdateManager is read from the activity on each call, and a null manager skips the flow. Any
 * exception is logged through DeviceHelper and not thrown back to the task that delivered the
 * result.
 */
package app.kds.main.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class AppUpdateInfoListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public AppUpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        try {
            // This is checked first, so a finished download gets the install prompt instead of a
            // second flow being started.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                MainActivity.showUpdateSnackbarOf(activity);
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // With a flexible update not allowed, nothing happens at all; no immediate flow is
                // tried instead.
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppUpdateManager manager = MainActivity.getAppUpdateManager(activity);
                    if (manager != null)
                        manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1231);
                }
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An update already in progress goes through the same flexible flow and request
                // code 1231 as a newly available one.
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppUpdateManager manager = MainActivity.getAppUpdateManager(activity);
                    if (manager != null)
                        manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1231);
                }
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
