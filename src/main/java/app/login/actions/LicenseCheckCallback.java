/*
 * Holds the login state gathered before a license check so that login can go on once the user
 * accepts. onAccept passes the activity's currently selected branch to the presenter, together
 * with the stored common info, form data, user info, login response and connection mode.
 */
package app.login.actions;

import app.kitchen.enums.ConnectionMode2;
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;

public final class LicenseCheckCallback implements ICheckLicenseCallback {
    public final ConnectionMode2 branchData;
    public final CommonInfoMobileManagerData commonInfo;
    public final LoginFormData formData;
    public final LoginResponse loginResponse;
    public final UserLoginInfo userInfo;
    public final LoginActivity activity;

    public LicenseCheckCallback(LoginActivity activity, CommonInfoMobileManagerData commonInfoMobileManagerData, LoginFormData loginFormData, UserLoginInfo userLoginInfo, LoginResponse loginResponse, ConnectionMode2 connectionMode) {
        this.activity = activity;
        this.commonInfo = commonInfoMobileManagerData;
        this.formData = loginFormData;
        this.userInfo = userLoginInfo;
        this.loginResponse = loginResponse;
        // branchData holds the ConnectionMode2 given here. The branch itself is read from the
        // activity only when onAccept runs, so the selection at accept time is the one used.
        this.branchData = connectionMode;
    }

    @Override
    public void onAccept() {
        LoginContract.IPresenter presenter = this.activity.getPresenter();
        // With no presenter, accepting does nothing and login does not continue.
        if (presenter != null) {
            presenter.onContinueLoginWithBranch(this.activity.getMBranchSelected(), this.commonInfo, this.formData, this.userInfo, this.loginResponse, this.branchData);
        }
    }
}
