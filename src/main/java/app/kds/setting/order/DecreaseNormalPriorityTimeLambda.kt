/*
 * Lowers the fragment's normal-priority time by one per call, stopping at zero. It then shows the
 * new value in the normal-priority row and saves it to the app cache under the normal-priority
 * key. No try block surrounds this work, so exceptions reach the caller.
 */
package app.kds.setting.order

import android.view.View
import app.res.ids.Id
import app.util.AppCache

import app.util.InfoToast
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class DecreaseNormalPriorityTimeLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        if (fragment.priorityTimeNormal > 0) {
            fragment.priorityTimeNormal--
            fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeNormal)!!
                .setTimeText(fragment.priorityTimeNormal.toString())
            // This runs after the view update, so a missing row throws before the cache changes.
            AppCache.getInstance().putIntSync(
                "CACHE_SETTING_TIME_PRIORITY_NORMAL",
                fragment.priorityTimeNormal
            )
        } else {
            InfoToast(
                App.appContext,
                String.format(
                    fragment.getString(R.string.setting_msg_validate_minus_time),
                    "0"
                )
            ).show()
        }
    }
}
