/*
 * Derives a view type code from an order entry, letting a cancelled status override the order
 * type; entries that are not OrderItem get -1.
 */
package app.orderlist;

import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.OrderTypeWithCancel;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemViewTypeFactory implements TypeFactory {
    public static final OrderItemViewTypeFactory INSTANCE = new OrderItemViewTypeFactory();

    @Override
    public final int typeOf(Object obj) {
        if (obj instanceof OrderItem) {
            OrderItem orderItem = (OrderItem) obj;
            // E.g. a delivery order whose status equals CANCELED's status gets CANCELLED's code,
            // not DELIVERY's.
            if (orderItem.getOrderStatus() == OrderStatus.CANCELED.getStatus()) {
                return OrderTypeWithCancel.CANCELLED.getType();
            }
            return OrderTypeWithCancel.Companion.fromType(orderItem.getOrderType()).getType();
        }
        return -1;
    }
}
