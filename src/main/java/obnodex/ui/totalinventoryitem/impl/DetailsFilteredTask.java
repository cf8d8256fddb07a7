/*
 * A Callable that loads inventory details from the order data layer for an order ID and number. It
 * uses the area-service query variant, narrowed by item type and item name, with a child-inclusion
 * flag.
 */
package obnodex.ui.totalinventoryitem.impl;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class DetailsFilteredTask implements Callable<List<TotalInventoryItemDetail>> {
    public final String orderId;
    public final String orderNo;
    public final String itemType;
    public final String itemName;
    public final boolean includeChildren;

    @Override
    @Nullable
    public final List<TotalInventoryItemDetail> call() throws Exception {
        OrderDataLayer orderDataLayer = OrderDataLayer.Companion.getInstance();
        String orderId = this.orderId;
        String orderNo = this.orderNo;
        // Arguments go through in constructor order. Swapping itemType and itemName, both strings,
        // would still compile but pass each value in the other's place.
        return orderDataLayer.getInventoryDetailByIdWithAreaServiceFromDate(orderId, orderNo, this.itemType, this.itemName, this.includeChildren);
    }

    public DetailsFilteredTask(String orderId, String orderNo, String itemType, String itemName, boolean includeChildren) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.itemType = itemType;
        this.itemName = itemName;
        this.includeChildren = includeChildren;
    }
}
