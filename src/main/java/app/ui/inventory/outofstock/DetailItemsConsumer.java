/*
 * Delivers the order detail list from the presenter's getDetailItemListToServe subscription to the
 * caller's callback, only while a view is attached. With InventoryDetailModel as the model, that
 * list is always empty.
 */
package app.ui.inventory.outofstock;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class DetailItemsConsumer<T> implements Consumer<List<? extends OrderDetailItem>> {
  public final InventoryDetailPresenter this$0;
  public final Function1 $result;

  public DetailItemsConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 result) {
      this.this$0 = inventoryDetailPresenter;
      this.$result = result;
  }

  @Override
  public final void accept(List<? extends OrderDetailItem> list) {
      if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
          Function1 function1 = this.$result;
          Intrinsics.checkExpressionValueIsNotNull(list, "it");
          function1.invoke(list);
      }
  }
}
