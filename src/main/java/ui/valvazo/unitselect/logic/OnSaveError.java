/*
 * Handles a failed save request for the presenter by hiding the loading indicator and then
 * reporting the failure to the view. The error itself is not inspected, and the selected items
 * stay in the presenter.
 */
package ui.valvazo.unitselect.logic;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

public final class OnSaveError implements Consumer<Throwable> {
   @Override
   public final void accept(Throwable it) {
      // Loading is hidden before the failure is reported, matching the order OnSaveSuccess uses.
      IInventoryItemSelectedListContract.IView view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
      if (view != null) {
         view.hideLoading();
      }

      view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
      if (view != null) {
         view.onSaveValvaZoFail();
      }

   }

   public OnSaveError(InventoryItemSelectedPresenter presenter, Single request) {
      this.presenter = presenter;
      this.request = request;
   }

   public final InventoryItemSelectedPresenter presenter;
   public final Single request;
}
