/*
 * Creates the view holder for a view type code. The code is mapped to an OrderTypeWithCancel
 * value, and each of its five values selects its own holder class, which is created with the
 * fragment's context and the parent group.
 */
package app.orderlist;

import android.content.Context;
import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import app.kitchen.enums.OrderTypeWithCancel;
import obnodex.ui.orderpreview.classical.BookingOrderViewHolder;
import obnodex.ui.orderpreview.classical.CancelledOrderViewHolder;
import obnodex.ui.orderpreview.classical.DeliveryOrderViewHolder;
import obnodex.ui.orderpreview.classical.OrderItemBaseViewHolder;
import obnodex.ui.orderpreview.classical.OrderItemViewHolder;
import obnodex.ui.orderpreview.classical.TimedOrderViewHolder;

import kotlin.NoWhenBranchMatchedException;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class OrderItemViewHolderFactory implements ViewHolderFactory {
    public final OrderListFragment fragment;

    @Override
    public final ItemViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        // viewType is read through OrderTypeWithCancel.fromType, so it must be one of that enum's
        // type codes, such as those OrderItemViewTypeFactory returns.
        OrderTypeWithCancel orderType = OrderTypeWithCancel.Companion.fromType(viewType);
        OrderItemBaseViewHolder viewHolder;
        // Each call builds a new holder; nothing is cached or reused here.
        switch (orderType) {
            case AT_RESTAURANT: {
                // AT_RESTAURANT and TAKE_AWAY are the cases whose holder classes are not named
                // after their type: TimedOrderViewHolder here, and OrderItemViewHolder below.
                TimedOrderViewHolder.Factory companion = TimedOrderViewHolder.factory;
                // getContext returns null while the fragment is not attached to a host, and that
                // null is passed to create unchanged.
                Context context = this.fragment.getContext();
                viewHolder = companion.create(context, parent);
                break;
            }
            case TAKE_AWAY: {
                // This holder is reached through Companion, while the other four use a static
                // factory field; all of them take the same context and parent.
                OrderItemViewHolder.Companion companion = OrderItemViewHolder.Companion;
                Context context = this.fragment.getContext();
                viewHolder = companion.create(context, parent);
                break;
            }
            case DELIVERY: {
                DeliveryOrderViewHolder.Factory companion = DeliveryOrderViewHolder.factory;
                Context context = this.fragment.getContext();
                viewHolder = companion.create(context, parent);
                break;
            }
            case BOOKING: {
                BookingOrderViewHolder.Factory companion = BookingOrderViewHolder.factory;
                Context context = this.fragment.getContext();
                viewHolder = companion.create(context, parent);
                break;
            }
            case CANCELLED: {
                // When codes come from OrderItemViewTypeFactory, CANCELLED follows the order
                // status, so a cancelled order of any type gets this holder.
                CancelledOrderViewHolder.Factory companion = CancelledOrderViewHolder.factory;
                Context context = this.fragment.getContext();
                viewHolder = companion.create(context, parent);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    public OrderItemViewHolderFactory(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
