package app.kds.setting.order

import android.view.View
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class ShowOrderSizeDialogLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        val keyboard = NumberKeyboardDialog()
        // Dismiss callback first, confirm action second. The action receives this lambda, not the
        // fragment.
        keyboard.setCallbacks(
            DismissDialogLambdaCopy,
            OrderSizeSelectedAction(this)
        )
        keyboard.value = fragment.orderSize
        // Uses QUANTITY mode rather than TIME because this edits a count.
        keyboard.mode = InputType.QUANTITY
        keyboard.title = fragment.getString(R.string.setting_label_size_order)
        keyboard.show(fragment.fragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }
}
