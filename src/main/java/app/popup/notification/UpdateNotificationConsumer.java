/*
 * Handles the Boolean result of saving a notification as viewed. On success it copies the viewed
 * status and edit mode onto the popup's in-memory notification and redraws that row. In every case
 * it then passes the notification to the popup's listener, if there is one. Exceptions inside are
 * logged, not rethrown.
 */
package app.popup.notification;

import android.util.Log;

import app.kitchen.enums.EditMode;
import app.kitchen.enums.NotificationStatus;
import app.util.DeviceHelper;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class UpdateNotificationConsumer<T> implements Consumer<Boolean> {
    public final NotificationPopup popup;
    public final Notification notification;
    /**
     * Adapter position of the row to redraw.
     */
    public final int position;

    @Override
    public final void accept(Boolean it) {
        try {
            // The save result is logged; a false result leaves the row unmarked but still notifies
            // the listener.
            Log.d("updateNotification", String.valueOf(it.booleanValue()));
            if (it.booleanValue()) {
                // Copying the fields keeps the shown object in step with the saved row, so
                // bindData draws its title in normal weight after the redraw.
                this.notification.setStatus(NotificationStatus.VIEWED.getStatus());
                this.notification.setEditMode(EditMode.EDIT.getValue());
                // position must still point to this notification; if the list has changed since,
                // some other row is redrawn.
                NotificationPopup.getNotificationAdapter(this.popup).notifyItemChanged(this.position);
            }
            NotificationPopup.IItemOptionPopupListener listener = NotificationPopup.getListener(this.popup);
            // With no listener registered, the work ends after the row update.
            if (listener != null) {
                listener.onItemMenuSelected(this.notification);
            }
        } catch (Exception e) {
            // Catching here stops an exception from reaching the Rx stream's error path.
            DeviceHelper.logException(e);
        }

    }

    public UpdateNotificationConsumer(NotificationPopup popup, Notification notification, int position) {
        this.popup = popup;
        this.notification = notification;
        this.position = position;
    }
}
