/*
 * Shared Rx error consumer that only prints the throwable's stack trace; it neither rethrows the
 * error nor recovers from it.
 */
package app.popup.notification;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger<T> implements Consumer<Throwable> {
    public static final StackTraceLogger instance = new StackTraceLogger<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
