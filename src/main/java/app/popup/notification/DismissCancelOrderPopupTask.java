/*
 * Runnable that dismisses a CancelOrderPopup's window, catching any exception from the lookup or
 * the dismiss and logging it through DeviceHelper instead of letting it escape run.
 */
package app.popup.notification;

import app.util.DeviceHelper;

public final class DismissCancelOrderPopupTask implements Runnable {
    public final CancelOrderPopup owner;

    @Override
    public final void run() {
        try {
            this.owner.getPopupWindow().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public DismissCancelOrderPopupTask(CancelOrderPopup owner) {
        this.owner = owner;
    }
}
