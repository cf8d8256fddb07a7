/*
 * A Callable that loads inventory details from the order data layer singleton for an order ID and
 * order number. The query is narrowed by an item type and takes a child-inclusion flag. It returns
 * the layer's list, which may be null.
 */
package obnodex.ui.totalinventoryitem.impl;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class DetailsByOrderAndTypeTask implements Callable<List<TotalInventoryItemDetail>> {
    public final String orderId;
    public final String orderNo;
    public final String itemType;
    public final boolean includeChildren;

    @Override
    @Nullable
    public final List<TotalInventoryItemDetail> call() throws Exception {
        OrderDataLayer orderDataLayer = OrderDataLayer.Companion.getInstance();
        String orderId = this.orderId;
        String orderNo = this.orderNo;
        // Any exception from the data layer propagates out of call to whatever runs the task.
        return orderDataLayer.getInventoryDetailByIdFromDate(orderId, orderNo, this.itemType, this.includeChildren);
    }

    public DetailsByOrderAndTypeTask(String orderId, String orderNo, String itemType, boolean includeChildren) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.itemType = itemType;
        this.includeChildren = includeChildren;
    }
}
