/*
 * Maps an order detail item to a string key: the item's order detail ID, or its booking detail ID
 * when the order detail ID is null, passed through orEmpty. The class holds no state, so the
 * shared INSTANCE can serve every caller.
 */
package app.kitchen.dispatch;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class OrderDetailKeyFunction extends Lambda<String> implements Function1<OrderDetailItem, String> {
    public static final OrderDetailKeyFunction INSTANCE = new OrderDetailKeyFunction();

    public OrderDetailKeyFunction() {
        // A Kotlin Lambda is built with its arity, which is 1 here because invoke takes one
        // argument.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull OrderDetailItem orderDetailItem) {
        String str = "it";
        // A null item throws here, before either ID getter is called.
        Intrinsics.checkParameterIsNotNull(orderDetailItem, str);
        String orderDetailID = orderDetailItem.getOrderDetailID();
        // The fallback depends only on null: ID "A1" gives "A1"; a null ID with booking ID "B7"
        // gives "B7"; an empty ID "" is kept and the booking ID is ignored.
        return CollectionUtilsKt.orEmpty(orderDetailID == null ? orderDetailItem.getBookingDetailID() : orderDetailID);
    }
}
