/*
 * Callable that returns the captured list itself, not a copy, so the presenter can start its
 * grouping stream from a list through Observable.fromCallable.
 */
package app.ui.inventory.outofstock;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ItemListSupplier implements Callable<List<? extends TotalInventoryItemDetail>> {
  public final List $items;

  public ItemListSupplier(List items) {
      this.$items = items;
  }

  @NotNull
  @Override
  public final List<TotalInventoryItemDetail> call() {
      return this.$items;
  }
}
