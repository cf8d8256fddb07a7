/*
 * Defers an order-list query by kitchen and area service until call() runs.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsByTwoIdentifiers implements Callable {
    public final String $idFrom;
    public final String $idTo;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        // The two stored IDs reach the query in constructor order, so swapping the constructor
        // arguments swaps which filter each ID feeds.
        return OrderDataLayer.Companion.getInstance().getOrderListByKitchenAndAreaService(this.$idFrom, this.$idTo);
    }

    public FetchOrderItemsByTwoIdentifiers(String str, String str2) {
        this.$idFrom = str;
        this.$idTo = str2;
    }
}
