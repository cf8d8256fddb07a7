/*
 * Calling it returns DLOutOfStock's available material inventory list, so it can serve as an
 * Observable.fromCallable source. INSTANCE holds no state, so one object serves every
 * subscription.
 */
package app.kds.outofstock.delete;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AvailableItemsCallable implements Callable {
    public static final AvailableItemsCallable INSTANCE = new AvailableItemsCallable();

    @Override
    @Nullable
    public final List<InventoryItem> call() throws Exception {
        return DLOutOfStock.getInstance().getAvailableMaterialInventory();
    }
}
