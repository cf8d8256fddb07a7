/*
 * Kotlin one-argument function that maps an order detail item to its order detail ID, passing it
 * through CollectionUtilsKt.orEmpty before returning it.
 */
package app.sync.kitchen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class OrderDetailItemIdKeyFunction
extends Lambda<String> implements Function1<OrderDetailItem, String> {
    /**
     * One shared instance; the function keeps no state.
     */
    public static final OrderDetailItemIdKeyFunction INSTANCE = new OrderDetailItemIdKeyFunction();

    public OrderDetailItemIdKeyFunction() {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull OrderDetailItem orderDetailItem) {
        return CollectionUtilsKt.orEmpty(orderDetailItem.getOrderDetailID());
    }
}
