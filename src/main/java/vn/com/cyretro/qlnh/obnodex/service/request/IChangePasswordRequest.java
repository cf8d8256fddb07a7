/*
 * Caller-side password change that takes the old and new passwords as strings and emits the
 * service response once.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IChangePasswordRequest {
    @NotNull
    Single<MISAServiceResponse> changePassword(@NotNull String oldPwd, @NotNull String newPwd);
}
