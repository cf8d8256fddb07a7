/*
 * Shows a notify setting dialog in the parent fragment manager and hands it a
 * VolumeVisibilityCallback built with this action, whose fragment property is public; failures are
 * logged.
 */
package app.setting.action

import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.ui.dialog.SettingNotifyDialog

/** Handles showing setting notification dialog. */
class ShowNotifyDialogAction(val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        try {
            SettingNotifyDialog(VolumeVisibilityCallback(this))
                .show(fragment.parentFragmentManager, SettingNotifyDialog::class.java.simpleName)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
