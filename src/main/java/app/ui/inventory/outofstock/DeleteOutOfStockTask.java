/*
 * Deferred work for Observable.fromCallable that deletes the out-of-stock record for the captured
 * item ID through the DLOutOfStock singleton and returns that call's boolean.
 */
package app.ui.inventory.outofstock;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;

public final class DeleteOutOfStockTask<V> implements Callable<Boolean> {
  public final String $itemID;

  public DeleteOutOfStockTask(String itemID) {
      super();
      this.$itemID = itemID;
  }

  @NotNull
  @Override
  public final Boolean call() {
      return Boolean.valueOf(DLOutOfStock.getInstance().deleteInventoryItemOutOfStock(this.$itemID));
  }
}
