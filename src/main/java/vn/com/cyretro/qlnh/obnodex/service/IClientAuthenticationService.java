/*
 * Retrofit declarations for mobile login and password reset, each a POST whose request object
 * becomes the body. Both login methods hit the same path and differ only in how the result is
 * delivered: a reactive Single or a plain Call.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.request.ResetPasswordRequest;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginRequest;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;

public interface IClientAuthenticationService {
    @POST("LoginMobileKDSWithPrintVIAPC")
    @NotNull
    Single<LoginResponse> loginMobile(@Body @NotNull LoginRequest request);

    /**
     * The Call does nothing until execute() or enqueue() runs it.
     */
    @POST("LoginMobileKDSWithPrintVIAPC")
    @NotNull
    Call<LoginResponse> loginMobileSync(@Body @NotNull LoginRequest request);

    @POST("ResetPassword")
    @NotNull
    Single<MISAServiceResponse> resetPassword(@Body @NotNull ResetPasswordRequest request);
}
