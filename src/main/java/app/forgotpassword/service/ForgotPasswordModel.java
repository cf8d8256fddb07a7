/*
 * Data side of the forgot-password flow: it reads the cached login domain suffix and sends the
 * reset-password request. The request runs on the IO scheduler and is delivered on the main
 * thread. There, ResetPasswordResponseConsumer and ResetPasswordErrorConsumer turn the response or
 * failure into calls on the caller's callback.
 */
package app.forgotpassword.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.service.client.AuthApiService;
import app.util.DeviceHelper;
import app.util.AppCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;
import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract;

public final class ForgotPasswordModel implements IForgotPasswordContract.IModel {
    @Override
    @Nullable
    public String getSuffixDomainUrl() {
        // When nothing is cached under CACHED_LOGIN_SUB_DOMAIN, the built-in suffix is returned;
        // the presenter appends this to bare company codes.
        return AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchenapp.example");
    }

    @Override
    @NotNull
    public Disposable resetPassword(@NotNull String str, @NotNull String str2, @NotNull IResetPasswordServiceCallBack iResetPasswordServiceCallBack) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "userName");
        Intrinsics.checkNotNullParameter(iResetPasswordServiceCallBack, "handlerServiceResponse");
        DeviceHelper.isBlankString(str);
        Disposable disposable = AuthApiService.Companion.getInstance(str).resetPassword(str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResetPasswordResponseConsumer(iResetPasswordServiceCallBack), new ResetPasswordErrorConsumer(iResetPasswordServiceCallBack));
        Intrinsics.checkNotNullExpressionValue(disposable, "ClientAuthenticateServic…t.message)\n            })");
        // Returned so the caller can keep track of the subscription and cancel it.
        return disposable;
    }
}
