/*
 * Receives the out-of-stock check result from the presenter's subscription and forwards it to the
 * caller's callback. This happens only while the presenter still has a view attached; otherwise
 * the result is dropped.
 */
package app.ui.inventory.outofstock;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckStockSuccessConsumer<T> implements Consumer<Boolean> {
  public final InventoryDetailPresenter this$0;
  public final Function1 $callback;

  public CheckStockSuccessConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 callback) {
      this.this$0 = inventoryDetailPresenter;
      this.$callback = callback;
  }

  @Override
  public final void accept(Boolean it) {
      if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
          Function1 function1 = this.$callback;
          Intrinsics.checkExpressionValueIsNotNull(it, "it");
          function1.invoke(it);
      }
  }
}
