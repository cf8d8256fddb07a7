/*
 * Adapts an RxJava error stream to a service callback, reporting each Throwable as an
 * ERROR_SERVICE error.
 */
package app.feedback.impl;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

public final class ThrowableErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final IHandlerServiceCallBack callBack;

    @Override
    public final void accept(Throwable th) {
        // The throwable's message, which may be null, is the only detail passed on; its type and
        // stack trace are dropped.
        this.callBack.onError(SyncError.ERROR_SERVICE, th.getMessage());
    }

    public ThrowableErrorConsumer(IHandlerServiceCallBack iHandlerServiceCallBack) {
        this.callBack = iHandlerServiceCallBack;
    }
}
