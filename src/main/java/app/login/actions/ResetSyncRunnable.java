/*
 * Resets the synchronize controller for a first synchronization, then retries login on the
 * activity reached through the parent callback, then dismisses the parent's dialog.
 */
package app.login.actions;

import app.kds.sync.SynchronizeController;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ResetSyncRunnable implements Runnable {
    public final SyncUploadCallback parent;

    public ResetSyncRunnable(SyncUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            SynchronizeController.Companion.getOrCreateInstance().resetForFirstSynchronize();
            parent.owner.activity.login();
            // The dialog is dismissed last, so it stays open whenever the reset or the login
            // throws.
            parent.dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
