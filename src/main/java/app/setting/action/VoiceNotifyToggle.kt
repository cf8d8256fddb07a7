/*
 * Called with a switch's new checked state, this logs an analytics event and stores the state
 * under the voice notify cache key.
 */
package app.setting.action

import android.os.Bundle
import android.widget.CompoundButton
import app.FireBaseTracker
import app.util.AppCache

/** part of setting GeneralSettingFragment */
class VoiceNotifyToggle {
    operator fun invoke(compoundButton: CompoundButton?, checked: Boolean) {
        FireBaseTracker.getInstance().logEvent("SETTING_THong bao bang giong noi", Bundle())
        AppCache.getInstance().putBooleanAsync("CACHE_SETTING_VOICE_NOTIFY", checked)
    }
}
