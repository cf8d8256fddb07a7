/*
 * Presenter for the detail screen that sends the detail request and turns the returned rows into
 * six column totals on the view. loadDataFromService shows loading and wraps the parameter as a
 * JSON string. It subscribes on the IO scheduler and delivers results on the Android main thread
 * to DetailDataConsumer or DetailErrorConsumer. The two static helpers let those consumers reach
 * the current view and the totals update.
 */
package app.kds.quantityreturn.presenter;

import java.util.Iterator;
import java.util.List;

import app.base.BasePresenter;
import app.service.client.ApiProvider;
import app.util.DeviceHelper;
import app.format.GroupedNumberFormatKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;
import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParamWrapper;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class DetailPresenter
      extends BasePresenter<IWelriRelDetailContract.IView, IWelriRelDetailContract.IModel>
      implements IWelriRelDetailContract.IPresenter {
   public DetailPresenter(@NotNull IWelriRelDetailContract.IModel model) {
      super(model);
   }

   /**
    * Static bridge used by DetailDataConsumer to pass the loaded rows to updateTotals; the list is
    * raw-typed at this point.
    */
   public static final void updateTotalsFor(DetailPresenter presenter, List list) {
      presenter.updateTotals(list);
   }

   /**
    * Static bridge returning the presenter's current view, which may be null; every shown caller
    * checks it before use.
    */
   public static final IWelriRelDetailContract.IView currentView(DetailPresenter presenter) {
      return presenter.getView();
   }

   // Sums every quantity column over all rows and shows the formatted totals
   public final void updateTotals(List<QuantityInventoryItemFromKitchenDetail> list) {
      // Any exception thrown while summing or formatting, such as from a null list or a null row,
      // is logged, and the remaining view updates are skipped.
      try {
         // Every total starts at zero, so an empty list yields six zero totals. For example, two
         // rows with quantities 2.5 and 1 give totalQuantity 3.5.
         double totalQuantity = 0.0D;
         double totalCancel = 0.0D;
         double totalReturn = 0.0D;
         double totalReturnSAInvoice = 0.0D;
         double totalQuantityCancel = 0.0D;
         double totalRealityQuantity = 0.0D;
         Iterator<QuantityInventoryItemFromKitchenDetail> iterator = list.iterator();

         while(iterator.hasNext()) {
            QuantityInventoryItemFromKitchenDetail detail = iterator.next();
            totalQuantity += detail.getQuantity();
            totalCancel += detail.getQuantityCancel();
            totalReturn += detail.getQuantityReturn();
            totalReturnSAInvoice += detail.getQuantityReturnSAInvoice();
            // getTotalQuantityCancel is kept in its own running total, separate from the
            // getQuantityCancel sum two lines above.
            totalQuantityCancel += detail.getTotalQuantityCancel();
            totalRealityQuantity += detail.getRealityQuantity();
         }

         IWelriRelDetailContract.IView view = this.getView();
         if (view != null) {
            // Each total is formatted with GroupedNumberFormatKt.format before display, and the
            // view is fetched again before every update.
            view.updateViewTotalQuantity(GroupedNumberFormatKt.format(totalQuantity));
         }

         view = this.getView();
         if (view != null) {
            view.updateViewTotalCancel(GroupedNumberFormatKt.format(totalCancel));
         }

         view = this.getView();
         if (view != null) {
            view.updateViewQuantityReturn(GroupedNumberFormatKt.format(totalReturn));
         }

         view = this.getView();
         if (view != null) {
            view.updateViewQuantityReturnSAInvoice(GroupedNumberFormatKt.format(totalReturnSAInvoice));
         }

         view = this.getView();
         if (view != null) {
            // The getTotalQuantityCancel sum is sent to updateViewTotal.
            view.updateViewTotal(GroupedNumberFormatKt.format(totalQuantityCancel));
         }

         view = this.getView();
         if (view != null) {
            view.updateViewTotalRealityQuantity(GroupedNumberFormatKt.format(totalRealityQuantity));
         }
      } catch (Exception ex) {
         DeviceHelper.logException(ex);
      }

   }

   @Override
   public void loadDataFromService(@NotNull GetQuantityInventoryItemDetailFromKitchenParam quantityInventoryItemDetailFromKitchenParam) {
      try {
         IWelriRelDetailContract.IView view = this.getView();
         if (view != null) {
            view.showLoading();
         }

         // The parameter is serialized to a JSON string and stored in the wrapper through setData,
         // so the request carries it as an embedded string.
         GetQuantityInventoryItemDetailFromKitchenParamWrapper wrapper = new GetQuantityInventoryItemDetailFromKitchenParamWrapper();
         String json = GsonHelper.getSharedGson().toJson(quantityInventoryItemDetailFromKitchenParam, GetQuantityInventoryItemDetailFromKitchenParam.class);
         wrapper.setData(json);
         // The subscription is kept in the presenter's disposables collection. Emitted results go
         // to DetailDataConsumer and emitted errors go to DetailErrorConsumer.
         this.getDisposables().add(ApiProvider.Companion.getOrCreateInstance().getWelriRelItemDetail(wrapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailDataConsumer(this), new DetailErrorConsumer(this)));
      } catch (Exception ex) {
         DeviceHelper.logException(ex);
      }

   }
}
