/*
 * Runs after a licence check for a single branch accepts. It asks the presenter whether that
 * branch permits the current login mode, then either continues the login with the branch or
 * reports a matching login error. The login mode, form data and user info are read from the
 * LoginResponseParser that created it, so both objects share that state.
 */
package app.login.callbacks;

import app.kitchen.enums.AccessPolicy;
import app.kitchen.enums.LoginError;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;

public final class BranchLoginModeCallback implements ICheckLicenseCallback {
    public final LoginResponseParser parser;
    public final Branch branch;
    public final CommonInfoMobileManagerData data;
    public final LoginResponse response;

    public BranchLoginModeCallback(LoginResponseParser parser, Branch branch, CommonInfoMobileManagerData data, LoginResponse response) {
        this.parser = parser;
        this.branch = branch;
        this.data = data;
        this.response = response;
    }

    @Override
    public void onAccept() {
        // The parser's login mode decides the policy; only ALLOW continues, and every other result
        // falls through to the error mapping below.
        AccessPolicy accessLogin = this.parser.presenter.checkBranchLoginMode(this.parser.loginMode, this.branch);
        if (accessLogin == AccessPolicy.ALLOW) {
            this.parser.presenter.onContinueLoginWithBranch(this.branch, this.data, this.parser.formData, this.parser.userInfo, this.response, this.parser.loginMode);
            return;
        }
        LoginError error;
        // NOT_ALLOW_ONLINE maps to the offline-mode error and NOT_ALLOW_OFFLINE to the online-mode
        // error, so the message names the mode the restaurant is actually in; any other policy
        // becomes FAILED.
        switch (accessLogin) {
            case NOT_ALLOW_ONLINE:
                error = LoginError.RESTAURANT_IS_OFFLINE_MODE;
                break;
            case NOT_ALLOW_OFFLINE:
                error = LoginError.RESTAURANT_IS_ONLINE_MODE;
                break;
            default:
                error = LoginError.FAILED;
                break;
        }
        LoginContract.IView view = this.parser.presenter.getView();
        if (view != null) {
            // The login mode's value doubles as the request code, and no message text is sent.
            view.onLoginError(this.parser.loginMode.getValue(), error.getValue(), null);
        }
    }
}
