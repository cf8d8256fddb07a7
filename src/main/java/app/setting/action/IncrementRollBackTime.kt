/*
 * Raises the allowed roll-back time by one, with no upper limit, and updates the row text and the
 * cache.
 */
package app.setting.action

import app.res.ids.Id
import app.util.AppCache

import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class IncrementRollBackTime(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        try {
            // The field changes before the lookup, so if that throws, the field keeps the new
            // value while the text and cache stay old.
            fragment.allowRollBackTime = fragment.allowRollBackTime + 1
            val item = fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)!!
            item.setTimeText(fragment.allowRollBackTime.toString())
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_ALLOW_ROLL_BACK", fragment.allowRollBackTime)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
