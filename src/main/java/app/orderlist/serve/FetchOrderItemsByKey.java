/*
 * Stores a reference order ID and, when call() executes, fetches the by-kitchen booking list for
 * it from the OrderDataLayer singleton. Construction alone performs no query at all.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsByKey implements Callable {
    public final String $refOrderID;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        return OrderDataLayer.Companion.getInstance().getBookingListByKitchen(this.$refOrderID);
    }

    public FetchOrderItemsByKey(String str) {
        this.$refOrderID = str;
    }
}
