package app.ui.dialog

import android.view.View
import app.format.disableClickFor1s

class PositiveClickCoroutine(
    val dialog: ConfirmDialog,
    val view: View?
) {
    operator fun invoke() {
        // view may be null. The listener is notified either way.
        view?.disableClickFor1s()
        dialog.listener.onPositiveClickListener(dialog)
    }
}
