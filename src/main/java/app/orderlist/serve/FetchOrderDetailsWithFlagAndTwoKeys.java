/*
 * Defers an order detail query by kitchen and area service until call() runs. It uses the stored
 * detail ID and two IDs, together with the model's hide-after-served flag.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsWithFlagAndTwoKeys implements Callable {
    public final OrderListModel this$0;
    public final String $refOrderDetailID;
    public final String $idFrom;
    public final String $idTo;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // The flag goes second, after the detail ID, and is taken from the model at call time. A
        // change made on the model before execution is therefore picked up.
        return OrderDataLayer.Companion.getInstance().getOrderDetailListByKitchenAndAreaService(this.$refOrderDetailID, this.this$0.isHideItemAfterServed(), this.$idFrom, this.$idTo);
    }

    public FetchOrderDetailsWithFlagAndTwoKeys(OrderListModel orderListModel, String str, String str2, String str3) {
        this.this$0 = orderListModel;
        this.$refOrderDetailID = str;
        this.$idFrom = str2;
        this.$idTo = str3;
    }
}
