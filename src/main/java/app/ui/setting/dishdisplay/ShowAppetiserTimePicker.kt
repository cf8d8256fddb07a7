/*
 * Opens a number keyboard in time mode, preset to the current appetiser time. It is wired to the
 * shared dismiss action and to a save action that receives this picker.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope

class ShowAppetiserTimePicker(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val dialog = NumberKeyboardDialog()
        dialog.setCallbacks(DismissDialogAction.instance, SaveAppetiserTimeAction(this))
        dialog.setValue(owner.appetiserTime.toDouble())
        dialog.setMode(InputType.TIME)
        // The class's simple name is used as the fragment tag.
        dialog.show(owner.parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
