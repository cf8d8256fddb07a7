/*
 * Lowers the fragment's high-priority time by one on each call, never below zero. The field is
 * changed first, then shown in the high-priority row and saved to the app cache, so the screen and
 * the cache hold the same number. Any exception is logged, not thrown.
 */
package app.kds.setting.order

import android.view.View
import app.res.ids.Id
import app.util.AppCache

import app.util.DeviceHelper
import app.util.InfoToast
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class DecreaseHighPriorityTimeLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        try {
            // At 1 the value drops to 0. At 0 the else branch runs and nothing is changed.
            if (fragment.priorityTimeHigh > 0) {
                fragment.priorityTimeHigh--
                fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeHigh)!!
                    .setTimeText(fragment.priorityTimeHigh.toString())
                AppCache.getInstance().putIntSync(
                    "CACHE_SETTING_TIME_PRIORITY_HIGH",
                    fragment.priorityTimeHigh
                )
            } else {
                // The message is formatted with "0" as the lower limit.
                InfoToast(
                    App.appContext, String.format(
                        fragment.getString(R.string.setting_msg_validate_minus_time),
                        "0"
                    )
                ).show()
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
