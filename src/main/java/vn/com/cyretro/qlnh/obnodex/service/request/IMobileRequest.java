/*
 * Caller-side kitchen inventory, purchase data and order status calls, each taking the same
 * request type as its IMobileService counterpart. The two inventory reads return the raw String
 * body.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParamString;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IMobileRequest {
    @NotNull
    Single<String> getWelriRelItem(@NotNull GetWelriRelItemParamWrapper request);

    @NotNull
    Single<String> getWelriRelItemDetail(@NotNull GetQuantityInventoryItemDetailFromKitchenParamWrapper request);

    /**
     * Named differently from IMobileService.updateOrderOnlineStatus, which is the only method
     * there taking the same UpdateOrderOnlineStatusParamString.
     */
    @NotNull
    Single<MISAServiceResponse> updateOrderOnlineWhenServeAll(@NotNull UpdateOrderOnlineStatusParamString request);

    @NotNull
    Single<MISAServiceResponse> postDataPURequest(@NotNull PUPostDataParam request);

    @NotNull
    Single<MISAServiceResponse> updateOrderDetailStatus(@NotNull UpdateOrderDetailStatusParam request);

}
