/*
 * Raises the dessert time by one with no upper limit, unlike the decrease handler, which stops at
 * zero. Example: 4 becomes 5, is shown on the dessert row and is saved through the presenter.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.res.ids.Id
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class IncreaseDessertTime(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        try {
            owner.dessertTime += 1
            owner.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeDessert)!!.setTimeText(owner.dessertTime.toString())
            owner.presenter?.saveTimeDessert(owner.dessertTime)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }
}
