/*
 * RxJava mapping function that marks a notification as viewed, saves it, and emits the save result
 * as a one-item Observable, which makes it usable with flatMap.
 */
package app.popup.notification;

import app.kitchen.enums.EditMode;
import app.kitchen.enums.NotificationStatus;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class MarkNotificationViewedFunction<T, R> implements Function {
    /**
     * The function holds no state, so one shared instance serves every caller.
     */
    public static final MarkNotificationViewedFunction instance = new MarkNotificationViewedFunction<>();

    @NotNull
    public final Observable<Boolean> apply(@NotNull Notification it) throws Exception {
        Intrinsics.checkNotNullParameter(it, "it");
        // Status and edit mode are set on the passed object itself before saving, so that object
        // is changed even when save returns false.
        it.setStatus(NotificationStatus.VIEWED.getStatus());
        it.setEditMode(EditMode.EDIT.getValue());
        // save runs at once, when apply is called; Observable.just only wraps the Boolean that has
        // already been computed.
        return Observable.just(DLNotification.Companion.getInstance().save(it, false));
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Bridge for the raw Function interface: casts and delegates, so any input that is not a
        // Notification throws ClassCastException.
        return apply((Notification) o);
    }
}
