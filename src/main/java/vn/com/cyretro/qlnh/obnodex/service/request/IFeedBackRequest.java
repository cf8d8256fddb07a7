/*
 * Caller-side feedback sending and feedback history lookup.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest;

public interface IFeedBackRequest {
    @NotNull
    Single<JSONObject> sendFeedback(@NotNull SendFeedBackParamRequest jsonObject);

    /**
     * Takes userApp before username, the reverse of IFeedBackService.getHistoryFeedback, and adds
     * a checkCode that the service method has no parameter for.
     */
    @NotNull
    Single<String> getHistoryFeedback(@NotNull String userApp, @NotNull String username, @NotNull String checkCode);
}
