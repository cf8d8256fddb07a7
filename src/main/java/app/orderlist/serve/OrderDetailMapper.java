package app.orderlist.serve;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Builds OrderItems from one order data result together with its fetched detail data.
 */
public final class OrderDetailMapper<T, R> implements Function<OrderDetailDataResult, f.b.n<OrderItem>> {
    public final OrderDetailLoader loader;
    public final OrderDataResult orderData;

    public OrderDetailMapper(OrderDetailLoader orderDetailLoader, OrderDataResult orderDataResult) {
        this.loader = orderDetailLoader;
        this.orderData = orderDataResult;
    }

    @Override
    @NotNull
    public final f.b.n<OrderItem> apply(@NotNull OrderDetailDataResult orderDetailDataResult) {
        // The presenter's mapping business combines the original order data with the detail
        // result; the built items are passed to f.b.n.a.
        return f.b.n.a(OrderListPresenter.getMappingOrderDataBusiness(this.loader.owner)
                .buildOrderItems(this.orderData, orderDetailDataResult));
    }
}
