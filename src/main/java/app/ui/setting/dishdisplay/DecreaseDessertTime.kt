/*
 * Lowers the fragment's dessert time by one, then shows the new value on the dessert row and
 * passes it to the presenter to save.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.res.ids.Id
import app.util.DeviceHelper
import app.util.InfoToast
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class DecreaseDessertTime(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        try {
            // The time is never lowered below zero; otherwise the user is told the minimum
            if (owner.dessertTime > 0) {
                owner.dessertTime -= 1
                // Example: at 1 the counter becomes 0, the row shows "0" and 0 is saved. The next
                // tap finds 0 and builds the toast instead. If the row lookup throws, the error is
                // logged and the save is skipped.
                owner.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeDessert)!!.setTimeText(owner.dessertTime.toString())
                owner.presenter?.saveTimeDessert(owner.dessertTime)
            } else InfoToast(
                App.appContext,
                String.format(
                    owner.getString(R.string.setting_msg_validate_minus_time),
                    "0"
                )
            )
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }
}
