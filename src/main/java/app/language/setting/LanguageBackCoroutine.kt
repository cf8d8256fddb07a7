/*
 * Suspend click handler for the language screen's back control: it logs an analytics event, then
 * runs the activity's normal back navigation.
 */
package app.language.setting

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.LanguageSettingActivity

class LanguageBackCoroutine(
    private val activity: LanguageSettingActivity
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        FireBaseTracker.getInstance().logEvent("LANGUAGE_Quay lai", Bundle())
        activity.onBackPressed()
    }
}
