/*
 * Defers a by-kitchen order detail query until call(), combining the stored detail ID and date
 * string with the model's hide-after-served flag.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsWithFlag implements Callable {
    public final OrderListModel this$0;
    public final String $refOrderDetailID;
    public final String $dateFrom;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // The date string is passed through as given, and the flag is read when the task runs
        // rather than when it is built.
        return OrderDataLayer.Companion.getInstance().getOrderDetailListByKitchen(this.$refOrderDetailID, this.this$0.isHideItemAfterServed(), this.$dateFrom);
    }

    public FetchOrderDetailsWithFlag(OrderListModel orderListModel, String str, String str2) {
        this.this$0 = orderListModel;
        this.$refOrderDetailID = str;
        this.$dateFrom = str2;
    }
}
