/*
 * Declares one Retrofit POST to ChangePassword that sends the request object as the body. The
 * Single emits the decoded service response once, or signals the call's error.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.request.ChangPasswordParamRequest;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IChangePasswordService {
    @POST("ChangePassword")
    @NotNull
    Single<MISAServiceResponse> changePassword(@Body @NotNull ChangPasswordParamRequest request);
}
