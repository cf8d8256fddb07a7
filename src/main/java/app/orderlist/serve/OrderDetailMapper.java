package app.orderlist.serve;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import io.reactivex.Observable;

/**
 * Builds OrderItems from one order data result together with its fetched detail data.
 */
public final class OrderDetailMapper<T, R> implements Function<OrderDetailDataResult, Observable<OrderItem>> {
    public final OrderDetailLoader loader;
    public final OrderDataResult orderData;

    public OrderDetailMapper(OrderDetailLoader orderDetailLoader, OrderDataResult orderDataResult) {
        this.loader = orderDetailLoader;
        this.orderData = orderDataResult;
    }

    @Override
    @NotNull
    public final Observable<OrderItem> apply(@NotNull OrderDetailDataResult orderDetailDataResult) {
        // The presenter's mapping business combines the original order data with the detail
        // result; the built items are emitted one by one through Observable.fromIterable.
        return Observable.fromIterable(this.loader.owner.getMappingOrderDataBusiness()
                .buildOrderItems(this.orderData, orderDetailDataResult));
    }
}
