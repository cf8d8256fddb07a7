/*
 * Shared error handler for both presenter subscriptions, so a failed query or filter leaves the
 * view unchanged.
 */
package app.kds.actionhistory.filter;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    // Errors while filtering are ignored
    @Override
    public final void accept(Throwable throwable) {}
}
