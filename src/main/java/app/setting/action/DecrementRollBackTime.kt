/*
 * Lowers the fragment's allowed roll-back time by one, shows it in its row view and caches it, but
 * shows a toast instead once the value is zero.
 */
package app.setting.action

import app.res.ids.Id
import app.util.AppCache

import app.util.DeviceHelper
import app.util.InfoToast
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class DecrementRollBackTime(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        try {
            if (fragment.allowRollBackTime > 0) {
                // The field is updated first so the text and cache below both get the new value,
                // e.g. 3 becomes 2.
                fragment.allowRollBackTime = fragment.allowRollBackTime - 1
                val item = fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)!!
                item.setTimeText(fragment.allowRollBackTime.toString())
                AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_ALLOW_ROLL_BACK", fragment.allowRollBackTime)
            } else {
                InfoToast(
                    App.appContext,
                    String.format(fragment.getString(R.string.setting_msg_validate_minus_time), "0")
                )
            }
        } catch (e: Exception) {
            // Exceptions from requireView or the non-null view lookup are logged, not rethrown.
            DeviceHelper.logException(e)
        }
    }
}
