/*
 * Caller-side device registration that emits the raw response String.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam;

public interface IRegisterDeviceRequest {
    @NotNull
    Single<String> registerDeviceOnline(@NotNull RegisterDeviceInfoParam filler);
}
