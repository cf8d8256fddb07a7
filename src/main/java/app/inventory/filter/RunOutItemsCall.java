package app.inventory.filter;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Loads the inventory items that have run out.
 */
public final class RunOutItemsCall implements Callable {
  /**
   * Holds no state, so one shared instance serves every load.
   */
  public static final RunOutItemsCall INSTANCE = new RunOutItemsCall();
  /**
   * Computes a result, or throws an exception if unable to do so.
   *
   * @return computed result
   * @throws Exception if unable to compute a result
   */
  @Override
  @Nullable
  public final List<InventoryItem> call() throws Exception {
    // A null list reaches the subscriber as an error, because Observable.fromCallable rejects null
    // results.
    return DLOutOfStock.Companion.getInstance().getAllInventoryOutOfStock();
  }
}
