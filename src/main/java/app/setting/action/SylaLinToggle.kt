package app.setting.action

import android.widget.CompoundButton
import app.util.AppCache
import app.util.DeviceHelper
import c.d.a.c_2
import vn.com.cyretro.qlnh.obnodex.event.OnSylaLinSetting

/** part of setting GeneralSettingFragment */
class SylaLinToggle {
    /**
     * No analytics event is logged for this switch.
     */
    operator fun invoke(compoundButton: CompoundButton?, checked: Boolean) {
        try {
            AppCache.getInstance()
                .putBooleanAsync("CACHE_SETTING_USE_SERVE_HISTORY_STORAGE", checked)
            // The cache write is queued before the event is posted, and both carry the same
            // checked value.
            c_2.a().a(OnSylaLinSetting(checked))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
