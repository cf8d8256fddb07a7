/*
 * Two-argument function on an order item and a detail wrapper. Its typed invoke has an empty body,
 * so calling it has no effect beyond returning Unit. INSTANCE is one shared instance.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemDetailConsumer extends Lambda implements Function2 {
    public static final OrderItemDetailConsumer INSTANCE = new OrderItemDetailConsumer();

    public OrderItemDetailConsumer() {
        super(2);
    }

    public final void invoke(@NotNull OrderItem orderItem, @NotNull OrderDetailItemWrapper orderDetailItemWrapper) {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Both arguments are cast first, so wrong types throw ClassCastException before the typed
        // overload is reached.
        invoke((OrderItem) o, (OrderDetailItemWrapper) o2);
        return Unit.INSTANCE;
    }
}
