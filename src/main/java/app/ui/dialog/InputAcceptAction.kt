/*
 * Accept handler for InputTextDialog: it dismisses the dialog, then hands any set callback the
 * edit field's text.
 */
package app.ui.dialog

import android.view.View
import app.res.ids.Id
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText

class InputAcceptAction(private val owner: InputTextDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        owner.dismiss()
        owner.callback?.let {
            val text = (owner.view?.findViewById<View>(Id.edtText) as CCEditText?)?.text
                ?: ""
            it.onAccept(text)
        }
    }
}
