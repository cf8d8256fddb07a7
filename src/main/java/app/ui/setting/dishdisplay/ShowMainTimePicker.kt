/*
 * Opens the time-mode number keyboard for the main course time, preset to owner.mainCourseTime,
 * with the shared dismiss callback and a SaveMainCourseTimeAction built from this picker.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class ShowMainTimePicker(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val dialog = NumberKeyboardDialog()
        dialog.setCallbacks(DismissDialogAction.instance, SaveMainCourseTimeAction(this))
        dialog.setValue(owner.mainCourseTime.toDouble())
        dialog.setMode(InputType.TIME)
        dialog.setTitle(owner.getString(R.string.select_time))
        // The dialog is attached through the owner's parent fragment manager rather than its child
        // manager.
        dialog.show(owner.parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
