/*
 * Raises the fragment's high-priority time by one on each call, with no upper bound. It shows the
 * new value in the high-priority row and saves it under the same cache key that the decrease
 * handler writes. Exceptions are only logged.
 */
package app.kds.setting.order

import android.view.View
import app.res.ids.Id
import app.util.AppCache

import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class IncreaseHighPriorityTimeLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        try {
            fragment.priorityTimeHigh++
            fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeHigh)!!
                .setTimeText(fragment.priorityTimeHigh.toString())
            AppCache.getInstance().putIntSync(
                "CACHE_SETTING_TIME_PRIORITY_HIGH",
                fragment.priorityTimeHigh
            )
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
