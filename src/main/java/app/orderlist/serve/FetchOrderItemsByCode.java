/*
 * Wraps a kitchen-manager booking-list lookup for one stored code as a Callable. The query runs
 * only when call() executes, on the thread that calls it, and construction performs no work.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsByCode implements Callable {
    public final String $orderCode;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        return OrderDataLayer.Companion.getInstance().getBookingListByKitchenManager(this.$orderCode);
    }

    public FetchOrderItemsByCode(String str) {
        this.$orderCode = str;
    }
}
