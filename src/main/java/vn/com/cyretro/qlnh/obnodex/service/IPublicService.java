package vn.com.cyretro.qlnh.obnodex.service;

import f.b.s;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IPublicService {
    /**
     * Same path as ILicenseServiceClientService, but this one POSTs a GetLicenseObjectInfoParam
     * body. Both decode to LicenseGerResponse.
     */
    @POST("GetLicenseObjectInfoWithHardwareID")
    @NotNull
    s<LicenseGerResponse> getLicenseObjectInfoWithHardwareID(@Body @NotNull GetLicenseObjectInfoParam param);

    /**
     * Returns the shared MISAServiceResponse envelope.
     */
    @POST("UpdateDeviceManagement")
    @NotNull
    s<MISAServiceResponse> updateDeviceManagement(@Body @NotNull UpdateDeviceManagementParam param);

}
