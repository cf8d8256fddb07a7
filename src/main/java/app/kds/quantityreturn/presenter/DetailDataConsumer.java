/*
 * Handles the raw JSON string returned by the detail request and drives the detail view from it.
 * It hides the loading indicator first and then takes one of three paths. A null or empty body, or
 * a parsed response that reports failure, shows the retry prompt. A successful response with no
 * rows shows the empty-data state, and one with rows shows them and then updates the presenter's
 * totals. Each view call fetches the presenter's current view again and is skipped when it is
 * null, so a detached screen receives nothing.
 */
package app.kds.quantityreturn.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;
import vn.com.cyretro.qlnh.obnodex.model.response.ResponseDataDetailQuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class DetailDataConsumer<T> implements Consumer<String> {
   public final DetailPresenter presenter;

   public DetailDataConsumer(DetailPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(String it) {
      // Loading is hidden before any branch, so every outcome, including the retry one, ends the
      // loading indicator.
      IWelriRelDetailContract.IView view = DetailPresenter.currentView(this.presenter);
      if (view != null) {
         view.hideLoading();
      }

      boolean isEmpty;
      if (it != null && it.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         IWelriRelDetailContract.IView retryView = DetailPresenter.currentView(this.presenter);
         if (retryView != null) {
            retryView.showRetryLoadingGetData();
         }

      } else {
         // The body is parsed with the shared Gson instance into the detail response type; the
         // cast only restates that type.
         Object parsed = GsonHelper.getSharedGson().fromJson(it, ResponseDataDetailQuantityInventoryItemFromKitchen.class);
         ResponseDataDetailQuantityInventoryItemFromKitchen response = (ResponseDataDetailQuantityInventoryItemFromKitchen)parsed;
         if (response.isSuccess()) {
            List<QuantityInventoryItemFromKitchenDetail> list = response.getQuantityInventoryItemFromKitchenDetails();
            // A null list counts the same as an empty one, so both lead to the empty-data views
            // rather than to showData.
            if (list != null && !list.isEmpty()) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if (isEmpty) {
               IWelriRelDetailContract.IView emptyView = DetailPresenter.currentView(this.presenter);
               if (emptyView != null) {
                  emptyView.showEmptyDataView();
               }

               emptyView = DetailPresenter.currentView(this.presenter);
               if (emptyView != null) {
                  emptyView.showAllViewTotalNone();
               }
            } else {
               IWelriRelDetailContract.IView dataView = DetailPresenter.currentView(this.presenter);
               if (dataView != null) {
                  dataView.showData(list);
               }

               // Totals are computed only after the rows reach the view, through the presenter's
               // static helper, which runs even when no view is attached.
               DetailPresenter.updateTotalsFor(this.presenter, list);
            }
         } else {
            IWelriRelDetailContract.IView retryView = DetailPresenter.currentView(this.presenter);
            if (retryView != null) {
               retryView.showRetryLoadingGetData();
            }
         }

      }
   }
}
