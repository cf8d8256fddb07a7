/*
 * When run, shows the login activity's loading progress. As a Runnable it can be posted to a
 * handler.
 */
package app.login.actions;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ShowDialogRunnable implements Runnable {
    public final LoginActivity activity;

    public ShowDialogRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Like DismissLoadingTask, a failure to show is logged and swallowed.
        try {
            // The progress view is fetched when run() executes, not at construction.
            this.activity.getMLoadingProgress().show();
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
