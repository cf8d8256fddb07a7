package app.inventory.filter;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Passes a copy of the filtered run-out list to the callback while the presenter still has a view.
 */
public final class RunOutItemsListConsumer<T> implements Consumer<List<InventoryItem>> {

  public final OutOfStockDishPresenter owner;

  public final Function1<? super List<InventoryItem>, Unit> onResult;

  public RunOutItemsListConsumer(
      OutOfStockDishPresenter owner,
      Function1<? super List<InventoryItem>, Unit> onResult) {
    this.owner = owner;
    this.onResult = onResult;
  }

  @Override
  public final void accept(List<InventoryItem> it) {
    if (OutOfStockDishPresenter.viewOf(this.owner) != null) {
      // Delivered only while the view is attached; a result that arrives after detach is dropped
      // without calling the callback.
      this.onResult.invoke(kotlin.collections.CollectionsKt.toMutableList((Collection<InventoryItem>) it));
    }
  }
}
