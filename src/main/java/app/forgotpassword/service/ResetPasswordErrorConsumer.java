/*
 * Converts a failed reset-password subscription into an ERROR_SERVICE error on the reset callback,
 * with the throwable's message.
 */
package app.forgotpassword.service;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;

public final class ResetPasswordErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final IResetPasswordServiceCallBack handlerServiceResponse;

    public ResetPasswordErrorConsumer(IResetPasswordServiceCallBack iResetPasswordServiceCallBack) {
        this.handlerServiceResponse = iResetPasswordServiceCallBack;
    }

    @Override
    public final void accept(Throwable th) {
        // Every Throwable maps to ERROR_SERVICE, regardless of its class.
        this.handlerServiceResponse.onError(SyncError.ERROR_SERVICE, th.getMessage());
    }
}
