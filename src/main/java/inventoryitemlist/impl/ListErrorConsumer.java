/*
 * Error handler for loading the list: any failure is reported to the view as empty data.
 */
package inventoryitemlist.impl;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class ListErrorConsumer<T> implements Consumer<Throwable> {
   @Override
   public final void accept(Throwable it) {
      IInventoryItemListContract.IView view = InventoryItemListPresenter.getView(this.presenter);
      // If there is no view, the failure is dropped silently.
      if (view != null) {
         view.onEmptyData();
      }

   }

   public ListErrorConsumer(InventoryItemListPresenter presenter) {
      this.presenter = presenter;
   }


   public final InventoryItemListPresenter presenter;
}
