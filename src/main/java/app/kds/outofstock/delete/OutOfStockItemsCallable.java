/*
 * Calling it returns DLOutOfStock's out-of-stock material inventory list and backs an
 * Observable.fromCallable source. The stateless INSTANCE is reused for every subscription.
 */
package app.kds.outofstock.delete;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class OutOfStockItemsCallable implements Callable {
    public static final OutOfStockItemsCallable INSTANCE = new OutOfStockItemsCallable();

    @Override
    @Nullable
    public final List<InventoryItem> call() throws Exception {
        return DLOutOfStock.getInstance().getInventoryItemMaterialOutOfStock();
    }
}
