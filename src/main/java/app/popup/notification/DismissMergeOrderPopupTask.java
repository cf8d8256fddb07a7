/*
 * Runnable that closes a MergeOrderPopup's window; an exception while getting or dismissing the
 * window is logged with DeviceHelper and does not leave run.
 */
package app.popup.notification;

import app.util.DeviceHelper;

public final class DismissMergeOrderPopupTask implements Runnable {
    public final MergeOrderPopup owner;

    @Override
    public final void run() {
        try {
            this.owner.getPopupWindow().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public DismissMergeOrderPopupTask(MergeOrderPopup owner) {
        this.owner = owner;
    }
}
