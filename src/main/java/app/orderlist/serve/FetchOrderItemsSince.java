/*
 * Queries order rows by kitchen for a stored ID and a date. The date is turned into text only when
 * call() runs, not at construction.
 */
package app.orderlist.serve;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import app.format.DateUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsSince implements Callable {
    public final String $orderId;
    public final Date $afterSyncDate;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        // The pattern gives a 19-character string with 24-hour hours and no zone or milliseconds.
        // A Date changed after construction changes the query.
        return OrderDataLayer.Companion.getInstance().getOrderDetailListFromDateByKitchen(this.$orderId, DateUtilsKt.formatDate(this.$afterSyncDate, "yyyy-MM-dd HH:mm:ss"));
    }

    public FetchOrderItemsSince(String str, Date date) {
        this.$orderId = str;
        this.$afterSyncDate = date;
    }
}
