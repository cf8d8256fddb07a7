/*
 * Callable that reads one notification again from the DLNotification store, using the ID of the
 * notification it was given, and returns the stored copy.
 */
package app.popup.notification;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class LoadNotificationTask implements Callable {
    public final Notification notification;

    @Override
    @Nullable
    public final Notification call() throws Exception {
        // The result is nullable, so callers must handle a notification ID with no stored row; the
        // ID passes through orEmpty before the lookup.
        return DLNotification.Companion.getInstance().getNotificationByID(CollectionUtilsKt.orEmpty(this.notification.getNotificationID()));
    }

    public LoadNotificationTask(Notification notification) {
        this.notification = notification;
    }
}
