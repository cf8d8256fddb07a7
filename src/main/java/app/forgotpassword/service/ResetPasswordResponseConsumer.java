/*
 * Splits a reset-password server response into success or error. A response with isSuccess set
 * goes to onSuccess; any other response goes to onError with the error type and message supplied
 * by the server.
 */
package app.forgotpassword.service;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;

public final class ResetPasswordResponseConsumer<T> implements io.reactivex.functions.Consumer<MISAServiceResponse> {
    public final IResetPasswordServiceCallBack handlerServiceResponse;

    public ResetPasswordResponseConsumer(IResetPasswordServiceCallBack iResetPasswordServiceCallBack) {
        this.handlerServiceResponse = iResetPasswordServiceCallBack;
    }

    @Override
    public final void accept(MISAServiceResponse mISAServiceResponse) {
        // Success is decided only by the response's own isSuccess flag.
        if (mISAServiceResponse.isSuccess()) {
            IResetPasswordServiceCallBack iResetPasswordServiceCallBack = this.handlerServiceResponse;
            Intrinsics.checkNotNullExpressionValue(mISAServiceResponse, "it");
            iResetPasswordServiceCallBack.onSuccess(mISAServiceResponse);
            return;
        }
        // getErrorType is mapped through SyncError.Companion.fromValue, so the callback receives a
        // SyncError along with the server's message.
        this.handlerServiceResponse.onError(SyncError.Companion.fromValue(mISAServiceResponse.getErrorType()), mISAServiceResponse.getErrorMessage());
    }
}
