/*
 * Maps list entries to integer view types. An order item's order type selects one of four expanded
 * ExpandState types, and any other entry gets -1. INSTANCE is a single shared instance with no
 * state.
 */
package app.kds.order.adapter;

import kotlin.NoWhenBranchMatchedException;

import app.kitchen.enums.ExpandState;
import app.kitchen.enums.OrderType;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemTypeFactory implements TypeFactory {

    public static final OrderItemTypeFactory INSTANCE = new OrderItemTypeFactory();

    @Override
    public int typeOf(Object item) {
        // Delegates to resolveType, so both methods give the same result.
        return resolveType(item);
    }

    public final int resolveType(Object item) {
        if (item instanceof OrderItem) {
            // fromType converts the item's raw order type; the four cases cover the handled
            // constants, and any other constant throws NoWhenBranchMatchedException.
            switch (OrderType.Companion.fromType(((OrderItem) item).getOrderType())) {
                case AT_RESTAURANT:
                    return ExpandState.AT_RESTAURANT_EXPAND.getType();
                case DELIVERY:
                    return ExpandState.DELIVERY_EXPAND.getType();
                case TAKE_AWAY:
                    return ExpandState.TAKE_AWAY_EXPAND.getType();
                case BOOKING:
                    return ExpandState.BOOKING_EXPAND.getType();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Non-order entries get -1, including null, because instanceof is false for null.
        return -1;
    }
}
