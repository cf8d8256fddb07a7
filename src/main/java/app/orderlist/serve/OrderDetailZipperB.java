/*
 * BiFunction that packs its first list as the order details and its second list as the booking
 * details into a new OrderDetailDataResult. It has no state, so the shared INSTANCE can be reused
 * as a zip combiner.
 */
package app.orderlist.serve;

import java.util.List;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class OrderDetailZipperB<T1, T2, R> implements BiFunction<List<OrderDetailItem>,
        List<OrderDetailItem>, OrderDetailDataResult> {

    public static final OrderDetailZipperB INSTANCE = new OrderDetailZipperB<>();

    public OrderDetailZipperB() {
    }

    @Override
    @NotNull
    public final OrderDetailDataResult apply(@NotNull List<OrderDetailItem> orderDetailList,
                                             @NotNull List<OrderDetailItem> bookingDetailList) {
        return new OrderDetailDataResult(orderDetailList, bookingDetailList);
    }
}
