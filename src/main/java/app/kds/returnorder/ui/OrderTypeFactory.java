/*
 * Maps list data to view types for the return-order list. An OrderItem gets the ExpandState type
 * code for its order type: the EXPAND variant when the fragment reports compact layout and the
 * COLLAPSE variant otherwise. Any other data gets -1.
 */
package app.kds.returnorder.ui;

import kotlin.NoWhenBranchMatchedException;

import app.kitchen.enums.ExpandState;
import app.kitchen.enums.OrderType;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderTypeFactory implements TypeFactory {
    public final ReturnOrderFragment fragment;

    @Override
    public final int typeOf(Object data) {
        boolean isCompactLayout;
        if (data instanceof OrderItem) {
            // Compact layout is read on every call, so a switch takes effect for rows typed after
            // it.
            isCompactLayout = this.fragment.getCompactLayout();
            if (isCompactLayout) {
                // E.g. a TAKE_AWAY order in compact layout gets TAKE_AWAY_EXPAND's type; out of
                // compact layout it would get TAKE_AWAY_COLLAPSE's.
                switch (OrderType.Companion.fromType(((OrderItem) data).getOrderType())) {
                    case AT_RESTAURANT:
                        return ExpandState.AT_RESTAURANT_EXPAND.getType();
                    case TAKE_AWAY:
                        return ExpandState.TAKE_AWAY_EXPAND.getType();
                    case DELIVERY:
                        return ExpandState.DELIVERY_EXPAND.getType();
                    case BOOKING:
                        return ExpandState.BOOKING_EXPAND.getType();
                    // Any other OrderType constant throws here rather than getting a default type.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            switch (OrderType.Companion.fromType(((OrderItem) data).getOrderType())) {
                case AT_RESTAURANT:
                    return ExpandState.AT_RESTAURANT_COLLAPSE.getType();
                case TAKE_AWAY:
                    return ExpandState.TAKE_AWAY_COLLAPSE.getType();
                case DELIVERY:
                    return ExpandState.DELIVERY_COLLAPSE.getType();
                case BOOKING:
                    return ExpandState.BOOKING_COLLAPSE.getType();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Also reached for null, since instanceof is false for null.
        return -1;
    }

    public OrderTypeFactory(ReturnOrderFragment fragment) {
        this.fragment = fragment;
    }

}
