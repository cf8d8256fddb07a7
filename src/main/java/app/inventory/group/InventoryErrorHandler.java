/*
 * Turns an Rx error into a message string for the presenter's onError callback, but only while the
 * presenter still returns a view; otherwise the error is dropped without any callback.
 */
package app.inventory.group;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class InventoryErrorHandler<T> implements Consumer<Throwable> {
    public final TotalInventoryItemMasterPresenter presenter;
    public final Function1 onError;

    @Override
    public final void accept(Throwable e) {
        if (TotalInventoryItemMasterPresenter.accessGetView(this.presenter) != null) {
            Function1 callback = this.onError;
            String message = e.getMessage();
            // getMessage() is null for exceptions built without a message, so the callback
            // receives an empty string instead of null.
            if (message == null) {
                message = "";
            }

            callback.invoke(message);
        }

    }

    public InventoryErrorHandler(TotalInventoryItemMasterPresenter presenter, Function1 onError) {
        this.presenter = presenter;
        this.onError = onError;
    }
}
