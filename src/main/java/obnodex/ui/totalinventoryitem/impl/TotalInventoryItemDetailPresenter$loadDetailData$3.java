/*
 * Rx error consumer for detail loading. It turns the Throwable into a message string for the error
 * function passed to loadDetailData.
 */
package obnodex.ui.totalinventoryitem.impl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TotalInventoryItemDetailPresenter$loadDetailData$3<T> implements Consumer<Throwable> {
    public final TotalInventoryItemDetailPresenter presenter;
    public final Function1 error;

    @Override
    public final void accept(Throwable e) {
        // The error is dropped once no view is attached
        if (TotalInventoryItemDetailPresenter.getViewOf(presenter) != null) {
            Function1 error = this.error;
            String message = e.getMessage();
            // A throwable without a message is reported as an empty string, so the error callback
            // never receives null.
            error.invoke(message == null ? "" : message);
        }
    }

    public TotalInventoryItemDetailPresenter$loadDetailData$3(TotalInventoryItemDetailPresenter presenter, Function1 error) {
        this.presenter = presenter;
        this.error = error;
    }
}
