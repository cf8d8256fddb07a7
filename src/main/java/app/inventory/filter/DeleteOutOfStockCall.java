package app.inventory.filter;

import java.util.concurrent.Callable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;

/** Deletes the out-of-stock record of one inventory item. */
public final class DeleteOutOfStockCall<V> implements Callable<Boolean> {

  public final String inventoryItemID;

  public DeleteOutOfStockCall(String inventoryItemID) {
    this.inventoryItemID = inventoryItemID;
  }

  /**
   * Computes a result.
   *
   * @return computed result
   */
  @Override
  public final Boolean call() {
    // Runs only when the Observable built by the model is subscribed; the Boolean is the data
    // layer's own result.
    return DLOutOfStock.Companion.getInstance().deleteInventoryItemOutOfStock(inventoryItemID);
  }
}
