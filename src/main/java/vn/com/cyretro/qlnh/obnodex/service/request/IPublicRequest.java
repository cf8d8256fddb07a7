/*
 * Caller-side license lookup and device-management update, taking the same parameter objects and
 * returning the same types as IPublicService.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IPublicRequest {
    @NotNull
    Single<LicenseGerResponse> getLicenseObjectInfoWithHardwareID(@NotNull GetLicenseObjectInfoParam param);

    @NotNull
    Single<MISAServiceResponse> updateDeviceManagement(@NotNull UpdateDeviceManagementParam param);
}
