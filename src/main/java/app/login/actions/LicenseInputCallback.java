/*
 * Carries the licence-check state that existed when the device-name dialog was built. On accept,
 * it passes that state and the typed name to the login presenter's registerDevice.
 */
package app.login.actions;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.ConnectionMode2;
import vn.com.cyretro.qlnh.obnodex.model.BranchWithDevice;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.ICallBackInputTextDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;

/**
 * Registers this device under the name typed in the device-name dialog, continuing the licence
 * check it was opened for.
 */
public final class LicenseInputCallback implements ICallBackInputTextDialog {
    /**
     * All five values are set once in the constructor. Registration therefore uses the mode,
     * licence response and branch of the check that opened this dialog.
     */
    public final LoginActivity activity;
    public final ConnectionMode2 loginMode;
    public final LicenseGerResponse response;
    public final BranchWithDevice branchWithDevice;
    public final ICheckLicenseCallback callback;

    public LicenseInputCallback(LoginActivity activity, ConnectionMode2 loginMode, LicenseGerResponse response, BranchWithDevice branchWithDevice, ICheckLicenseCallback callback) {
        this.activity = activity;
        this.loginMode = loginMode;
        this.response = response;
        this.branchWithDevice = branchWithDevice;
        this.callback = callback;
    }

    @Override
    public void onAccept(@NotNull String value) {
        LoginContract.IPresenter presenter = this.activity.getPresenter();
        // With no presenter the typed name is dropped: nothing is registered and callback is never
        // called.
        if (presenter != null) {
            presenter.registerDevice(this.loginMode, this.response, this.branchWithDevice, value, this.callback);
        }
    }
}
