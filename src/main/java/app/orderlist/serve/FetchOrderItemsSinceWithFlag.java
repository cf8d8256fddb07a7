/*
 * Defers an order-list query by kitchen and area service. It takes a kitchen ID, an area service
 * ID, a sync date rendered as text and a show-all flag.
 */
package app.orderlist.serve;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import app.format.DateUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchOrderItemsSinceWithFlag implements Callable {
    public final String $userKitchenId;
    public final String $areaServiceId;
    public final Date $lastSyncDate;
    public final boolean $showAll;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        // The arguments reach the query in constructor order, with the flag last. The Date is
        // formatted into a 19-character 24-hour string only when call() runs, so mutating it
        // beforehand changes the query.
        return OrderDataLayer.Companion.getInstance().getOrderListFromDateByKitchenAndAreaService(this.$userKitchenId, this.$areaServiceId, DateUtilsKt.formatDate(this.$lastSyncDate, "yyyy-MM-dd HH:mm:ss"), this.$showAll);
    }

    public FetchOrderItemsSinceWithFlag(String str, String str2, Date date, boolean z) {
        this.$userKitchenId = str;
        this.$areaServiceId = str2;
        this.$lastSyncDate = date;
        this.$showAll = z;
    }
}
