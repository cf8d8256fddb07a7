/*
 * Saves one out-of-stock record by passing it to the out-of-stock data layer as a one-element
 * batch and returning that layer's Boolean result.
 */
package app.inventory.filter;

import java.util.concurrent.Callable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;

/** Saves one out-of-stock record. */
public final class SaveOutOfStockCall<V> implements Callable<Boolean> {

  public final InventoryItemOutOfStock stock;

  public SaveOutOfStockCall(InventoryItemOutOfStock stock) {
    this.stock = stock;
  }

  /**
   * Computes a result.
   *
   * @return computed result
   */
  @Override
  public final Boolean call() {
    // The record goes in a new mutable list because the call takes a list; the true flag is passed
    // through as given.
    return DLOutOfStock.Companion
        .getInstance()
        .saveInventoryItemOutOfStockListWithTransaction(
            true, kotlin.collections.CollectionsKt.mutableListOf(new InventoryItemOutOfStock[] {this.stock}));
  }
}
