/*
 * Chooses a row type for each order. Canceled orders map to the CANCELLED type whatever their
 * order type, other OrderItems take the type resolved from their order type, and any other object
 * gets -1.
 */
package app.kds.returnorder.ui;

import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.OrderTypeWithCancel;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemTypeFactory implements TypeFactory {
    public static final OrderItemTypeFactory INSTANCE = new OrderItemTypeFactory();

    @Override
    public final int typeOf(Object item) {

        if (item instanceof OrderItem) {
            OrderItem order = (OrderItem) item;

            if (order.getOrderStatus() == OrderStatus.CANCELED.getStatus()) {

                return OrderTypeWithCancel.CANCELLED.getType();
            } else {

                return OrderTypeWithCancel.Companion.fromType(order.getOrderType()).getType();
            }
        } else {
            return -1;
        }
    }
}
