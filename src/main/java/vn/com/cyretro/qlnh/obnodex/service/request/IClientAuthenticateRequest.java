package vn.com.cyretro.qlnh.obnodex.service.request;

import f.b.s;

import k.b_2;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;

/**
 * pin and deviceId feed both login calls; loginMobileSync differs only in its return wrapper.
 */
public interface IClientAuthenticateRequest {
    @NotNull
    s<LoginResponse> loginMobile(@NotNull String pin, @NotNull String deviceId);

    @NotNull
    b_2<LoginResponse> loginMobileSync(@NotNull String pin, @NotNull String deviceId);

    @NotNull
    s<MISAServiceResponse> resetPassword(@NotNull String organizationID);
}
