/*
 * Puts a message into the activity's loading progress dialog and does nothing when there is none.
 * The update is delegated to SyncPresenterAction, which reads this runnable's activity and
 * message.
 */
package app.login.actions;

import app.format.NullSafeKt;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ShowSyncDialogRunnable implements Runnable {
    public final LoginActivity activity;
    public final String message;

    public ShowSyncDialogRunnable(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        NullSafeKt.ifNotNull(activity.getMLoadingProgress(), new SyncPresenterAction(this));
    }
}
