/*
 * Decides what follows a licence lookup during login. The response goes to the presenter for
 * parsing only when it is usable for the login mode. In every other case, including a failed
 * request, the login continues through the given callback without licence data. Usable means a
 * success flag in ONLINE mode and an error type of zero in any other mode.
 */
package app.login.callbacks;

import app.kitchen.enums.ConnectionMode2;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;

public final class LicenseResponseHandler implements ICallbackCheckLicenseResponse {
    public final LoginPresenter presenter;
    public final ConnectionMode2 loginMode;
    public final String loginName;
    public final ICheckLicenseCallback callback;

    public LicenseResponseHandler(LoginPresenter presenter, ConnectionMode2 loginMode, String loginName, ICheckLicenseCallback callback) {
        this.presenter = presenter;
        this.loginMode = loginMode;
        this.loginName = loginName;
        this.callback = callback;
    }

    /**
     * A failed lookup does not block the login.
     */
    @Override
    public void onError() {
        this.callback.onAccept();
    }

    @Override
    public void onSuccess(@NotNull LicenseGerResponse licenseGerResponse) {
        if (this.loginMode == ConnectionMode2.ONLINE) {
            if (licenseGerResponse.getSuccess()) {
                this.presenter.parseLicenseGerResponse(this.loginMode, licenseGerResponse, this.loginName, this.callback);
            } else {
                this.callback.onAccept();
            }
        } else if (licenseGerResponse.getErrorType() == 0) {
            this.presenter.parseLicenseGerResponse(this.loginMode, licenseGerResponse, this.loginName, this.callback);
        } else {
            this.callback.onAccept();
        }
    }
}
