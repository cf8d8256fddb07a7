/*
 * Watches install progress updates and shows the activity's update prompt once the download has
 * finished, ignoring every other status. AppUpdateInfoListener shows the same prompt when the
 * download is already complete at check time.
 */
package app.kds.main.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;
    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        try {
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                MainActivity.showUpdateSnackbarOf(activity);
        } catch (Exception ex) {
            // Errors are logged and not rethrown into the update callback.
            DeviceHelper.logException(ex);
        }
    }
}
