/*
 * Rx error handler that prints the throwable's stack trace and then calls onError.
 */
package app.kds.returnorder.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final ReturnOrderPresenter resultHandler;
    public final Function1 onSuccess;
    public final Function1 onError;

    @Override
    public final void accept(Throwable e) {
        e.printStackTrace();
        // onError always receives the fixed text "Error", never the throwable's message, so its
        // receiver cannot tell one failure from another.
        this.onError.invoke("Error");
    }

    public ErrorConsumer(ReturnOrderPresenter resultHandler, Function1 onSuccess, Function1 onError) {
        this.resultHandler = resultHandler;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

}
