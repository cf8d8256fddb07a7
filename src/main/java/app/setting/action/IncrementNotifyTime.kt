/*
 * Raises the fragment's notify time by one with no upper bound, e.g. 5 becomes 6, then shows it in
 * its row view and caches it.
 */
package app.setting.action

import app.res.ids.Id
import app.util.AppCache

import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class IncrementNotifyTime(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        try {
            fragment.showNotifyTime = fragment.showNotifyTime + 1
            val item = fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)!!
            item.setTimeText(fragment.showNotifyTime.toString())
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_SHOW_NOTIFY_BOOKING", fragment.showNotifyTime)
        } catch (e: Exception) {
            // Failures, such as no view being attached, are logged and not rethrown.
            DeviceHelper.logException(e)
        }
    }
}
