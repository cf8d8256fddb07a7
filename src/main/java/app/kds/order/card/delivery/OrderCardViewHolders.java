/*
 * Maps a list view type to the order card view holder that draws it. create converts viewType into
 * an ExpandState and dispatches to the matching card's factory. Every card receives the parent,
 * the adapter, the waiting-time handler and the item width. The expanded cards also receive the
 * intrinsic-width and expandable flags; all of them except the booking expanded card also get
 * multiSelectMode, and the collapsed cards get none of these three. NONE is built the same way as
 * the at-restaurant expanded card, so a missing state still yields an expanded dine-in holder.
 */
package app.kds.order.card.delivery;

import android.os.Handler;
import android.view.ViewGroup;

import app.kitchen.enums.ExpandState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.factory.OrderCardVHFactory;

public final class OrderCardViewHolders {
    /**
     * Shared factory instance used to create the card holders.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory implements OrderCardVHFactory {
        public Factory() {
        }

        @Override
        @NotNull
        public BaseOrderCardViewHolder<?> create(@Nullable OnlyAdapter adapter, @NotNull ViewGroup parent, int viewType, @NotNull Handler waitingTimeHandler, double itemWidth, boolean enableIntrinsicCardWidth, boolean isExpandable, boolean multiSelectMode) {
            BaseOrderCardViewHolder<?> viewHolder;
            switch (ExpandState.Companion.fromType(viewType)) {
                case AT_RESTAURANT_COLLAPSE:
                    viewHolder = DineInOrderCard.Companion.create(parent, adapter, waitingTimeHandler, itemWidth);
                    break;
                case TAKE_AWAY_COLLAPSE:
                    viewHolder = TakeAwayOrderCard.Companion.create(parent, adapter, waitingTimeHandler, itemWidth);
                    break;
                case DELIVERY_COLLAPSE:
                    viewHolder = DeliveryOrderCard2.Factory.create(parent, adapter, waitingTimeHandler, itemWidth);
                    break;
                case AT_RESTAURANT_EXPAND:
                    viewHolder = AtRestaurantExpandViewHolder.Companion.create(parent, adapter, waitingTimeHandler, itemWidth, enableIntrinsicCardWidth, isExpandable, multiSelectMode);
                    break;
                case TAKE_AWAY_EXPAND:
                    viewHolder = TakeAwayOrderCard2.Companion.create(parent, adapter, waitingTimeHandler, itemWidth, enableIntrinsicCardWidth, isExpandable, multiSelectMode);
                    break;
                case NONE:
                    viewHolder = AtRestaurantExpandViewHolder.Companion.create(parent, adapter, waitingTimeHandler, itemWidth, enableIntrinsicCardWidth, isExpandable, multiSelectMode);
                    break;
                case DELIVERY_EXPAND:
                    viewHolder = DeliveryOrderCard.Companion.create(parent, adapter, waitingTimeHandler, itemWidth, enableIntrinsicCardWidth, isExpandable, multiSelectMode);
                    break;
                case BOOKING_COLLAPSE:
                    viewHolder = BookingCollapseHolder.Factory.create(parent, adapter, waitingTimeHandler, itemWidth);
                    break;
                case BOOKING_EXPAND:
                    viewHolder = BookingExpandCard.Companion.create(parent, adapter, waitingTimeHandler, itemWidth, enableIntrinsicCardWidth, isExpandable);
                    break;
                // Any state without a case above throws NoWhenBranchMatchedException instead of
                // returning a holder.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return viewHolder;
        }

        /**
         * Takes an unused marker argument and simply runs the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
