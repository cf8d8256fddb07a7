/*
 * Handles the JSON body of the main screen's item request and routes it to the view. An empty body
 * or a failed response hides loading, shows the retry prompt and clears the totals. On success it
 * hides loading, fills the unit, category and type spinners, drops rows through
 * removeZeroQuantityItems and stores the rest on the presenter. It then either runs filterData or
 * shows all stored rows with their totals. A missing data object or an empty row list shows the
 * empty view instead. The isFiltering flag is passed to the spinner and retry calls, and it picks
 * the display path.
 */
package app.kds.quantityreturn.presenter;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.response.DataQuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.model.response.ResponseQuantityInventoryItemFromKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class ReturnDataConsumer implements Consumer<String> {
   public final WelriRelPresenter presenter;
   /**
    * This flag is fixed at construction and is passed to the view with every spinner and retry
    * call made for this response.
    */
   public final boolean isFiltering;

   public ReturnDataConsumer(WelriRelPresenter presenter, boolean isFiltering) {
      this.presenter = presenter;
      this.isFiltering = isFiltering;
   }

   @Override
   public final void accept(String body) {
      boolean isEmpty;
      if (body != null && body.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      IWelriRelContract.IView view;
      if (isEmpty) {
         view = this.presenter.getView();
         if (view != null) {
            view.hideLoading();
         }

         view = this.presenter.getView();
         if (view != null) {
            view.showRetryLoadingGetData(this.isFiltering);
         }

         view = this.presenter.getView();
         if (view != null) {
            view.showAllTotalNone();
         }

      } else {
         // On this path loading is hidden only after the success check, separately inside each
         // branch.
         Object parsed = GsonHelper.getSharedGson().fromJson(body, ResponseQuantityInventoryItemFromKitchen.class);
         ResponseQuantityInventoryItemFromKitchen obj = (ResponseQuantityInventoryItemFromKitchen)parsed;
         if (obj.isSuccess()) {
            view = this.presenter.getView();
            if (view != null) {
               view.hideLoading();
            }

            DataQuantityInventoryItemFromKitchen data = obj.getData();
            if (data != null) {
               view = this.presenter.getView();
               if (view != null) {
                  // The spinners are filled before the row list is checked, so they are populated
                  // even when the response carries no rows.
                  view.setSpinnerUnitDataToView(data.getLstUnit(), this.isFiltering);
               }

               view = this.presenter.getView();
               if (view != null) {
                  view.setSpinnerItemCategoryDataToView(data.getLstItemCategory(), this.isFiltering);
               }

               view = this.presenter.getView();
               if (view != null) {
                  view.setSpinnerItemTypeDataToView(data.getLstItemType(), this.isFiltering);
               }

               // Null and empty both count as no rows. That takes the early return with the empty
               // view and cleared totals, and setItems is not called, so the presenter keeps the
               // items it stored earlier.
               Collection items = data.getLstQuantityItemFromKitchen();
               if (items != null && !items.isEmpty()) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               if (isEmpty) {
                  view = this.presenter.getView();
                  if (view != null) {
                     view.showViewDataEmpty();
                  }

                  view = this.presenter.getView();
                  if (view != null) {
                     view.showAllTotalNone();
                  }

                  return;
               }

               WelriRelPresenter target = this.presenter;
               List<QuantityInventoryItemFromKitchen> list = data.getLstQuantityItemFromKitchen();
               if (list != null) {
                  // Rows that removeZeroQuantityItems drops are never stored, so filtering and
                  // the totals work without them.
                  list = this.presenter.removeZeroQuantityItems(list);
               } else {
                  list = null;
               }

               // Whatever removeZeroQuantityItems returns is stored, even an empty list. The
               // stored items are then read back through getItems rather than taken from the local
               // variable.
               target.setItems(list);
               // If getItems gives null after storing, the empty view and cleared totals below are
               // shown instead.
               if (this.presenter.getItems() != null) {
                  // When filtering, filterData decides what is shown. Otherwise all stored items
                  // are shown and then the totals are updated.
                  if (this.isFiltering) {
                     // filterData works from the items just stored; on this path this consumer
                     // does not call showData or updateTotals itself.
                     this.presenter.filterData();
                  } else {
                     List<QuantityInventoryItemFromKitchen> loaded = this.presenter.getItems();
                     if (loaded != null) {
                        view = this.presenter.getView();
                        if (view != null) {
                           view.showData(loaded);
                        }

                        this.presenter.updateTotals(loaded);
                     }
                  }

                  return;
               }

               view = this.presenter.getView();
               if (view != null) {
                  view.showViewDataEmpty();
               }

               view = this.presenter.getView();
               if (view != null) {
                  view.showAllTotalNone();
               }

               return;
            }

            // Reached when a successful response has no data object.
            view = this.presenter.getView();
            if (view != null) {
               view.showViewDataEmpty();
            }

            view = this.presenter.getView();
            if (view != null) {
               view.showAllTotalNone();
            }
         } else {
            // A failed response gets the same three view calls as an empty body.
            view = this.presenter.getView();
            if (view != null) {
               view.hideLoading();
            }

            view = this.presenter.getView();
            if (view != null) {
               view.showRetryLoadingGetData(this.isFiltering);
            }

            view = this.presenter.getView();
            if (view != null) {
               view.showAllTotalNone();
            }
         }
      }
   }
}
