/*
 * Maps an order entry to a view type code from its order type and the fragment's display mode.
 * Grid mode selects the expanded variant of each of the four order types; otherwise the collapsed
 * variant is used. Entries that are not OrderItem get -1.
 */
package app.orderlist;

import app.kitchen.enums.ExpandState;
import app.kitchen.enums.OrderType;
import kotlin.NoWhenBranchMatchedException;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemTypeFactory implements TypeFactory {
    public final OrderListFragment fragment;

    @Override
    public final int typeOf(Object obj) {
        int expandState;
        if (!(obj instanceof OrderItem)) {
            return -1;
        }
        // isGridMode is read on every call, so the same order gets a different code after the mode
        // changes; e.g. a delivery order gets DELIVERY_EXPAND's code in grid mode and
        // DELIVERY_COLLAPSE's code otherwise.
        if (this.fragment.isGridMode()) {
            // Only the order type is read here. The order status plays no part, so an order with a
            // cancelled status still gets its type's code.
            OrderType orderType = OrderType.Companion.fromType(((OrderItem) obj).getOrderType());
            switch (orderType) {
                case DELIVERY:
                    expandState = ExpandState.DELIVERY_EXPAND.getType();
                    return expandState;
                case BOOKING:
                    expandState = ExpandState.BOOKING_EXPAND.getType();
                    return expandState;
                case TAKE_AWAY:
                    expandState = ExpandState.TAKE_AWAY_EXPAND.getType();
                    return expandState;
                case AT_RESTAURANT:
                    expandState = ExpandState.AT_RESTAURANT_EXPAND.getType();
                    return expandState;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        OrderType orderType2 = OrderType.Companion.fromType(((OrderItem) obj).getOrderType());
        switch (orderType2) {
            case DELIVERY:
                expandState = ExpandState.DELIVERY_COLLAPSE.getType();
                return expandState;
            case BOOKING:
                expandState = ExpandState.BOOKING_COLLAPSE.getType();
                return expandState;
            case TAKE_AWAY:
                expandState = ExpandState.TAKE_AWAY_COLLAPSE.getType();
                return expandState;
            case AT_RESTAURANT:
                expandState = ExpandState.AT_RESTAURANT_COLLAPSE.getType();
                return expandState;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public OrderItemTypeFactory(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
