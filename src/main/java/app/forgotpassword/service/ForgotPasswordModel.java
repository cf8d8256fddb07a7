package app.forgotpassword.service;

import g.g.b.k_2;

import app.service.client.AuthApiService;
import app.util.DeviceHelper;
import app.util.MisaCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;
import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract;

public final class ForgotPasswordModel implements IForgotPasswordContract.IModel {
    @Override
    @Nullable
    public String getSuffixDomainUrl() {
        // Falls back to ".kitchenapp.example" when no sub-domain has been cached at login.
        return MisaCache.Companion.getInstance$default(MisaCache.companion, null, 1, null).getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchenapp.example");
    }

    @Override
    @NotNull
    public f.b.b.b_2 resetPassword(@NotNull String str, @NotNull String str2, @NotNull IResetPasswordServiceCallBack iResetPasswordServiceCallBack) {
        k_2.b(str, "url");
        k_2.b(str2, "userName");
        k_2.b(iResetPasswordServiceCallBack, "handlerServiceResponse");
        DeviceHelper.Companion.isBlank(str);
        // Each call builds a client for the given base URL, so the URL must include its scheme.
        f.b.b.b_2 disposable = AuthApiService.client.createService(str).resetPassword(str2).b(f.b.h.b_2.b()).a(f.b.a.b.b_2.a()).a(new ResetPasswordResponseConsumer(iResetPasswordServiceCallBack), new ResetPasswordErrorConsumer(iResetPasswordServiceCallBack));
        k_2.a(disposable, "ClientAuthenticateServic…t.message)\n            })");
        // The caller owns this disposable and must dispose of it to drop a pending reply.
        return disposable;
    }
}
