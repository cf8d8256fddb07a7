/*
 * Pairs an order item with a list of returned order-detail rows, both nullable and fixed at
 * construction; the list reference is stored as passed, so later changes to it by the caller show
 * through getListReturnItem.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

public final class DataReturnItemNotification {
    @Nullable
    public final List<OrderDetailBase> listReturnItem;
    @Nullable
    public final OrderItem orderItem;

    public DataReturnItemNotification(@Nullable OrderItem orderItem, @Nullable List<OrderDetailBase> listReturnItem) {
        this.orderItem = orderItem;
        this.listReturnItem = listReturnItem;
    }

    @Nullable
    public final List<OrderDetailBase> getListReturnItem() {
        return this.listReturnItem;
    }

    @Nullable
    public final OrderItem getOrderItem() {
        return this.orderItem;
    }
}
