/*
 * Keys an order detail item by its order detail ID, falling back to its booking detail ID only
 * when the first is null, with the result passed through orEmpty. The stateless shared INSTANCE
 * can be reused everywhere.
 */
package app.kitchen.dispatch;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

// same as OrderDetailKeyFunction
public final class OrderDetailKeyFunctionAlt extends Lambda<String> implements Function1<OrderDetailItem, String> {
    public static final OrderDetailKeyFunctionAlt INSTANCE = new OrderDetailKeyFunctionAlt();

    public OrderDetailKeyFunctionAlt() {
        // Arity 1 matches the single argument of invoke.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull OrderDetailItem orderDetailItem) {
        String str = "it";
        // A null argument throws before any field is read.
        Intrinsics.checkParameterIsNotNull(orderDetailItem, str);
        String orderDetailID = orderDetailItem.getOrderDetailID();
        // Only null triggers the fallback. An empty order detail ID is returned as it is. A null
        // order detail ID with booking ID "B7" yields "B7".
        return CollectionUtilsKt.orEmpty(orderDetailID == null ? orderDetailItem.getBookingDetailID() : orderDetailID);
    }
}
