/*
 * Runnable that closes the popup window of a CancelDishPopup; any exception from getting or
 * dismissing the window is logged through DeviceHelper and does not escape run.
 */
package app.popup.notification;

import app.util.DeviceHelper;

public final class DismissCancelDishPopupTask implements Runnable {
    public final CancelDishPopup owner;

    @Override
    public final void run() {
        try {
            this.owner.getPopupWindow().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public DismissCancelDishPopupTask(CancelDishPopup owner) {
        this.owner = owner;
    }
}
