/*
 * Callable that loads the notification list for one kitchen from the DLNotification store, keyed
 * by the kitchen ID together with the kitchen's area-service ID.
 */
package app.popup.notification;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class LoadNotificationsTask implements Callable {
    public final Kitchen kitchen;

    @Override
    @Nullable
    public final List<Notification> call() throws Exception {
        // The area-service key comes from getAreaServiceIDWithDefault rather than a raw getter;
        // the returned list is nullable and callers must handle null.
        return DLNotification.Companion.getInstance().getAllByKitchenID(this.kitchen.getKitchenID(), this.kitchen.getAreaServiceIDWithDefault());
    }

    public LoadNotificationsTask(Kitchen kitchen) {
        this.kitchen = kitchen;
    }
}
