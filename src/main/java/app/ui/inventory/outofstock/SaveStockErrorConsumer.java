/*
 * Maps any error from the save pipeline to a false result on the caller's callback and discards
 * the throwable; when the presenter has no view attached, nothing is delivered.
 */
package app.ui.inventory.outofstock;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SaveStockErrorConsumer<T> implements Consumer<Throwable> {
  public final InventoryDetailPresenter this$0;
  public final Function1 $result;

  public SaveStockErrorConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 result) {
      this.this$0 = inventoryDetailPresenter;
      this.$result = result;
  }

  @Override
  public final void accept(Throwable it) {
      if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
          this.$result.invoke(Boolean.valueOf(false));
      }
  }
}
