/*
 * Runnable that dismisses a RemindKitchenPopup's window, catching any exception from the lookup or
 * the dismiss and logging it through DeviceHelper so it does not escape run.
 */
package app.popup.notification;

import app.util.DeviceHelper;

public final class DismissRemindKitchenPopupTask implements Runnable {
    public final RemindKitchenPopup owner;

    @Override
    public final void run() {
        try {
            this.owner.getPopupWindow().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public DismissRemindKitchenPopupTask(RemindKitchenPopup owner) {
        this.owner = owner;
    }
}
