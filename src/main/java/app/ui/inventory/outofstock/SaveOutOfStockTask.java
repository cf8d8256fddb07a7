/*
 * Deferred save for Observable.fromCallable that writes the captured out-of-stock record through
 * the DLOutOfStock singleton and returns that call's boolean. It declares throws Exception, and
 * fromCallable delivers anything thrown to the subscriber as onError.
 */
package app.ui.inventory.outofstock;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;

public final class SaveOutOfStockTask<V> implements Callable<Boolean> {
  public final InventoryItemOutOfStock $inventoryItemOutOfStock;

  public SaveOutOfStockTask(InventoryItemOutOfStock inventoryItemOutOfStock) {
      super();
      this.$inventoryItemOutOfStock = inventoryItemOutOfStock;
  }

  @NotNull
  @Override
  public final Boolean call() throws Exception {
      return Boolean.valueOf(DLOutOfStock.getInstance().saveInventoryItemOutOfStock(this.$inventoryItemOutOfStock));
  }
}
