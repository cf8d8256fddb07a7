/*
 * Shows a titled, time-mode number keyboard seeded with the dessert time. Its callbacks are the
 * shared DismissDialogAction.instance and a SaveDessertTimeAction built with this picker.
 */
package app.ui.setting.dishdisplay

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class ShowDessertTimePicker(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val dialog = NumberKeyboardDialog()
        dialog.setCallbacks(DismissDialogAction.instance, SaveDessertTimeAction(this))
        // The Int time is converted to Double because that is the type passed to setValue.
        dialog.setValue(owner.dessertTime.toDouble())
        dialog.setTitle(owner.getString(R.string.select_time))
        dialog.setMode(InputType.TIME)
        dialog.show(owner.parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
