/*
 * A Callable that fetches inventory details through the order data layer's kitchen-manager query.
 * It is keyed by order ID and order number, takes a child-inclusion flag, and returns the possibly
 * null result.
 */
package obnodex.ui.totalinventoryitem.impl;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class DetailsByOrderTask implements Callable<List<TotalInventoryItemDetail>> {
    public final String orderId;
    public final String orderNo;
    public final boolean includeChildren;

    @Override
    @Nullable
    public final List<TotalInventoryItemDetail> call() throws Exception {
        // The singleton is looked up when call runs, not at construction, so building the task
        // does no data access.
        OrderDataLayer orderDataLayer = OrderDataLayer.Companion.getInstance();
        String orderId = this.orderId;
        String orderNo = this.orderNo;
        return orderDataLayer.getInventoryDetailByIdForKitchenManagerFromDate(orderId, orderNo, this.includeChildren);
    }

    public DetailsByOrderTask(String orderId, String orderNo, boolean includeChildren) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.includeChildren = includeChildren;
    }
}
