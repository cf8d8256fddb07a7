/*
 * Handles the server's answer to a save: the loading indicator is hidden in every case, then the
 * response's own success flag decides the outcome. A true flag reports success and clears the
 * selection through resetSelection; a false flag reports failure the same way OnSaveError does and
 * keeps the items.
 */
package ui.valvazo.unitselect.logic;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

public final class OnSaveSuccess implements Consumer<MISAServiceResponse> {
   @Override
   public final void accept(MISAServiceResponse it) {
      IInventoryItemSelectedListContract.IView view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
      if (view != null) {
         view.hideLoading();
      }

      // A response that arrives with isSuccess false counts as a failed save even though the call
      // itself completed.
      if (it.isSuccess()) {
         view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
         if (view != null) {
            view.onSaveValvaZoSuccess();
         }

         // The reset runs after the success report, so the view learns of the success before its
         // rows are cleared.
         InventoryItemSelectedPresenter.resetSelectionOf(this.presenter);
      } else {
         view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
         if (view != null) {
            view.onSaveValvaZoFail();
         }
      }

   }

   public OnSaveSuccess(InventoryItemSelectedPresenter presenter, Single request) {
      this.presenter = presenter;
      this.request = request;
   }

   public final InventoryItemSelectedPresenter presenter;
   public final Single request;
}
