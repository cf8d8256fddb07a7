/*
 * Loads order detail items for one kitchen key from the OrderDataLayer singleton when the callable
 * runs. It passes the model's hide-after-served setting and the extra string along with the key.
 */
package app.orderlist.serve;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import app.database.dl.inventory.OrderDataLayer;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class LoadDetailItemsCall implements Callable {

    public final OrderListModel detail;
    public final String itemKey;
    public final String extra;

    public LoadDetailItemsCall(OrderListModel orderListModel, String itemKey, String extra) {
        this.detail = orderListModel;
        this.itemKey = itemKey;
        this.extra = extra;
    }

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // The hide-after-served flag is read at call time, not when this callable is built, so a
        // change made in between is picked up.
        return OrderDataLayer.Companion.getInstance()
                .getOrderDetailListByKitchen(itemKey,
                        detail.isHideItemAfterServed(),
                        extra);
    }
}
