/*
 * Handles the server reply to a device registration request and dismisses the loading indicator
 * before showing any outcome. A request error gives a generic error. A successful reply either
 * resumes the pending login through the given licence callback or tells the view the device was
 * registered. A failed reply shows a specific message for a full licence or a name already taken,
 * built from the device name supplied at construction, and anything else shows the generic error.
 */
package app.login.callbacks;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.LicenseData;
import vn.com.cyretro.qlnh.obnodex.model.LicenseGerData;
import vn.com.cyretro.qlnh.obnodex.model.response.RegisterDeviceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class DeviceRegistrationHandler implements IRegisterDeviceCallback {
    public final LoginPresenter presenter;
    public final ICheckLicenseCallback callback;
    public final String deviceName;

    public DeviceRegistrationHandler(LoginPresenter presenter, ICheckLicenseCallback callback, String deviceName) {
        this.presenter = presenter;
        this.callback = callback;
        this.deviceName = deviceName;
    }

    @Override
    public void onError() {
        LoginContract.IView iView = this.presenter.getView();
        if (iView != null) {
            iView.dismissLoading();
        }
        iView = this.presenter.getView();
        if (iView != null) {
            iView.onErrorSomethingWrong();
        }
    }

    @Override
    public void onSuccess(@NotNull String response) {
        // Gson returns null for an empty body, so the null checks below also cover that case
        // instead of failing on it.
        Object fromJson = GsonHelper.getSharedGson().fromJson(response, RegisterDeviceResponse.class);
        RegisterDeviceResponse registerDeviceResponse = (RegisterDeviceResponse) fromJson;
        LoginContract.IView iView = this.presenter.getView();
        if (iView != null) {
            iView.dismissLoading();
        }
        if (registerDeviceResponse != null && registerDeviceResponse.isSuccess()) {
            // An already active device needs no further step, so the waiting login resumes at
            // once; an inactive one only gets the registration-success screen, and this handler
            // does not resume the login.
            if (registerDeviceResponse.getIsActived()) {
                this.callback.onAccept();
                return;
            }
            iView = this.presenter.getView();
            if (iView != null) {
                iView.onRegisterDeviceSuccess();
            }
        } else if (registerDeviceResponse != null && registerDeviceResponse.getErrorType() == 130) {
            // 130: the licence allows no more devices
            iView = this.presenter.getView();
            if (iView != null) {
                LicenseGerData licenseGerData = this.presenter.getMLicenseData();
                String productPackCode = null;
                LicenseData licenseData;
                String upgradeLink;
                // The licence record may be missing at either level; each lookup then passes null
                // to the view rather than failing.
                if (licenseGerData != null && (licenseData = licenseGerData.getLicenseData()) != null) {
                    upgradeLink = licenseData.getUpgradeLink();
                } else {
                    upgradeLink = null;
                }
                // The pack code is looked up separately with the same null tolerance, so one value
                // can be present while the other is null.
                LicenseGerData packLicenseGerData = this.presenter.getMLicenseData();
                if (packLicenseGerData != null) {
                    LicenseData packLicenseData = packLicenseGerData.getLicenseData();
                    if (packLicenseData != null) {
                        productPackCode = packLicenseData.getProductPackCode();
                    }
                }
                // The device name shown is the one sent for registration, not a value taken from
                // the reply.
                iView.onErrorOverQuantityDevice(this.deviceName, upgradeLink, productPackCode);
            }
        } else if (registerDeviceResponse != null && registerDeviceResponse.getErrorType() == 131) {
            // 131: the device name is already in use
            iView = this.presenter.getView();
            if (iView != null) {
                iView.onErrorDuplicateDeviceName(this.deviceName);
            }
        } else {
            // Reached for a null reply and for any error type other than the two handled above.
            iView = this.presenter.getView();
            if (iView != null) {
                iView.onErrorSomethingWrong();
            }
        }
    }
}
