/*
 * Caller-side login and password reset that take a PIN, a device ID or an organization ID rather
 * than request objects. The login pair mirrors the Single and Call forms of
 * IClientAuthenticationService.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;

public interface IClientAuthenticateRequest {
    @NotNull
    Single<LoginResponse> loginMobile(@NotNull String pin, @NotNull String deviceId);

    @NotNull
    Call<LoginResponse> loginMobileSync(@NotNull String pin, @NotNull String deviceId);

    @NotNull
    Single<MISAServiceResponse> resetPassword(@NotNull String organizationID);
}
