/*
 * Forwards the boolean returned by the out-of-stock save to the caller's callback while the
 * presenter still has a view. SaveStockErrorConsumer feeds the same callback with false, so a
 * false here and an error look identical.
 */
package app.ui.inventory.outofstock;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaveStockSuccessConsumer<T> implements Consumer<Boolean> {
  public final InventoryDetailPresenter this$0;
  public final Function1 $result;

  public SaveStockSuccessConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 result) {
      this.this$0 = inventoryDetailPresenter;
      this.$result = result;
  }

  @Override
  public final void accept(Boolean res) {
      if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
          Function1 function1 = this.$result;
          Intrinsics.checkExpressionValueIsNotNull(res, "it");
          function1.invoke(res);
      }
  }
}
