/*
 * Defers a kitchen-manager order-list query that takes a kitchen ID, a show-all flag and a sync
 * date, formatting the date as text only at call time.
 */
package app.orderlist.serve;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import app.format.DateUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsSinceByFlag implements Callable {
    public final String $userKitchenId;
    public final boolean $showAll;
    public final Date $lastSyncDate;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        // The arguments go in the order ID, flag, date; the date becomes 19 characters with
        // 24-hour hours and no time zone or milliseconds.
        return OrderDataLayer.Companion.getInstance().getOrderListByKitchenManager(this.$userKitchenId, this.$showAll, DateUtilsKt.formatDate(this.$lastSyncDate, "yyyy-MM-dd HH:mm:ss"));
    }

    public FetchOrderItemsSinceByFlag(String str, boolean z, Date date) {
        this.$userKitchenId = str;
        this.$showAll = z;
        this.$lastSyncDate = date;
    }
}
