/*
 * Logs an analytics event, then asks the fragment to open its kitchen selector.
 */
package app.setting.action

import android.os.Bundle
import app.FireBaseTracker

/** Handles selecting/opening kitchen selector. */
class SelectKitchenAction(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        FireBaseTracker.getInstance().logEvent("SETTING_Chon bep", Bundle())
        fragment.openKitchenSelector()
    }
}
