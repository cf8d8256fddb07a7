/*
 * Wraps a date-bounded inventory-totals query as a Callable to be run later; call() forwards
 * fromDate, toDate, kitchenId and includeZero to the order data layer singleton and returns its
 * list, which may be null.
 */
package app.inventory.group;

import app.database.dl.inventory.OrderDataLayer;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class FetchTotalsWithRangeTask implements Callable<List<TotalInventoryItem>> {
    public final boolean includeZero;
    public final String kitchenId;
    public final String fromDate;
    public final String toDate;

    @Override
    @Nullable
    public final List<TotalInventoryItem> call() throws Exception {
        // The dates are passed on as unchecked strings, so they must already be in the format the
        // data layer expects.
        return OrderDataLayer.Companion.getInstance().getAllInventoryProcessingExPayedByAreaServiceId(this.fromDate, this.toDate, this.kitchenId, this.includeZero);
    }

    public FetchTotalsWithRangeTask(String fromDate, String toDate, String kitchenId, boolean includeZero) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.kitchenId = kitchenId;
        this.includeZero = includeZero;
    }
}
