/*
 * Caller-side license lookup by hardware ID, with the same three arguments in the same order as
 * ILicenseServiceClientService.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;

public interface ILicenseServiceClientRequest {
    @NotNull
    Single<LicenseGerResponse> getLicenseObjectDeviceManagerInfo(@NotNull String hardwareId, int deviceType, int produceType);
}
