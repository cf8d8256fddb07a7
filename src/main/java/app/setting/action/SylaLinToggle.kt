/*
 * Stores the switch state in the cache, then posts it on the RxBus as an OnSylaLinSetting event so
 * subscribers receive the same value; exceptions are logged.
 */
package app.setting.action

import android.widget.CompoundButton
import app.util.AppCache

import app.util.DeviceHelper
import com.hwangjr.rxbus.RxBus
import vn.com.cyretro.qlnh.obnodex.event.OnSylaLinSetting

/** part of setting GeneralSettingFragment */
class SylaLinToggle {
    operator fun invoke(compoundButton: CompoundButton?, checked: Boolean) {
        try {
            AppCache.getInstance()
                .putBooleanAsync("CACHE_SETTING_USE_SERVE_HISTORY_STORAGE", checked)
            RxBus.get().post(OnSylaLinSetting(checked))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
