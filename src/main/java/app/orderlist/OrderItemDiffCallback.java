/*
 * Answers the two questions of a list diff: whether two entries are the same item, and whether
 * their contents are equal.
 */
package app.orderlist;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItemDiffCallback implements DiffCallback {
    @Override
    public boolean areContentsTheSame(@Nullable Object obj, @Nullable Object obj2) {
        // A null first entry is never equal, even when the second is also null; otherwise the
        // first entry's equals decides.
        return obj != null && obj.equals(obj2);
    }

    @Override
    public boolean areItemsTheSame(@Nullable Object obj, @Nullable Object obj2) {
        boolean z = false;
        // Entries that are not OrderItem fall back to equals, and an OrderItem paired with
        // anything else is never the same item.
        if (!(obj instanceof OrderItem)) {
            return obj != null && obj.equals(obj2);
        } else {
            if (obj2 instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) obj;
                // All twelve fields must match, compared null-safely so that two nulls count as
                // equal. A change in any of them, for example a new modified date or waiting
                // minutes going from 5 to 6, makes the pair count as different items rather than
                // as one item with changed contents.
                if (Intrinsics.areEqual((Object) orderItem.getOrderID(), (Object) ((OrderItem) obj2).getOrderID()) && Intrinsics.areEqual((Object) orderItem.getBookingID(), (Object) ((OrderItem) obj2).getBookingID()) && orderItem.getOrderType() == ((OrderItem) obj2).getOrderType() && Intrinsics.areEqual((Object) orderItem.getLastChangeInfo(), (Object) ((OrderItem) obj2).getLastChangeInfo()) && Intrinsics.areEqual((Object) orderItem.getTableName(), (Object) ((OrderItem) obj2).getTableName()) && Intrinsics.areEqual((Object) orderItem.getCustomerID(), (Object) ((OrderItem) obj2).getCustomerID()) && Intrinsics.areEqual((Object) orderItem.getCustomerName(), (Object) ((OrderItem) obj2).getCustomerName()) && Intrinsics.areEqual((Object) orderItem.getCustomerTel(), (Object) ((OrderItem) obj2).getCustomerTel()) && Intrinsics.areEqual((Object) orderItem.getShippingAddress(), (Object) ((OrderItem) obj2).getShippingAddress()) && Intrinsics.areEqual(orderItem.getShippingDueDate(), ((OrderItem) obj2).getShippingDueDate()) && Intrinsics.areEqual(orderItem.getModifiedDate(), ((OrderItem) obj2).getModifiedDate()) && orderItem.getWaittingMinutes() == ((OrderItem) obj2).getWaittingMinutes()) {
                    z = true;
                }
            }
            return z;
        }
    }
}
