/*
 * Callable that, once run, reads the detail rows for the orders named in orderIds from the
 * order-detail data layer singleton.
 */
package app.kds.returnorder.data;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class FetchOrderDetailsTask implements Callable {
    public final String orderIds;

    @Override
    @Nullable
    public final List<OrderDetailItem> call() throws Exception {
        // A null result makes Observable.fromCallable signal a NullPointerException error instead
        // of emitting a value.
        return DLOrderDetail.Companion.getInstance().getOrderDetailListByOrderID(this.orderIds);
    }

    public FetchOrderDetailsTask(String orderIds) {
        this.orderIds = orderIds;
    }

}
