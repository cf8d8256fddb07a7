/*
 * Runnable that closes a ReturnItemPopup's window; an exception while getting or dismissing the
 * window is logged with DeviceHelper and does not leave run.
 */
package app.popup.notification;

import app.util.DeviceHelper;

public final class DismissReturnItemPopupTask implements Runnable {
    public final ReturnItemPopup owner;

    @Override
    public final void run() {
        try {
            this.owner.getPopupWindow().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public DismissReturnItemPopupTask(ReturnItemPopup owner) {
        this.owner = owner;
    }
}
