/*
 * Turns an order detail item into a key string: its order detail ID when that ID is not null,
 * otherwise its booking detail ID, passed through orEmpty. INSTANCE is one shared stateless
 * function object.
 */
package app.kitchen.dispatch;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class OrderDetailKeyFunctionCopy extends Lambda<String> implements Function1<OrderDetailItem, String> {
    public static final OrderDetailKeyFunctionCopy INSTANCE = new OrderDetailKeyFunctionCopy();

    public OrderDetailKeyFunctionCopy() {
        // Passes the function's arity, one parameter, to the Kotlin Lambda base.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull OrderDetailItem orderDetailItem) {
        String str = "it";
        // Throws on a null item, so the getters below never see null.
        Intrinsics.checkParameterIsNotNull(orderDetailItem, str);
        String orderDetailID = orderDetailItem.getOrderDetailID();
        // Example: IDs (null, "B7") give "B7"; IDs ("A1", "B7") give "A1".
        return CollectionUtilsKt.orEmpty(orderDetailID == null ? orderDetailItem.getBookingDetailID() : orderDetailID);
    }
}
