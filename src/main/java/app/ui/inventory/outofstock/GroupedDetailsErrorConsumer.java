/*
 * Reports a failure in the grouping stream by calling the caller's error callback with an empty
 * string, so no throwable detail reaches it; skipped when no view is attached.
 */
package app.ui.inventory.outofstock;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class GroupedDetailsErrorConsumer<T> implements Consumer<Throwable> {
  public final InventoryDetailPresenter this$0;
  public final Function1 $error;

  public GroupedDetailsErrorConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 error) {
      this.this$0 = inventoryDetailPresenter;
      this.$error = error;
  }

  @Override
  public final void accept(Throwable throwable) {
      if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
          this.$error.invoke("");
      }
  }
}
