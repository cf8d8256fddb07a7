/*
 * Presenter for the forgot-password dialog: it normalizes the typed company code into a full
 * domain and starts the reset-password request. validateDomainFormat runs the input through
 * filterSpecialCharacterDomain and, when no dot remains, adds the model's suffix. resetPassword
 * shows loading, asks the model for the request with a ResetPasswordCallBack, and keeps the
 * returned subscription in the presenter's disposables.
 */
package app.forgotpassword.service;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Locale;

import app.base.BasePresenter;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract;

public final class ForgotPasswordPresenter extends BasePresenter<IForgotPasswordContract.IView, IForgotPasswordContract.IModel> implements IForgotPasswordContract.IPresenter {
    public ForgotPasswordPresenter(@NotNull IForgotPasswordContract.IModel iModel) {
        super(iModel);
        Intrinsics.checkNotNullParameter(iModel, "model");
    }

    /**
     * Static view accessor that ResetPasswordCallBack uses to reach the current view, which may be
     * null.
     */
    public static final IForgotPasswordContract.IView viewOf(ForgotPasswordPresenter presenter) {
        return presenter.getView();
    }

    /** Strips the domain suffix, scheme, "www." and slashes from the entered company code. */
    @Nullable
    public final String filterSpecialCharacterDomain(@Nullable String str) {
        if (!(str == null || str.length() == 0)) {
            if (StringsKt.contains((CharSequence) str, (CharSequence) ".kitchenapp.example", false)) {
                str = new Regex(".kitchenapp.example").replace(str, "");
            }
            if (StringsKt.contains((CharSequence) str, (CharSequence) "www.", false)) {
                str = new Regex("www.").replace(str, "");
            }
            if (StringsKt.contains((CharSequence) str, (CharSequence) "http://", false)) {
                str = new Regex("http://").replace(str, "");
            }
            if (StringsKt.contains((CharSequence) str, (CharSequence) "https://", false)) {
                str = new Regex("https://").replace(str, "");
            }
            if (StringsKt.contains((CharSequence) str, (CharSequence) "www.http://", false)) {
                str = new Regex("http://").replace(str, "");
            }
            if (StringsKt.contains((CharSequence) str, (CharSequence) "www.https://", false)) {
                str = new Regex("https://").replace(str, "");
            }
            // Slash removal is the last step, so its result is returned directly.
            if (StringsKt.contains((CharSequence) str, (CharSequence) "/", false)) {
                return new Regex("/").replace(str, "");
            }
        }
        return str;
    }

    @Override
    @Nullable
    public String validateDomainFormat(@Nullable String str) {
        String suffixDomainUrl;
        // Null or empty input is returned unchanged, without filtering.
        if (!(str == null || str.length() == 0)) {
            str = filterSpecialCharacterDomain(str);
            // The suffix is added only when the filtered text is non-empty and has no dot; text
            // that already contains a dot, such as acme.other.com, is returned as filtered.
            if (!(str == null || str.length() == 0 || StringsKt.contains((CharSequence) str, (CharSequence) ".", true))) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // The code is lowercased with the device's default locale before the suffix is
                // joined.
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue((Object) lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                String[] split = StringUtils.split(lowerCase, ".");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Object[] objArr = new Object[2];
                // With no dot present, the split yields the whole lowercased code as its first
                // element.
                objArr[0] = split[0];
                IForgotPasswordContract.IModel iModel = getModel();
                if (iModel == null || (suffixDomainUrl = iModel.getSuffixDomainUrl()) == null) {
                    suffixDomainUrl = null;
                }
                objArr[1] = suffixDomainUrl;
                // Example: Acme.kitchenapp.example filters to Acme, then becomes
                // acme.kitchenapp.example when the default suffix is in use.
                str = String.format("%s%s", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue((Object) str, "java.lang.String.format(format, *args)");
            }
        }
        return str;
    }

    @Override
    public void resetPassword(@NotNull String str, @NotNull String str2) {
        Disposable disposable;
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "userName");
        IForgotPasswordContract.IView iView = getView();
        if (iView != null) {
            // Loading is shown before the request; ResetPasswordCallBack hides it on both success
            // and error.
            iView.showLoading();
        }
        IForgotPasswordContract.IModel iModel = getModel();
        if (iModel != null) {
            disposable = iModel.resetPassword(str, str2, new ResetPasswordCallBack(this));
        } else {
            disposable = null;
        }
        if (disposable != null) {
            // The subscription is kept in the presenter's disposable collection, which ties its
            // lifetime to the presenter.
            getDisposables().add(disposable);
        }
    }
}
