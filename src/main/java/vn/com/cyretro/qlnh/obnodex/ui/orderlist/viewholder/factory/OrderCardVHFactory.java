/*
 * Factory contract for building order-card view holders, plus a static helper that fills in
 * default flag values. Callers either implement create directly or go through
 * CreateDefaults.create, which reads a bit mask and forwards to the factory's own create with the
 * chosen flags.
 */
package vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.factory;

import android.os.Handler;
import android.view.ViewGroup;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;

public interface OrderCardVHFactory {
    @NotNull
    BaseOrderCardViewHolder<?> create(@Nullable OnlyAdapter onlyAdapter,
                                      @NotNull ViewGroup viewGroup, int viewType,
                                      @NotNull Handler timerHandler, double layoutScale,
                                      boolean isEnableTimer, boolean isRevertQuantity, boolean isTableNameVisible);

    final class CreateDefaults{
        // Bits 0x40 and 0x80 of the mask select the default (false) for the last two flags
        public static BaseOrderCardViewHolder create(OrderCardVHFactory orderCardVHFactory,
                                                     OnlyAdapter onlyAdapter,
                                                     ViewGroup viewGroup, int i,
                                                     Handler handler, double v,
                                                     boolean isEnableTimer, boolean isRevertQuantity,
                                                     boolean isTableNameVisible, int mask, Object context) {
            // A non-null trailing argument is rejected before any view holder is built, so this
            // helper only supports the plain forwarding call.
            if (context != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
            }
            // Example: mask 0x40 with isRevertQuantity true forwards false, while mask 0 forwards
            // both flags unchanged. isEnableTimer and the other arguments are always passed
            // through, and mask bits other than these two have no effect.
            return orderCardVHFactory.create(
                    onlyAdapter,
                    viewGroup, i,
                    handler, v,
                    isEnableTimer,
                    (mask & 0x40) != 0 ? false : isRevertQuantity,
                    (mask & 0x80) != 0 ? false : isTableNameVisible
            );
        }
    }
}
