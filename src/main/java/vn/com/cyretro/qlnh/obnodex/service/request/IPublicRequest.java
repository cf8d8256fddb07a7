package vn.com.cyretro.qlnh.obnodex.service.request;

import f.b.s;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

/**
 * One-to-one with IPublicService, with the same parameter and return types.
 */
public interface IPublicRequest {
    @NotNull
    s<LicenseGerResponse> getLicenseObjectInfoWithHardwareID(@NotNull GetLicenseObjectInfoParam param);

    @NotNull
    s<MISAServiceResponse> updateDeviceManagement(@NotNull UpdateDeviceManagementParam param);
}
