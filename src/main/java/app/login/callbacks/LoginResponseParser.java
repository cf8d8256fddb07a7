/*
 * Turns the server's login reply into the next login step. The reply's JSON data is parsed into
 * common info and stored back on the reply. It then fills the presenter's user info, company code
 * and user name before branches and kitchens are checked. With exactly one branch the licence
 * check starts at once, and a BranchLoginModeCallback, which reads this parser's mode, form and
 * user fields, continues from there. With several branches the view lets the user pick one.
 * Request errors go to the view unchanged.
 */
package app.login.callbacks;

import java.util.List;

import app.kitchen.enums.ConnectionMode2;
import app.kitchen.enums.LoginError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IParsingLoginResponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class LoginResponseParser implements IParsingLoginResponse {
    public final LoginPresenter presenter;
    public final String loginName;
    public final UserLoginInfo userInfo;
    public final ConnectionMode2 loginMode;
    public final LoginFormData formData;

    public LoginResponseParser(LoginPresenter presenter, String loginName, UserLoginInfo userInfo, ConnectionMode2 loginMode, LoginFormData formData) {
        this.presenter = presenter;
        this.loginName = loginName;
        this.userInfo = userInfo;
        this.loginMode = loginMode;
        this.formData = formData;
    }

    @Override
    public void onError(int requestCode, int errorCode, @Nullable String message) {
        LoginContract.IView iView = this.presenter.getView();
        if (iView != null) {
            iView.onLoginError(requestCode, errorCode, message);
        }
    }

        @Override
        public void onSuccess(@NotNull LoginResponse loginResponse) {
            CommonInfoMobileManagerData commonInfoMobileManagerData;
            Object fromJson;
            String data = loginResponse.getData();
            // A reply without data leaves the common info null, which makes both lists null and
            // ends in the access-denied error below.
            if (data != null) {
                fromJson = GsonHelper.getSharedGson().fromJson(data, CommonInfoMobileManagerData.class);
                commonInfoMobileManagerData = (CommonInfoMobileManagerData) fromJson;
            } else {
                commonInfoMobileManagerData = null;
            }
            loginResponse.setDataSerialized(commonInfoMobileManagerData);
            List<Branch> listBranch = commonInfoMobileManagerData != null ? commonInfoMobileManagerData.getListBranch() : null;
            List<Kitchen> listKitchen = commonInfoMobileManagerData != null ? commonInfoMobileManagerData.getListKitchen() : null;
            UserInfo currentUserInfo;
            // A missing user info block is replaced by an empty UserInfo, so the presenter
            // receives a non-null object on this path.
            if (commonInfoMobileManagerData == null || (currentUserInfo = commonInfoMobileManagerData.getUserInfo()) == null) {
                currentUserInfo = new UserInfo();
            }
            this.presenter.setMUserInfo(currentUserInfo);
            // The login name entered by the user is stored as the company code.
            this.presenter.setMCompanyCode(this.loginName);
            String userName = this.userInfo.getUserName();
            if (userName == null) {
                userName = "";
            }
            this.presenter.setMUserName(userName);
            // Both branches and kitchens are required to continue the login
            if (listBranch == null || listBranch.isEmpty() || listKitchen == null || listKitchen.isEmpty()) {
                LoginContract.IView view = this.presenter.getView();
                if (view != null) {
                    view.onLoginError(this.loginMode.getValue(), LoginError.ACCESS_DATA_RESTAURANT_IS_DENIED.getValue(), null);
                }
            } else {
                // The branch-to-kitchen map is attached before either path, so both the
                // single-branch continuation and the branch picker receive it.
                commonInfoMobileManagerData.setListBranchMapKitchen(this.presenter.buildBranchMapKitchen(listBranch, listKitchen));
                if (listBranch.size() == 1) {
                    Branch branch = listBranch.get(0);
                    // The licence check is scoped to this branch's ID, and the callback carries
                    // the parsed data and the raw reply forward for the continue step.
                    this.presenter.checkLicenseDevice(branch.getBranchID(), this.loginMode, this.loginName, new BranchLoginModeCallback(this, branch, commonInfoMobileManagerData, loginResponse));
                } else if (listBranch.size() > 1) {
                    LoginContract.IView view2 = this.presenter.getView();
                    if (view2 != null) {
                        // The picker gets the original form data and user info, so the chosen
                        // branch can continue the same login.
                        view2.onNextSelectBranch(commonInfoMobileManagerData, this.formData, this.userInfo, loginResponse);
                    }
                } else {
                    LoginContract.IView view3 = this.presenter.getView();
                    if (view3 != null) {
                        view3.onLoginError(this.loginMode.getValue(), LoginError.ACCESS_DATA_RESTAURANT_IS_DENIED.getValue(), null);
                    }
                }
            }
        }

}
