/*
 * Deferred lookup for Observable.fromCallable that asks the DLOutOfStock singleton whether the
 * captured item ID has an out-of-stock record and boxes the answer as a Boolean.
 */
package app.ui.inventory.outofstock;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;

public final class IsItemOutOfStockTask<V> implements Callable<Boolean> {
  public final String $itemID;

  public IsItemOutOfStockTask(String itemID) {
      super();
      this.$itemID = itemID;
  }

  @NotNull
  @Override
  public final Boolean call() {
      return Boolean.valueOf(DLOutOfStock.getInstance().hasInventoryItemOutOfStock(this.$itemID));
  }
}
