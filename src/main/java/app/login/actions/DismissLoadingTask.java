/*
 * Runnable that dismisses the login activity's loading progress when run; any exception is logged
 * and does not propagate out of run.
 */
package app.login.actions;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class DismissLoadingTask implements Runnable {
    public final LoginActivity activity;

    public DismissLoadingTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            this.activity.getMLoadingProgress().dismiss();
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
