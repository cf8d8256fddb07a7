/*
 * Success handler for loading: it sorts the loaded list with the presenter's comparator, then
 * gives it to the view.
 */
package inventoryitemlist.impl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class ListSuccessConsumer<T> implements Consumer<List<InventoryItem>> {
   @Override
   public final void accept(List<InventoryItem> it) {
      InventoryItemListPresenter presenter = this.presenter;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // The sort runs even when the view is gone, and it mutates the list in place before
      // setInventoryItemList receives the same object.
      presenter.sortInventoryItem(it);
      IInventoryItemListContract.IView view = InventoryItemListPresenter.getView(this.presenter);
      if (view != null) {
         view.setInventoryItemList(it);
      }

   }

   public ListSuccessConsumer(InventoryItemListPresenter presenter) {
      this.presenter = presenter;
   }


   public final InventoryItemListPresenter presenter;
}
