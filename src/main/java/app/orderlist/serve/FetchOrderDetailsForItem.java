/*
 * Defers a query for order detail rows filtered by a detail ID and two more IDs, run against the
 * OrderDataLayer singleton only when call() executes.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsForItem implements Callable {
    public final String $idFrom;
    public final String $idTo;
    public final String $refOrderDetailID;
    public final OrderListModel this$0;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        OrderDataLayer aORInstance = OrderDataLayer.Companion.getInstance();
        String str = this.$refOrderDetailID;
        // The order differs from the constructor: the hide-after-served flag, read from the model
        // at call time, sits between the detail ID and the two IDs.
        return aORInstance.getBookingDetailListByKitchenAndAreaService(str, this.this$0.isHideItemAfterServed(), this.$idFrom, this.$idTo);
    }

    public FetchOrderDetailsForItem(OrderListModel orderListModel, String str, String str2, String str3) {
        this.this$0 = orderListModel;
        this.$refOrderDetailID = str;
        this.$idFrom = str2;
        this.$idTo = str3;
    }
}
