/*
 * Wraps one OrderItem, fixed at construction; the constructor throws on null, so the stored item
 * is non-null.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeaderOrderCard {
    @NotNull
    public final OrderItem orderItem;

    public HeaderOrderCard(@NotNull OrderItem orderItem) {
        Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
        this.orderItem = orderItem;
    }

    @NotNull
    public final OrderItem getOrderItem() {
        return this.orderItem;
    }
}
