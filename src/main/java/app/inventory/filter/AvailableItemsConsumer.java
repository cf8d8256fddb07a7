/*
 * Forwards a loaded inventory item list, unchanged and uncopied, to a callback, acting as an
 * RxJava success consumer tied to a presenter.
 */
package app.inventory.filter;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Passes the loaded item list to the callback while the presenter still has a view.
 */
public final class AvailableItemsConsumer<T> implements Consumer<List<InventoryItem>> {

  public final OutOfStockDishPresenter owner;

  public final Function1<? super List<InventoryItem>, Unit> onResult;

  public AvailableItemsConsumer(
      OutOfStockDishPresenter owner,
      Function1<? super List<InventoryItem>, Unit> onResult) {
    this.owner = owner;
    this.onResult = onResult;
  }

  @Override
  public final void accept(List<InventoryItem> it) {
    // When viewOf yields null for the owner, the list is dropped and the callback never runs, so
    // no result arrives after that point.
    if (OutOfStockDishPresenter.viewOf(this.owner) != null) {
      this.onResult.invoke(it);
    }
  }
}
