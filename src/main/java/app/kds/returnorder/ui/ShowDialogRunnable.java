/*
 * Runnable that shows the fragment's loading dialog from ReturnOrderFragment.getLoadingDialog; any
 * exception from getting or showing it is logged through DeviceHelper and not rethrown.
 */
package app.kds.returnorder.ui;

import app.util.DeviceHelper;

public final class ShowDialogRunnable implements Runnable {
    public final ReturnOrderFragment fragment;

    @Override
    public final void run() {
        try {
            ReturnOrderFragment.getLoadingDialog(this.fragment).show();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ShowDialogRunnable(ReturnOrderFragment fragment) {
        this.fragment = fragment;
    }
}
