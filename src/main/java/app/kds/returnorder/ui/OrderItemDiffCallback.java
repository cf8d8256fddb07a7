/*
 * Diff rules for order lists: whether two OrderItems are the same item is decided by comparing a
 * set of their fields, while content equality, and identity when the old item is not an OrderItem,
 * fall back to equals.
 */
package app.kds.returnorder.ui;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemDiffCallback implements DiffCallback {
    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        if (oldItem instanceof OrderItem) {
            if (newItem instanceof OrderItem) {
                OrderItem oldOrder = (OrderItem) oldItem;
                OrderItem newOrder = (OrderItem) newItem;
                if (Intrinsics.areEqual((Object) oldOrder.getOrderID(), (Object) newOrder.getOrderID()) && Intrinsics.areEqual((Object) oldOrder.getBookingID(), (Object) newOrder.getBookingID()) && oldOrder.getOrderType() == newOrder.getOrderType() && Intrinsics.areEqual((Object) oldOrder.getLastChangeInfo(), (Object) newOrder.getLastChangeInfo()) && Intrinsics.areEqual((Object) oldOrder.getTableName(), (Object) newOrder.getTableName()) && Intrinsics.areEqual((Object) oldOrder.getCustomerID(), (Object) newOrder.getCustomerID()) && Intrinsics.areEqual((Object) oldOrder.getCustomerName(), (Object) newOrder.getCustomerName()) && Intrinsics.areEqual((Object) oldOrder.getCustomerTel(), (Object) newOrder.getCustomerTel()) && Intrinsics.areEqual((Object) oldOrder.getShippingAddress(), (Object) newOrder.getShippingAddress()) && Intrinsics.areEqual(oldOrder.getShippingDueDate(), newOrder.getShippingDueDate()) && Intrinsics.areEqual(oldOrder.getModifiedDate(), newOrder.getModifiedDate()) && oldOrder.getWaittingMinutes() == newOrder.getWaittingMinutes()) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            // An OrderItem paired with another type is never the same; for other types, a null old
            // item gives false even when the new item is also null.
            return oldItem != null ? oldItem.equals(newItem) : false;
        }
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        return oldItem != null ? oldItem.equals(newItem) : false;
    }
}
