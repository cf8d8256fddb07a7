/*
 * Declares a Retrofit GET for license info looked up by hardware ID.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;

public interface ILicenseServiceClientService {

    /**
     * All three arguments travel as query parameters, with the ints written as decimal text.
     * IPublicService reaches the same path by POST with a body instead.
     */
    @GET("GetLicenseObjectInfoWithHardwareID")
    @NotNull
    Single<LicenseGerResponse> getLicenseObjectDeviceManagerInfo(@Query("hardwareID") @NotNull String hardwareId,
                                                            @Query("deviceType") int deviceType,
                                                            @Query("produceType") int produceType);
}
