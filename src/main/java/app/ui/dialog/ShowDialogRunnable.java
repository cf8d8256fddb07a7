/*
 * Shows a SyncDialog's progress dialog from a posted runnable. Any exception from the accessor or
 * from show is logged rather than propagated.
 */
package app.ui.dialog;

import app.util.DeviceHelper;

public final class ShowDialogRunnable implements Runnable {
    public final SyncDialog host;

    public ShowDialogRunnable(SyncDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            SyncDialog.access$getCustomProgressDialog$p(this.host).show();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
