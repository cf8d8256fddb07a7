/*
 * Wraps the presenter's final login resolution for a chosen branch and kitchen as a Callable, so
 * the work runs only when call() is invoked, not when the object is built. Every input is captured
 * at construction and passed through unchanged. The returned LoginError is the outcome, and
 * LoginResultConsumer treats NONE as success.
 */
package app.login.callbacks;

import app.kitchen.enums.LoginError;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;

public final class LoginResultCallable implements Callable<LoginError> {
    public final LoginPresenter presenter;
    public final LoginFormData formData;
    public final UserLoginInfo userInfo;
    public final LoginResponse response;
    public final Branch branch;
    public final Kitchen kitchen;

        @Override
        @NotNull
        public final LoginError call() {
            return this.presenter.resolveLoginResult(this.formData, this.userInfo, this.response, this.branch, this.kitchen);
        }

        public LoginResultCallable(LoginPresenter loginPresenter, LoginFormData loginFormData, UserLoginInfo userLoginInfo, LoginResponse loginResponse, Branch branch, Kitchen kitchen) {
            this.presenter = loginPresenter;
            this.formData = loginFormData;
            this.userInfo = userLoginInfo;
            this.response = loginResponse;
            this.branch = branch;
            this.kitchen = kitchen;
        }

}
