/*
 * Adapts an RxJava error stream to a service callback: each Throwable becomes an ERROR_SERVICE
 * error carrying its message.
 */
package app.feedback.impl;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final IHandlerServiceCallBack callBack;

    @Override
    public final void accept(Throwable th) {
        // Every failure maps to the same ERROR_SERVICE type, whatever the throwable's class.
        this.callBack.onError(SyncError.ERROR_SERVICE, th.getMessage());
    }

    public ErrorConsumer(IHandlerServiceCallBack iHandlerServiceCallBack) {
        this.callBack = iHandlerServiceCallBack;
    }
}
