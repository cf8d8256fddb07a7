/*
 * Receives the result of a reset-password request and updates the forgot-password view through its
 * presenter. On success it hides loading and shows the success message. On error it hides loading
 * and shows the server's error message. Each view lookup is null-checked, so a closed dialog
 * ignores results that arrive late.
 */
package app.forgotpassword.service;

import kotlin.jvm.internal.Intrinsics;

import app.format.CollectionUtilsKt;
import app.kitchen.enums.SyncError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;
import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract;

public final class ResetPasswordCallBack implements IResetPasswordServiceCallBack {
    public final ForgotPasswordPresenter presenter;

    public ResetPasswordCallBack(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }

    @Override
    public void onSuccess(@NotNull MISAServiceResponse mISAServiceResponse) {
        Intrinsics.checkNotNullParameter(mISAServiceResponse, "response");
        IForgotPasswordContract.IView view = ForgotPasswordPresenter.viewOf(this.presenter);
        if (view != null) {
            view.hideLoading();
        }
        IForgotPasswordContract.IView view2 = ForgotPasswordPresenter.viewOf(this.presenter);
        if (view2 != null) {
            view2.showResetPasswordSuccess();
        }
    }

    @Override
    public void onError(@NotNull SyncError syncError, @Nullable String str) {
        Intrinsics.checkNotNullParameter(syncError, "errorType");
        IForgotPasswordContract.IView view = ForgotPasswordPresenter.viewOf(this.presenter);
        if (view != null) {
            view.hideLoading();
        }
        IForgotPasswordContract.IView view2 = ForgotPasswordPresenter.viewOf(this.presenter);
        if (view2 != null) {
            // The nullable message goes through orEmpty before it is displayed; the error type is
            // not used.
            view2.showResetPasswordError(CollectionUtilsKt.orEmpty(str));
        }
    }
}
