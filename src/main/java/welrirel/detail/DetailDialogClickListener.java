/*
 * Handles the buttons of a dialog on the detail screen. The negative button shows the activity's
 * error view and then dismisses the dialog. The positive button dismisses it and retries the
 * detail request with the activity's stored parameter and presenter, and does nothing more when
 * either is null. Exceptions from either button are logged.
 */
package welrirel.detail;

import androidx.fragment.app.DialogFragment;

import app.util.DeviceHelper;
import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelDetailActivity;

public final class DetailDialogClickListener implements OnDialogButtonClickListener {
   public final WelriRelDetailActivity activity;

   public DetailDialogClickListener(WelriRelDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNegativeClickListener(@NotNull DialogFragment dialog) {
      try {
         // The error view is shown before dismissing, so if showing it throws, the dialog stays
         // open and the exception is only logged.
         WelriRelDetailActivity.showErrorViewOn(this.activity);
         dialog.dismiss();
      } catch (Exception ex) {
         DeviceHelper.logException(ex);
      }

   }

   @Override
   public void onPositiveClickListener(@NotNull DialogFragment dialog) {
      try {
         dialog.dismiss();
         // Retry loading the detail data
         GetQuantityInventoryItemDetailFromKitchenParam param = WelriRelDetailActivity.detailParamOf(this.activity);
         // With no stored parameter or no presenter, the dialog is closed and no request is sent.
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
