/*
 * Reports a failed sync by hiding the login activity's loading indicator and showing a toast. The
 * toast's error text is read through the parent callback's dialog fragment.
 */
package app.login.actions;

import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;

public final class SyncErrorRunnable implements Runnable {
    public final SyncUploadCallback parent;

    public SyncErrorRunnable(SyncUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.activity.dismissLoading();
        new InfoToast(parent.owner.activity,
                parent.dialog.getString(R.string.login_msg_sync_error))
                .show();
    }
}
