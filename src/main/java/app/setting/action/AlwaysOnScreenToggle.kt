/*
 * Called with a switch's new checked state, this logs an analytics event and then stores that
 * state under the always-on-screen cache key.
 */
package app.setting.action

import android.os.Bundle
import android.widget.CompoundButton
import app.FireBaseTracker
import app.util.AppCache

/** part of setting GeneralSettingFragment */
class AlwaysOnScreenToggle {
    operator fun invoke(compoundButton: CompoundButton?, checked: Boolean) {
        FireBaseTracker.getInstance().logEvent("SETTING_Luon sang man hinh", Bundle())
        AppCache.getInstance().putBooleanAsync("CACHE_SETTING_ALWAYS_ON_SCREEN", checked)
    }
}
