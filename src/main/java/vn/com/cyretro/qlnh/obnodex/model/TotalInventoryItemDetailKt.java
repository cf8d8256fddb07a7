/*
 * Derives sort keys for a TotalInventoryItemDetail from its order type, as static helpers that
 * take the item as their first parameter. Both map the raw int through
 * OrderType.Companion.fromType and switch over the same four cases.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import app.kitchen.enums.OrderType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TotalInventoryItemDetailKt {

    @Nullable
    public static final Date getTimeToSort(@NotNull TotalInventoryItemDetail $this$getTimeToSort) {
        // Throws on a null item before any field is read.
        Intrinsics.checkParameterIsNotNull($this$getTimeToSort, "$this$getTimeToSort");
        OrderType orderType = OrderType.Companion.fromType($this$getTimeToSort.getOrderType());
        // The chosen date may be null; any value outside the four cases throws
        // NoWhenBranchMatchedException.
        switch (orderType) {
            case AT_RESTAURANT:
                return $this$getTimeToSort.getSendKitchenBarDate();
            case TAKE_AWAY:
                return $this$getTimeToSort.getSendKitchenBarDate();
            case DELIVERY:
                return $this$getTimeToSort.getCustomerDate();
            case BOOKING:
                return $this$getTimeToSort.getCustomerDate();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int getPriorityToSort(@NotNull TotalInventoryItemDetail $this$getPriorityToSort) {
        Intrinsics.checkParameterIsNotNull($this$getPriorityToSort, "$this$getPriorityToSort");
        OrderType orderType = OrderType.Companion.fromType($this$getPriorityToSort.getOrderType());
        // At-restaurant and take-away share rank 1, delivery gets 2 and booking 3; other values
        // throw as in getTimeToSort.
        switch (orderType) {
            case AT_RESTAURANT:
            case TAKE_AWAY:
                return 1;
            case DELIVERY:
                return 2;
            case BOOKING:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
