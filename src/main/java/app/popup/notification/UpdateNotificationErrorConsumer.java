/*
 * Error handler for the notification update stream: prints the stack trace and writes a fixed
 * debug line under the same updateNotification tag that the success consumer uses.
 */
package app.popup.notification;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class UpdateNotificationErrorConsumer<T> implements Consumer<Throwable> {
    public static final UpdateNotificationErrorConsumer instance = new UpdateNotificationErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
        Log.d("updateNotification", "Lỗi");
    }
}
