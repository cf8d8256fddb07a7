/*
 * Wraps a filtered inventory-totals query as a Callable to be run later; call() forwards the
 * stored query, kitchenId and includeZero to the order data layer singleton and returns its list,
 * which may be null.
 */
package app.inventory.group;

import app.database.dl.inventory.OrderDataLayer;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class FetchTotalsWithFlagTask implements Callable<List<TotalInventoryItem>> {
    public final boolean includeZero;
    public final String query;
    public final String kitchenId;

    @Override
    @Nullable
    public final List<TotalInventoryItem> call() throws Exception {
        // The fields are final, so each call reruns the identical query against whatever data is
        // current.
        return OrderDataLayer.Companion.getInstance().getAllInventoryProcessingExPayed(this.query, this.kitchenId, this.includeZero);
    }

    public FetchTotalsWithFlagTask(String query, String kitchenId, boolean includeZero) {
        this.query = query;
        this.kitchenId = kitchenId;
        this.includeZero = includeZero;
    }
}
