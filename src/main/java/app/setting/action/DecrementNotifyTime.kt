/*
 * Lowers the fragment's notify time by one, shows it in the row view and caches it; at zero it
 * changes nothing and shows a toast instead.
 */
package app.setting.action

import app.res.ids.Id
import app.util.AppCache

import app.util.InfoToast
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime

class DecrementNotifyTime(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        // The guard keeps the value at zero or above: 1 becomes 0, and a further call only shows
        // the toast.
        if (fragment.showNotifyTime > 0) {
            fragment.showNotifyTime = fragment.showNotifyTime - 1
            val item = fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)!!
            item.setTimeText(fragment.showNotifyTime.toString())
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_SHOW_NOTIFY_BOOKING", fragment.showNotifyTime)
        } else {
            InfoToast(App.appContext, String.format(fragment.getString(R.string.setting_msg_validate_minus_time), "0"))
        }
    }
}
