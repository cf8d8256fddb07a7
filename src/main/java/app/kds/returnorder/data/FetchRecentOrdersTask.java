/*
 * Callable that loads return orders from a cutoff onward: it formats the stored Calendar as
 * "yyyy-MM-dd HH:mm:ss" and passes that text to the order data layer's return-order query.
 */
package app.kds.returnorder.data;

import app.database.dl.inventory.OrderDataLayer;
import app.format.DateUtilsKt;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class FetchRecentOrdersTask implements Callable {
    public final Calendar calendar;

    @Override
    @Nullable
    public final List<OrderItem> call() throws Exception {
        OrderDataLayer inst = OrderDataLayer.Companion.getInstance();
        // The calendar is read here, when call runs, so any change made to it before then moves
        // the cutoff.
        String formatDate = DateUtilsKt.formatDate(this.calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        return inst.getReturnOrderListFromDate(formatDate);
    }

    public FetchRecentOrdersTask(Calendar calendar) {
        this.calendar = calendar;
    }

}
