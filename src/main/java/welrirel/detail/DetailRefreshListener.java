/*
 * Swipe-to-refresh handler for the detail screen that stops the swipe indicator and reloads the
 * detail data through the activity's presenter when both the parameter and the presenter exist.
 */
package welrirel.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ids.Id;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelDetailActivity;

public final class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final WelriRelDetailActivity activity;

   public DetailRefreshListener(WelriRelDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      try {
         SwipeRefreshLayout swRefresh = (SwipeRefreshLayout)this.activity.findCachedViewById(Id.swRefresh);
         // The swipe indicator is cleared at once; progress for the reload comes from the
         // presenter's own showLoading call.
         swRefresh.setRefreshing(false);
         GetQuantityInventoryItemDetailFromKitchenParam param = WelriRelDetailActivity.detailParamOf(this.activity);
         // A null parameter or presenter leaves the screen unchanged, and no request is sent.
         if (param != null) {
            IWelriRelDetailContract.IPresenter presenter = WelriRelDetailActivity.presenterOf(this.activity);
            if (presenter != null) {
               presenter.loadDataFromService(param);
            }
         }
      } catch (Exception ex) {
         DeviceHelper.logException(ex);
      }

   }
}
