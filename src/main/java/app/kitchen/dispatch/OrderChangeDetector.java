/*
 * Decides whether two lists of order-display entries differ and returns true at the first
 * difference found. Sizes are compared first. Each old entry is then paired with at most one new
 * entry of the same kind and compared on selected fields. Orders and kitchen groups pair with the
 * first new entry of the matching type. Order details and their wrappers pair with the first new
 * entry that shares either the order detail ID or the booking detail ID. Old entries of other
 * types, or with no partner, count as unchanged.
 */
package app.kitchen.dispatch;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderChangeDetector {
    public final boolean hasChanged(@Nullable List<? extends Object> oldList, @Nullable List<? extends Object> newList) {
        // Sizes are boxed, so a null list compares as null. One null and one non-null list count
        // as changed, while two null lists pass and end as unchanged. Example: sizes 3 and 4
        // return true at once.
        if (!Intrinsics.areEqual(oldList != null ? Integer.valueOf(oldList.size()) : null, newList != null ? Integer.valueOf(newList.size()) : null)) {
            return true;
        }
        if (oldList != null && newList != null) {
            for (Object oldItem : oldList) {
                for (Object newItem : newList) {
                    boolean same;
                    // Orders compare on IDs, type, status, guest count, table, customer, shipping,
                    // last-change info, modified date and waiting minutes; any difference returns
                    // true.
                    if ((oldItem instanceof OrderItem) && (newItem instanceof OrderItem)) {
                        OrderItem oldOrder = (OrderItem) oldItem;
                        OrderItem newOrder = (OrderItem) newItem;
                        same = Intrinsics.areEqual(oldOrder.getOrderID(), newOrder.getOrderID()) && Intrinsics.areEqual(oldOrder.getBookingID(), newOrder.getBookingID()) && oldOrder.getOrderType() == newOrder.getOrderType() && oldOrder.getOrderStatus() == newOrder.getOrderStatus() && oldOrder.getNumberOfPeople() == newOrder.getNumberOfPeople() && Intrinsics.areEqual(oldOrder.getTableName(), newOrder.getTableName()) && Intrinsics.areEqual(oldOrder.getCustomerID(), newOrder.getCustomerID()) && Intrinsics.areEqual(oldOrder.getCustomerName(), newOrder.getCustomerName()) && Intrinsics.areEqual(oldOrder.getCustomerTel(), newOrder.getCustomerTel()) && Intrinsics.areEqual(oldOrder.getShippingAddress(), newOrder.getShippingAddress()) && Intrinsics.areEqual(oldOrder.getShippingDueDate(), newOrder.getShippingDueDate()) && Intrinsics.areEqual(oldOrder.getLastChangeInfo(), newOrder.getLastChangeInfo()) && Intrinsics.areEqual(oldOrder.getModifiedDate(), newOrder.getModifiedDate()) && oldOrder.getWaittingMinutes() == newOrder.getWaittingMinutes();
                    } else if ((oldItem instanceof DetailGroupByKitchen) && (newItem instanceof DetailGroupByKitchen)) {
                        DetailGroupByKitchen oldGroup = (DetailGroupByKitchen) oldItem;
                        DetailGroupByKitchen newGroup = (DetailGroupByKitchen) newItem;
                        String kitchenID = oldGroup.getKitchenID();
                        // A null kitchen ID or kitchen name on the old group makes the pair count
                        // as different.
                        same = kitchenID != null && kitchenID.equals(newGroup.getKitchenID()) && oldGroup.getKitchenName() != null && oldGroup.getKitchenName().equals(newGroup.getKitchenName());
                    } else if ((oldItem instanceof OrderDetailItemWrapper) && (newItem instanceof OrderDetailItemWrapper)) {
                        OrderDetailItemWrapper oldWrapper = (OrderDetailItemWrapper) oldItem;
                        OrderDetailItemWrapper newWrapper = (OrderDetailItemWrapper) newItem;
                        // Only compare against the entry for the same order or booking detail
                        if (!StringsKt.equals(oldWrapper.getOrderDetail().getOrderDetailID(), newWrapper.getOrderDetail().getOrderDetailID(), false) && !StringsKt.equals(oldWrapper.getOrderDetail().getBookingDetailID(), newWrapper.getOrderDetail().getBookingDetailID(), false)) {
                            continue;
                        }
                        // Wrappers compare the quantity still to serve rather than raw quantities.
                        // For example, quantity 3 with 1 served equals quantity 4 with 2 served,
                        // since both leave 2. Status, guest index, send-to-kitchen count and
                        // change type must also match.
                        same = oldWrapper.getOrderDetail().getQuantity() - oldWrapper.getOrderDetail().getServedQuantity() == newWrapper.getOrderDetail().getQuantity() - newWrapper.getOrderDetail().getServedQuantity() && oldWrapper.getOrderDetail().getOrderDetailStatus() == newWrapper.getOrderDetail().getOrderDetailStatus() && oldWrapper.getOrderDetail().getBookingDetailStatus() == newWrapper.getOrderDetail().getBookingDetailStatus() && oldWrapper.getOrderDetail().getGuestIndex() == newWrapper.getOrderDetail().getGuestIndex() && oldWrapper.getOrderDetail().getTimesToSendKitchenInOrder() == newWrapper.getOrderDetail().getTimesToSendKitchenInOrder() && oldWrapper.getOrderDetail().getEDataChangedType() == newWrapper.getOrderDetail().getEDataChangedType();
                    } else if ((oldItem instanceof OrderDetailItem) && (newItem instanceof OrderDetailItem)) {
                        OrderDetailItem oldDetail = (OrderDetailItem) oldItem;
                        OrderDetailItem newDetail = (OrderDetailItem) newItem;
                        // Same matching and comparison as for wrappers, applied to bare order
                        // details.
                        if (!StringsKt.equals(oldDetail.getOrderDetailID(), newDetail.getOrderDetailID(), false) && !StringsKt.equals(oldDetail.getBookingDetailID(), newDetail.getBookingDetailID(), false)) {
                            continue;
                        }
                        same = oldDetail.getQuantity() - oldDetail.getServedQuantity() == newDetail.getQuantity() - newDetail.getServedQuantity() && oldDetail.getOrderDetailStatus() == newDetail.getOrderDetailStatus() && oldDetail.getBookingDetailStatus() == newDetail.getBookingDetailStatus() && oldDetail.getGuestIndex() == newDetail.getGuestIndex() && oldDetail.getTimesToSendKitchenInOrder() == newDetail.getTimesToSendKitchenInOrder() && oldDetail.getEDataChangedType() == newDetail.getEDataChangedType();
                    } else {
                        // Entries of differing kinds are not compared, so the scan moves on to the
                        // next new entry.
                        continue;
                    }
                    if (!same) {
                        return true;
                    }
                    // Once a partner has been compared and matched, go to the next old entry; each
                    // old entry is compared at most once.
                    break;
                }
            }
        }
        // Reached when the sizes agree and every compared pair matched.
        return false;
    }
}
