/*
 * Model behind the return-order screen: status updates go to the remote API, while order lists and
 * detail rows come from local data layers through FetchRecentOrdersTask and FetchOrderDetailsTask,
 * wrapped with Observable.fromCallable so each query runs only on subscription. The branch's
 * national setting comes from PermissionManager, the selected kitchen is decoded from a cached
 * JSON string, and marking an order's details served is handed to a coroutine helper.
 */
package app.kds.returnorder.data;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.PermissionManager;
import app.kitchen.enums.Language2;
import app.kitchen.enums.SendStatus;
import app.service.client.ApiProvider;
import app.util.AppCache;

import app.util.DeviceHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class ReturnOrderModel implements IReturnOrderContract.IModel {
    @Override @NotNull
    public Single<MISAServiceResponse> requestUpdateOrderDetailByStatus(@NotNull String orderID, @NotNull SendStatus orderDetailStatusExpected) {
        Intrinsics.checkNotNullParameter(orderID, "orderID");
        Intrinsics.checkNotNullParameter(orderDetailStatusExpected, "orderDetailStatusExpected");
        // The request body pairs the order ID with the status's type code from
        // SendStatus.getType().
        return ApiProvider.Companion.getOrCreateInstance().updateOrderDetailStatus(
                new UpdateOrderDetailStatusParam(orderID, orderDetailStatusExpected.getType()));
    }

    @Override @NotNull
    public Observable<List<OrderItem>> fetchOrderData(@NotNull Language2 eNational, @NotNull Kitchen kitchenSelected) {
        Intrinsics.checkNotNullParameter(eNational, "eNational");
        Intrinsics.checkNotNullParameter(kitchenSelected, "kitchenSelected");
        // E.g. at 20:00 GMT the cutoff becomes 08:00 the same day, and at 05:00 it becomes 17:00
        // the previous day.
        Calendar calendar = DeviceHelper.Companion.getGmtCalendar();
        calendar.setTime(new Date());
        // field 11 is HOUR_OF_DAY: look back 12 hours
        calendar.add(11, -12);
        // The cutoff is fixed now, when fetchOrderData is called, even though the query itself
        // waits for subscription.
        Observable observable = Observable.fromCallable(new FetchRecentOrdersTask(calendar));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …)\n            )\n        }");
        return observable;
    }

    @Override
    @NotNull
    public Observable<List<OrderDetailItem>> fetchOrderDetailData(@NotNull Language2 eNational, @NotNull String strOrderIDList) {
        Intrinsics.checkNotNullParameter(eNational, "eNational");
        Intrinsics.checkNotNullParameter(strOrderIDList, "strOrderIDList");
        Observable observable = Observable.fromCallable(new FetchOrderDetailsTask(strOrderIDList));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …t\n            )\n        }");
        return observable;
    }

    @Override
    @NotNull
    public Language2 getNationalOfBranch() {
        // Read from PermissionManager on every call; this model keeps no copy.
        return PermissionManager.Companion.getInstance().getNational();
    }

    @Override
    @Nullable
    public Kitchen getKitchenSelected() {
        Kitchen kitchen = null;
        // With no cached entry under this key the method returns null; otherwise the JSON is
        // parsed with the shared Gson instance.
        String syncKitchenSelected = AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected");
        if (syncKitchenSelected != null) {
            Object fromJson = GsonHelper.getSharedGson().fromJson(syncKitchenSelected, Kitchen.class);
            // Malformed JSON throws from fromJson, and a JSON null literal makes fromJson return
            // null so this check throws.
            Intrinsics.checkNotNullExpressionValue(fromJson, "GsonHelper.getSharedGson()…Json(this, T::class.java)");
            kitchen = (Kitchen) fromJson;
        }
        return kitchen;
    }

    /**
     * Per Kotlin's suspend calling convention this returns either the Boolean result or the
     * coroutine-suspended marker, so Java callers must handle both.
     */
    @Override
    @Nullable
    public Object updateOrderDetailServedByOrderID(@NotNull String orderId, @NotNull Continuation<? super Boolean> continuation) {
        // Suspending entry point: the Boolean result arrives through the continuation. The work
        // for the given order ID runs in loadCacheValueCoroutine, on the IO dispatcher.
        return LoadCacheValueCoroutineKt.loadCacheValueCoroutine(orderId, continuation);
    }

}
