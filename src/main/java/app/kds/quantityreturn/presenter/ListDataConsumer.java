/*
 * Receives an already-parsed item list for the main screen and does nothing when no view is
 * attached. A non-empty list is shown and then totalled through the presenter. A null or empty
 * list shows the empty-data view and clears all totals.
 */
package app.kds.quantityreturn.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;

public final class ListDataConsumer implements Consumer<List<QuantityInventoryItemFromKitchen>> {
   public final WelriRelPresenter presenter;

   public ListDataConsumer(WelriRelPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(List<QuantityInventoryItemFromKitchen> itemsResponse) {
      // This outer check skips the whole method, including updateTotals, while no view is
      // attached.
      if (this.presenter.getView() != null) {
         if (itemsResponse != null && itemsResponse.size() > 0) {
            IWelriRelContract.IView view = this.presenter.getView();
            if (view != null) {
               view.showData(itemsResponse);
            }

            // The totals are updated after the rows are shown.
            this.presenter.updateTotals(itemsResponse);
         } else {
            IWelriRelContract.IView emptyView = this.presenter.getView();
            if (emptyView != null) {
               emptyView.showViewDataEmpty();
            }

            emptyView = this.presenter.getView();
            if (emptyView != null) {
               emptyView.showAllTotalNone();
            }
         }

      }
   }
}
