/*
 * Applies the three screen toggles chosen in the order screen setting dialog. When at least one
 * toggle is on, each flag is written to SettingManager. A ToggleSettings event carrying the same
 * three values is then posted on RxBus, and the dialog is closed. Otherwise a fixed toast is shown
 * and the dialog stays open. Exceptions are logged.
 */
package app.setting.dialog

import android.view.View
import app.kds.setting.SettingManager
import app.kitchen.enums.ToggleSettings
import app.util.DeviceHelper
import app.util.InfoToast
import kotlinx.coroutines.CoroutineScope
import com.hwangjr.rxbus.RxBus

import vn.com.cyretro.qlnh.obnodex.app.App

class ConfirmScreenSelectionLambda(val dialog: OrderScreenSettingDialog) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        try {
            if (dialog.isAnyEnabled) {
                SettingManager.getInstance().isDisplayOrderList = dialog.orderListEnabled
                SettingManager.getInstance().isDisplayTotalInventoryItem =
                    dialog.totalInventoryEnabled
                SettingManager.getInstance().isDisplayReturnOrder = dialog.returnOrderEnabled

                // The event is posted after SettingManager holds the new flags, and its argument
                // order matches the three setters above.
                RxBus.get().post(
                    ToggleSettings(
                        dialog.orderListEnabled,
                        dialog.totalInventoryEnabled,
                        dialog.returnOrderEnabled
                    )
                )
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dialog.dismissAllowingStateLoss()
            } else {
                InfoToast(
                    App.appContext,
                    "Bạn phải chọn hiển thị ít nhất 1 màn hình."
                ).show()
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
