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
        LoginContract.IView iView = LoginPresenter.getView(this.presenter);
        if (iView != null) {
            iView.dismissLoading();
        }
        iView = LoginPresenter.getView(this.presenter);
        if (iView != null) {
            iView.onErrorSomethingWrong();
        }
    }

    @Override
    public void onSuccess(@NotNull String response) {
        Object fromJson = GsonHelper.Companion.getInstance().fromJson(response, RegisterDeviceResponse.class);
        RegisterDeviceResponse registerDeviceResponse = (RegisterDeviceResponse) fromJson;
        LoginContract.IView iView = LoginPresenter.getView(this.presenter);
        if (iView != null) {
            iView.dismissLoading();
        }
        if (registerDeviceResponse != null && registerDeviceResponse.isSuccess()) {
            if (registerDeviceResponse.getIsActived()) {
                this.callback.onAccept();
                return;
            }
            iView = LoginPresenter.getView(this.presenter);
            if (iView != null) {
                iView.onRegisterDeviceSuccess();
            }
        } else if (registerDeviceResponse != null && registerDeviceResponse.getErrorType() == 130) {
            // 130: the licence allows no more devices
            iView = LoginPresenter.getView(this.presenter);
            if (iView != null) {
                LicenseGerData licenseGerData = LoginPresenter.getLicenseData(this.presenter);
                String productPackCode = null;
                LicenseData licenseData;
                String upgradeLink;
                if (licenseGerData != null && (licenseData = licenseGerData.getLicenseData()) != null) {
                    upgradeLink = licenseData.getUpgradeLink();
                } else {
                    upgradeLink = null;
                }
                LicenseGerData packLicenseGerData = LoginPresenter.getLicenseData(this.presenter);
                if (packLicenseGerData != null) {
                    LicenseData packLicenseData = packLicenseGerData.getLicenseData();
                    if (packLicenseData != null) {
                        productPackCode = packLicenseData.getProductPackCode();
                    }
                }
                iView.onErrorOverQuantityDevice(this.deviceName, upgradeLink, productPackCode);
            }
        } else if (registerDeviceResponse != null && registerDeviceResponse.getErrorType() == 131) {
            // 131: the device name is already in use
            iView = LoginPresenter.getView(this.presenter);
            if (iView != null) {
                iView.onErrorDuplicateDeviceName(this.deviceName);
            }
        } else {
            iView = LoginPresenter.getView(this.presenter);
            if (iView != null) {
                iView.onErrorSomethingWrong();
            }
        }
    }
}
