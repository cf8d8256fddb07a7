/*
 * Opens a new order screen setting dialog through the fragment's parent fragment manager, tagged
 * with the dialog's simple class name; any exception is logged.
 */
package app.setting.action

import app.setting.dialog.OrderScreenSettingDialog
import app.util.DeviceHelper

/** Handles showing order screen feature setting dialog. */
class ShowFeatureDialogAction(private val fragment: GeneralSettingFragment) {
    operator fun invoke() {
        try {
            OrderScreenSettingDialog().show(
                fragment.parentFragmentManager,
                OrderScreenSettingDialog::class.java.simpleName
            )
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
