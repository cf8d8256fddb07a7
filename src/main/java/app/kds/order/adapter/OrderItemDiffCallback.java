/*
 * Decides item identity and content equality for a list diff. Two order items count as the same
 * item when the owner's item store reports no change between their mapping view detail lists.
 * Every other pairing falls back to equals.
 */
package app.kds.order.adapter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemDiffCallback implements DiffCallback {

    public final OrderItemDetailDialog owner;

    public OrderItemDiffCallback(OrderItemDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean areItemsTheSame(@Nullable Object old, @Nullable Object _new) {
        if (old instanceof OrderItem) {
            if (_new instanceof OrderItem) {
                List<Object> oldOptionList = ((OrderItem) old).getMappingViewItemDetailList();
                List<Object> newOptionList = ((OrderItem) _new).getMappingViewItemDetailList();
                // For order items, identity ignores equals: the store's hasChanged check on the
                // two option lists alone decides it.
                return !owner.getItemStore().hasChanged(oldOptionList, newOptionList);
            } else {
                // An order item never matches an entry that is not an order item.
                return false;
            }
        } else {
            // A null old entry never matches; otherwise equals decides, just as it does for
            // contents.
            return old != null && old.equals(_new);
        }
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object old, @Nullable Object _new) {
        // Content equality is plain equals, so a null old value always counts as different.
        return old != null && old.equals(_new);
    }
}
