/*
 * Raises the fragment's appetiser time by one, shows it on the appetiser row and passes it to the
 * presenter to save.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.res.ids.Id
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class IncreaseAppetiserTime(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        try {
            owner.appetiserTime += 1
            // The counter is already raised here, so if the lookup throws, the value stays changed
            // but the save on the next line is skipped.
            owner.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeAppetiser)!!.setTimeText(owner.appetiserTime.toString())
            owner.presenter?.saveTimeAppetiser(owner.appetiserTime)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }
}
