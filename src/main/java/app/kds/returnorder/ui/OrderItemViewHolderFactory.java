/*
 * Builds the row view holder for a type number produced by OrderItemTypeFactory. The number is
 * converted back to an OrderTypeWithCancel, and each of the five constants has its own holder
 * class: timed rows for AT_RESTAURANT, the general OrderItemViewHolder for TAKE_AWAY, and
 * delivery, booking and cancelled holders for the rest. Every branch passes the host fragment's
 * context and the parent group to that holder's factory.
 */
package app.kds.returnorder.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import app.kitchen.enums.OrderTypeWithCancel;
import obnodex.ui.orderpreview.classical.BookingOrderViewHolder;
import obnodex.ui.orderpreview.classical.CancelledOrderViewHolder;
import obnodex.ui.orderpreview.classical.DeliveryOrderViewHolder;
import obnodex.ui.orderpreview.classical.OrderItemViewHolder;
import obnodex.ui.orderpreview.classical.TimedOrderViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class OrderItemViewHolderFactory implements ViewHolderFactory {
    public final ReturnOrderFragment host;

    @Override
    public ItemViewHolder viewHolderForType(ViewGroup parent, int type) {
        // A null result here would throw NullPointerException at the switch, and a constant with
        // no case throws NoWhenBranchMatchedException, so each OrderTypeWithCancel value added
        // later needs its own branch.
        OrderTypeWithCancel orderType = OrderTypeWithCancel.Companion.fromType(type);

        switch (orderType) {
            case AT_RESTAURANT:
                TimedOrderViewHolder.Factory timedFactory = TimedOrderViewHolder.factory;
                // Fragment.getContext returns null while the fragment is detached, and that value
                // is passed on unchecked; in each branch only the parent is checked for null.
                Context timedContext = this.host.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
                return timedFactory.create(timedContext, parent);
            case TAKE_AWAY:
                OrderItemViewHolder.Companion takeAwayFactory = OrderItemViewHolder.Companion;
                Context takeAwayContext = this.host.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
                return takeAwayFactory.create(takeAwayContext, parent);
            case DELIVERY:
                DeliveryOrderViewHolder.Factory deliveryFactory = DeliveryOrderViewHolder.factory;
                Context deliveryContext = this.host.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
                return deliveryFactory.create(deliveryContext, parent);
            case BOOKING:
                BookingOrderViewHolder.Factory bookingFactory = BookingOrderViewHolder.factory;
                Context bookingContext = this.host.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
                return bookingFactory.create(bookingContext, parent);
            case CANCELLED:
                CancelledOrderViewHolder.Factory cancelledFactory = CancelledOrderViewHolder.factory;
                Context cancelledContext = this.host.getContext();
                Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
                return cancelledFactory.create(cancelledContext, parent);
            default:
                throw new NoWhenBranchMatchedException();
        }


    }

    public OrderItemViewHolderFactory(ReturnOrderFragment host) {
        this.host = host;
    }
}
