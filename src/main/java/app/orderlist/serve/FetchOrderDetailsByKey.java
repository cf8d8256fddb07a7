/*
 * Runs a kitchen-manager detail query on the shared OrderDataLayer instance only when call()
 * executes, passing the model's hide-after-served flag and the stored detail ID.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsByKey implements Callable {
    public final OrderListModel this$0;
    public final String $refOrderDetailID;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // The flag is read when the task runs, not when it is built.
        return OrderDataLayer.Companion.getInstance().getBookingDetailListForKitchenManager(this.this$0.isHideItemAfterServed(), this.$refOrderDetailID);
    }

    public FetchOrderDetailsByKey(OrderListModel orderListModel, String str) {
        this.this$0 = orderListModel;
        this.$refOrderDetailID = str;
    }
}
