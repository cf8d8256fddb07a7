/*
 * Runnable that closes the host fragment's loading dialog; any exception while getting or
 * dismissing it, such as a null dialog, is logged and swallowed.
 */
package app.kds.returnorder.ui;

import app.util.DeviceHelper;

public final class DismissPopupRunnable implements Runnable {
    public final ReturnOrderFragment host;

    @Override
    public final void run() {
        try {
            ReturnOrderFragment.getLoadingDialog(this.host).dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DismissPopupRunnable(ReturnOrderFragment host) {
        this.host = host;
    }
}
