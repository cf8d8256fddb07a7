/*
 * Rx consumer that hands a loaded notification list, which may be null, to the popup's
 * dispatchNotifications; its input type matches the result of LoadNotificationsTask.
 */
package app.popup.notification;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class NotificationListConsumer<T> implements Consumer {
    public final NotificationPopup popup;

    public NotificationListConsumer(NotificationPopup popup) {
        this.popup = popup;
    }

    public final void accept(@Nullable List<Notification> it) {
        NotificationPopup.dispatchNotifications(this.popup, it);
    }

    @Override
    public void accept(Object o) {
        // Bridge for the raw Consumer interface: casts the input to a List and delegates; anything
        // else throws ClassCastException.
        accept((List) o);
    }
}
