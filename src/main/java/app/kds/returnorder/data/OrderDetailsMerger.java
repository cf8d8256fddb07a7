/*
 * Rx function used by ReturnOrderLoader in flatMap: it takes the detail rows fetched for a batch
 * of orders, wraps them and the orders into result objects, lets the presenter's
 * KitchenOrderBuilder combine them, and emits each built order as its own item.
 */
package app.kds.returnorder.data;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.kitchen.dispatch.KitchenOrderBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderDetailsMerger<T, R> implements Function {
    public final ReturnOrderLoader loader;
    /**
     * The full list handed to the loader, including orders that had no ID and so got no detail
     * rows.
     */
    public final List orderItems;

    @NotNull
    public final Observable<OrderItem> apply(@NotNull List<OrderDetailItem> orderDetailList) {
        Intrinsics.checkNotNullParameter(orderDetailList, "orderDetailList");
        KitchenOrderBuilder mappingOrderData = this.loader.resultHandler.getMappingOrderData();
        Intrinsics.checkNotNullExpressionValue(this.orderItems, "orderItemList");
        OrderDataResult orderDataResult = new OrderDataResult(this.orderItems, new ArrayList());
        List orderDetailItemList = orderDetailList;
        ArrayList arrayList = new ArrayList();
        // An empty built list gives an Observable that completes without emitting anything.
        return Observable.fromIterable(mappingOrderData.buildOrderItems(orderDataResult, new OrderDetailDataResult(orderDetailItemList, arrayList)));
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }

    public OrderDetailsMerger(ReturnOrderLoader loader, List orderItems) {
        this.loader = loader;
        this.orderItems = orderItems;
    }

}
