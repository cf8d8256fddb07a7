package vn.com.cyretro.qlnh.obnodex.service.request;

import f.b.s;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParamString;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IMobileRequest {
    /**
     * Names follow IMobileService methods, not its server paths.
     */
    @NotNull
    s<String> getWelriRelItem(@NotNull GetWelriRelItemParamWrapper request);

    @NotNull
    s<String> getWelriRelItemDetail(@NotNull GetQuantityInventoryItemDetailFromKitchenParamWrapper request);

    /**
     * Takes the same param type as IMobileService.updateOrderOnlineStatus under a different name.
     */
    @NotNull
    s<MISAServiceResponse> updateOrderOnlineWhenServeAll(@NotNull UpdateOrderOnlineStatusParamString request);

    @NotNull
    s<MISAServiceResponse> postDataPURequest(@NotNull PUPostDataParam request);

    @NotNull
    s<MISAServiceResponse> updateOrderDetailStatus(@NotNull UpdateOrderDetailStatusParam request);

}
