/*
 * Reports a license check: onSuccess with a non-null LicenseGerResponse, or onError without
 * detail.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login.callback;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;

public interface ICallbackCheckLicenseResponse {
    void onSuccess(@NotNull LicenseGerResponse data);
    void onError();
}
