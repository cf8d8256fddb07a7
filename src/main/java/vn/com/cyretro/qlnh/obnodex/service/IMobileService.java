/*
 * Retrofit POST declarations for kitchen inventory quantities, purchase data and order status
 * updates, each sending its argument as the JSON body. The two inventory calls return the raw
 * String body, and the rest return the decoded service response.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParamString;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IMobileService {
    /**
     * The method names say WelriRelItem while the paths say GetQuantityInventoryItemFromKitchen,
     * and only the annotation path reaches the server.
     */
    @POST("GetQuantityInventoryItemFromKitchen")
    @NotNull
    Single<String> getWelriRelItem(@Body @NotNull GetWelriRelItemParamWrapper request);

    @POST("GetQuantityInventoryItemFromKitchenDetail")
    @NotNull
    Single<String> getWelriRelItemDetail(@Body @NotNull GetQuantityInventoryItemDetailFromKitchenParamWrapper request);

    @POST("PostDataPURequest")
    @NotNull
    Single<MISAServiceResponse> postDataPURequest(@Body @NotNull PUPostDataParam request);

    @POST("UpdateOrderDeatailStatusForKDS")
    @NotNull
    Single<MISAServiceResponse> updateOrderDetailStatus(@Body @NotNull UpdateOrderDetailStatusParam request);

    /**
     * IMobileRequest takes this same request type in updateOrderOnlineWhenServeAll and has no
     * method of this name.
     */
    @POST("UpdateStatusOrderOnline")
    @NotNull
    Single<MISAServiceResponse> updateOrderOnlineStatus(@Body @NotNull UpdateOrderOnlineStatusParamString request);
}
