/*
 * Decides whether two rows of an order list stand for the same entry, and whether their contents
 * match. Orders, kitchen groups, wrapped details and bare details each have their own field
 * checks. Rows of different or unknown types are never the same. Contents are compared with the
 * models' own equals.
 */
package app.kds.order.card.delivery;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ItemDiffCallback implements DiffCallback {
    @Override
    public boolean areItemsTheSame(
            @Nullable Object oldItem,
            @Nullable Object newItem
    ) {
        // Starts as true and is ANDed with one check after another; once it turns false, the &&
        // stops the remaining getter calls and comparisons.
        boolean isSame = true;

        // Both items must be orders, so an order compared with a detail row falls through to the
        // final false.
        if (
                oldItem instanceof OrderItem && newItem instanceof OrderItem
        ) {
            OrderItem oldData = (OrderItem) oldItem;
            OrderItem newData = (OrderItem) newItem;

            // Intrinsics.areEqual is Kotlin's null-aware equals, so two null IDs count as equal.
            isSame = isSame && Intrinsics.areEqual(
                    oldData.getOrderID(),
                    newData.getOrderID()
            );
            isSame = isSame && Intrinsics.areEqual(
                    oldData.getBookingID(),
                    newData.getBookingID()
            );

            // Order type, status and people count are compared with ==, so a status change alone
            // makes the two orders report as different items.
            isSame = isSame && (oldData.getOrderType() == newData.getOrderType());
            isSame = isSame && (oldData.getOrderStatus() == newData.getOrderStatus());
            isSame = isSame && (oldData.getNumberOfPeople() == newData.getNumberOfPeople());

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getTableName(),
                    newData.getTableName()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getCustomerID(),
                    newData.getCustomerID()
            );
            isSame = isSame && Intrinsics.areEqual(
                    oldData.getCustomerName(),
                    newData.getCustomerName()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getCustomerTel(),
                    newData.getCustomerTel()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getShippingAddress(),
                    newData.getShippingAddress()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getShippingDueDate(),
                    newData.getShippingDueDate()
            );

            // Last-change info and modified date are part of identity too, so any edit to the
            // order changes the result.
            isSame = isSame && Intrinsics.areEqual(
                    oldData.getLastChangeInfo(),
                    newData.getLastChangeInfo()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getModifiedDate(),
                    newData.getModifiedDate()
            );

            // The waiting minutes are compared as well, so an order whose waiting count moved on
            // between two lists is reported as a different item.
            isSame = isSame && (
                    oldData.getWaittingMinutes() == newData.getWaittingMinutes()
            );

            return isSame;
        }

        // A kitchen group row is identified by its kitchen ID, its group ID and its header type.
        if (
                oldItem instanceof DetailGroupByKitchen && newItem instanceof DetailGroupByKitchen
        ) {
            DetailGroupByKitchen oldData = (DetailGroupByKitchen) oldItem;
            DetailGroupByKitchen newData = (DetailGroupByKitchen) newItem;

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getKitchenID(),
                    newData.getKitchenID()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getDetailGroupByKitchenID(),
                    newData.getDetailGroupByKitchenID()
            );

            isSame = isSame && (
                    oldData.getEDetailGroupHeaderType() ==
                            newData.getEDetailGroupHeaderType()
            );

            return isSame;
        }

        // Wrappers are tested before bare details, so two wrappers are always judged by this
        // branch on the details they carry.
        if (
                oldItem instanceof OrderDetailItemWrapper && newItem instanceof OrderDetailItemWrapper
        ) {
            // The same nine fields as the bare-detail branch below are compared on each wrapped
            // detail.
            OrderDetailItem oldData = ((OrderDetailItemWrapper) oldItem).getOrderDetail();
            OrderDetailItem newData = ((OrderDetailItemWrapper) newItem).getOrderDetail();

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getOrderDetailID(),
                    newData.getOrderDetailID()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getBookingDetailID(),
                    newData.getBookingDetailID()
            );

            // Status, quantity, cooked quantity, guest index, send count and change type all count
            // toward identity, so cooking one more portion makes the rows differ.
            isSame = isSame && (
                    oldData.getOrderDetailStatus() ==
                            newData.getOrderDetailStatus()
            );

            isSame = isSame && (
                    oldData.getBookingDetailStatus() ==
                            newData.getBookingDetailStatus()
            );

            isSame = isSame && (
                    oldData.getQuantity() ==
                            newData.getQuantity()
            );

            isSame = isSame && (
                    oldData.getCookedQuantity() ==
                            newData.getCookedQuantity()
            );

            isSame = isSame && (
                    oldData.getGuestIndex() ==
                            newData.getGuestIndex()
            );

            isSame = isSame && (
                    oldData.getTimesToSendKitchenInOrder() ==
                            newData.getTimesToSendKitchenInOrder()
            );

            isSame = isSame && (
                    oldData.getEDataChangedType() ==
                            newData.getEDataChangedType()
            );

            return isSame;
        }

        // A bare detail pair is compared field by field exactly like the wrapped case above.
        if (
                oldItem instanceof OrderDetailItem && newItem instanceof OrderDetailItem
        ) {
            OrderDetailItem oldData = (OrderDetailItem) oldItem;
            OrderDetailItem newData = (OrderDetailItem) newItem;

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getOrderDetailID(),
                    newData.getOrderDetailID()
            );

            isSame = isSame && Intrinsics.areEqual(
                    oldData.getBookingDetailID(),
                    newData.getBookingDetailID()
            );

            isSame = isSame && (
                    oldData.getOrderDetailStatus() ==
                            newData.getOrderDetailStatus()
            );

            isSame = isSame && (
                    oldData.getBookingDetailStatus() ==
                            newData.getBookingDetailStatus()
            );

            isSame = isSame && (
                    oldData.getQuantity() ==
                            newData.getQuantity()
            );

            isSame = isSame && (
                    oldData.getCookedQuantity() ==
                            newData.getCookedQuantity()
            );

            isSame = isSame && (
                    oldData.getGuestIndex() ==
                            newData.getGuestIndex()
            );

            isSame = isSame && (
                    oldData.getTimesToSendKitchenInOrder() ==
                            newData.getTimesToSendKitchenInOrder()
            );

            isSame = isSame && (
                    oldData.getEDataChangedType() ==
                            newData.getEDataChangedType()
            );

            return isSame;
        }

        // Reached for mismatched types, unknown types or a null on either side.
        return false;
    }

    @Override
    public boolean areContentsTheSame(
            @Nullable Object oldItem,
            @Nullable Object newItem
    ) {
        // A null old item always yields false, even when the new item is also null.
        return oldItem != null && oldItem.equals(newItem);
    }
}
