/*
 * Defers a kitchen-manager order detail query until call(), passing the model's hide-after-served
 * flag first and the stored detail ID second.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsWithFlagByKey implements Callable {
    public final OrderListModel this$0;
    public final String $refOrderDetailID;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // The flag is read from the model during execution, so the result follows the setting in
        // force at that moment.
        return OrderDataLayer.Companion.getInstance().getOrderDetailListForKitchenManager(this.this$0.isHideItemAfterServed(), this.$refOrderDetailID);
    }

    public FetchOrderDetailsWithFlagByKey(OrderListModel orderListModel, String str) {
        this.this$0 = orderListModel;
        this.$refOrderDetailID = str;
    }
}
