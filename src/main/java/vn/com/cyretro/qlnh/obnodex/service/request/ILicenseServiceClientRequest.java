package vn.com.cyretro.qlnh.obnodex.service.request;

import f.b.s;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;

public interface ILicenseServiceClientRequest {
    /**
     * Same argument order as ILicenseServiceClientService.
     */
    @NotNull
    s<LicenseGerResponse> getLicenseObjectDeviceManagerInfo(@NotNull String hardwareId, int deviceType, int produceType);
}
