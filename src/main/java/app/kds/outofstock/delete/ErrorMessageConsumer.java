/*
 * Turns an error into its message text for a presenter callback. It only runs while the presenter
 * has a view.
 */
package app.kds.outofstock.delete;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer<T> implements Consumer<Throwable> {

    public final OutOfStockMaterialPresenter owner;
    public final Function1 callback;

    public ErrorMessageConsumer(OutOfStockMaterialPresenter outOfStockMaterialPresenter, Function1 function1) {
        this.owner = outOfStockMaterialPresenter;
        this.callback = function1;
    }

    @Override
    public final void accept(Throwable th) {
        if (owner.getView() != null) {
            Function1 function1 = this.callback;
            String message = th.getMessage();
            // A Throwable with no message becomes an empty string, so the callback always receives
            // a non-null String.
            if (message == null) {
                message = "";
            }
            function1.invoke(message);
        }
    }
}
