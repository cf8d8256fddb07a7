package vn.com.cyretro.qlnh.obnodex.ui.forgotpassword;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IResetPasswordServiceCallBack;

/**
 * MVP contract for password recovery. The presenter checks the domain format before asking the
 * model to reset.
 */
public interface IForgotPasswordContract {

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Hien thi loading
         */
        void showLoading();

        /**
         * An loading
         */
        void hideLoading();

        /**
         * Khoi phuc mat khau thanh cong
         */
        void showResetPasswordSuccess();

        /**
         * Khoi phuc mat khau loi
         */
        void showResetPasswordError(@NotNull String code);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        /**
         * Khoi phuc mat khau
         */
        void resetPassword(@NotNull String username, @NotNull String domain);

        /**
         * Kiem tra domain dang nac ban muon khoi phuc mat khau nhap dung dinh dang khong
         */
        @Nullable
        String validateDomainFormat(@Nullable String originDomain);
    }

    /**
     * The suffix may be null, so callers must handle its absence. resetPassword returns a
     * Disposable for cancellation and reports through the callback.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * Tra ve chuoi domain mac dinh
         */
        @Nullable
        String getSuffixDomainUrl();

        /**
         * Khoi phuc mat khau
         */
        @NotNull
        Disposable resetPassword(@NotNull String userName, @NotNull String domain, @NotNull IResetPasswordServiceCallBack resetPasswordServiceCallBack);
    }
}
