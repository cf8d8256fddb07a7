/*
 * Routes the LoginError from the login resolution to the view. NONE starts the post-login data
 * sync for the stored user info. Any other value is reported as a login error under the same
 * request code, with no message. Without an attached view, either outcome is dropped.
 */
package app.login.callbacks;

import app.kitchen.enums.LoginError;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;

public final class LoginResultConsumer implements io.reactivex.functions.Consumer<LoginError> {
    public final LoginPresenter presenter;
    public final int requestCode;
    public final UserLoginInfo userInfo;

        @Override
        public final void accept(LoginError loginError) {
            if (loginError == LoginError.NONE) {
                LoginContract.IView view = this.presenter.getView();
                if (view != null) {
                    view.onStartSyncDataAfterLoginSuccess(this.requestCode, this.userInfo);
                    return;
                }
                // Returning here keeps a successful result from reaching the error path when no
                // view is attached.
                return;
            }
            LoginContract.IView view = this.presenter.getView();
            if (view != null) {
                view.onLoginError(this.requestCode, loginError.getValue(), null);
            }
        }

        public LoginResultConsumer(LoginPresenter loginPresenter, int requestCode, UserLoginInfo userLoginInfo) {
            this.presenter = loginPresenter;
            this.requestCode = requestCode;
            this.userInfo = userLoginInfo;
        }

}
