/*
 * Retrofit declarations for reading and sending feedback. The two relative paths sit under
 * different .svc prefixes, and both resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest;

public interface IFeedBackService {
    /**
     * The response body is delivered as a plain String.
     */
    @GET("services/feedbackservice.svc/json/GetCustomerFeedbackLink")
    @NotNull
    Single<String> getHistoryFeedback(@Query("username") @NotNull String username, @Query("userapp") @NotNull String userapp);

    @POST("CUVOService.svc/json/InsertFeedback")
    @NotNull
    Single<JSONObject> sendFeedback(@Body @NotNull SendFeedBackParamRequest request);

}
