/*
 * Opens a number keyboard dialog in quantity mode, preset to the fragment's current order size and
 * titled with the order-size label. The callbacks, built from DismissDialogLambdaCopy and an
 * OrderSizeSelectedAction wrapping this handler, are set before the dialog is shown.
 */
package app.kds.setting.order

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class ShowOrderSizeDialogLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        val keyboard = NumberKeyboardDialog()
        keyboard.setCallbacks(
            DismissDialogLambdaCopy.instance,
            OrderSizeSelectedAction(this)
        )
        keyboard.setValue(fragment.orderSize.toDouble())
        keyboard.setMode(InputType.QUANTITY)
        keyboard.setTitle(fragment.getString(R.string.setting_label_size_order))
        keyboard.show(fragment.parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
