/*
 * Swallows every Throwable it is given, so an Rx subscription that uses it as its error handler
 * ends silently.
 */
package app.kds.outofstock.delete;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
