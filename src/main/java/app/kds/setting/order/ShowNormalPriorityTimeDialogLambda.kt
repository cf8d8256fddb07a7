/*
 * Opens a number keyboard dialog in time mode, preset to the fragment's current normal-priority
 * time. DismissDialogLambdaAlt and a NormalPriorityTimeAction wrapping this handler are registered
 * first, then the dialog is shown under its class name as tag.
 */
package app.kds.setting.order

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class ShowNormalPriorityTimeDialogLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        val keyboard = NumberKeyboardDialog()
        keyboard.setCallbacks(
            DismissDialogLambdaAlt.instance,
            NormalPriorityTimeAction(this)
        )
        // The Int is widened to Double to match the dialog's value type.
        keyboard.setValue(fragment.priorityTimeNormal.toDouble())
        keyboard.setMode(InputType.TIME)
        keyboard.setTitle(fragment.getString(R.string.select_time))
        keyboard.show(fragment.parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
