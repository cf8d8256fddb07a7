/*
 * Derives two values from an OrderItem's raw OrderType code via OrderType.Companion.fromType: a
 * group number and the date to sort by.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.kitchen.enums.OrderType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderItemKt {
    /**
     * Maps BOOKING to 1, DELIVERY to 2 and every other resolved type to 3.
     */
    public static final int getGroupOrderType(@NotNull OrderItem orderItem) {
        Intrinsics.checkParameterIsNotNull(orderItem, "$this$getGroupOrderType");
        OrderType orderType = OrderType.Companion.fromType(orderItem.getOrderType());
        switch (orderType) {
            case BOOKING:
                return 1;
            case DELIVERY:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Bookings sort by FromTime and deliveries by ShippingDueDate; other types get null, as does
     * either case when that date is unset.
     */
    @Nullable
    public static final Date getTimeToSort(@NotNull OrderItem orderItem) {
        Intrinsics.checkParameterIsNotNull(orderItem, "$this$getTimeToSort");
        OrderType orderType = OrderType.Companion.fromType(orderItem.getOrderType());
        switch (orderType) {
            case BOOKING:
                return orderItem.getFromTime();
            case DELIVERY:
                return orderItem.getShippingDueDate();
            default:
                return null;
        }
    }
}
