package app.popup.notification;

import app.kitchen.enums.EditMode;
import app.kitchen.enums.NotificationStatus;

import org.jetbrains.annotations.NotNull;

import f.b.d.Function;

import g.g.b.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class MarkNotificationViewedFunction<T, R> implements Function {
    public static final MarkNotificationViewedFunction instance = new MarkNotificationViewedFunction<>();

    @NotNull
    public final f.b.n<Boolean> apply(@NotNull Notification it) throws Exception {
        Intrinsics.b(it, "it");
        // Mutates the given object before saving: status becomes VIEWED and edit mode EDIT, so the
        // saved record carries both changes.
        it.setStatus(NotificationStatus.VIEWED.getStatus());
        it.setEditMode(EditMode.EDIT.getValue());
        return f.b.n.a(DLNotification.saveWithDefaults(DLNotification.Companion.getInstance(), it, false, 2, null));
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((Notification) o);
    }
}
