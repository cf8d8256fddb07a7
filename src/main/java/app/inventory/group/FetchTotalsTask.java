/*
 * Wraps one inventory-totals query as a Callable to be run later: call() hands the stored
 * kitchenId and includeZero to the order data layer singleton and returns its list, which may be
 * null.
 */
package app.inventory.group;

import app.database.dl.inventory.OrderDataLayer;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class FetchTotalsTask implements Callable<List<TotalInventoryItem>> {
    public final String kitchenId;
    public final boolean includeZero;

    @Override
    @Nullable
    public final List<TotalInventoryItem> call() throws Exception {
        return OrderDataLayer.Companion.getInstance().getAllInventoryProcessingExPayedForKitchenManager(this.kitchenId, this.includeZero);
    }

    public FetchTotalsTask(String kitchenId, boolean includeZero) {
        this.kitchenId = kitchenId;
        this.includeZero = includeZero;
    }
}
