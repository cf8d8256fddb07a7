/*
 * Retrofit POST declarations for reading license info by hardware ID and for updating
 * device-management records, each sending its parameter object as the body.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IPublicService {
    /**
     * Shares its path with ILicenseServiceClientService's GET, which sends the lookup values as
     * query parameters rather than in a body.
     */
    @POST("GetLicenseObjectInfoWithHardwareID")
    @NotNull
    Single<LicenseGerResponse> getLicenseObjectInfoWithHardwareID(@Body @NotNull GetLicenseObjectInfoParam param);

    @POST("UpdateDeviceManagement")
    @NotNull
    Single<MISAServiceResponse> updateDeviceManagement(@Body @NotNull UpdateDeviceManagementParam param);

}
