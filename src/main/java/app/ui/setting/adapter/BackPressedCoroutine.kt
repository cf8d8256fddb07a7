/*
 * Lets suspend code trigger the settings activity's back-press handling directly.
 */
package app.ui.setting.adapter

import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity

class BackPressedCoroutine(private val activity: SettingsActivity) {
    suspend fun handleBackPressed() {
        activity.onBackPressed()
    }
}
