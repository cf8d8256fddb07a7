/*
 * Holds an order ID and, when call() runs, returns the by-kitchen order list from the
 * OrderDataLayer singleton. Nothing is queried at construction time; the lookup waits until the
 * Callable is executed.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsByIdentifier implements Callable {
    public final String $orderID;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        return OrderDataLayer.Companion.getInstance().getOrderListByKitchen(this.$orderID);
    }

    public FetchOrderItemsByIdentifier(String str) {
        this.$orderID = str;
    }
}
