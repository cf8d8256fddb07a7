/*
 * Declares one Retrofit POST to RegisterDevice that sends the device info as the body and emits
 * the response body as a raw String.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam;

public interface IRegisterDeviceService {
    @POST("RegisterDevice")
    @NotNull
    Single<String> registerDeviceOnline(@Body @NotNull RegisterDeviceInfoParam param);
}
