/*
 * Rx error consumer for the login stream. Any throwable, whatever its type, is reported to the
 * attached view as a generic FAILED login error under the given request code, with no message. If
 * no view is attached, the error is dropped.
 */
package app.login.callbacks;

import app.kitchen.enums.LoginError;

import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;

public final class LoginErrorConsumer2 implements io.reactivex.functions.Consumer<Throwable> {
    public final LoginPresenter presenter;
    public final int requestCode;

        @Override
        public final void accept(Throwable throwable) {
            LoginContract.IView iView = this.presenter.getView();
            if (iView != null) {
                iView.onLoginError(this.requestCode, LoginError.FAILED.getValue(), null);
            }
        }

        public LoginErrorConsumer2(LoginPresenter loginPresenter, int requestCode) {
            this.presenter = loginPresenter;
            this.requestCode = requestCode;
        }

}
