package app.ui.dialog

import android.view.View
import app.format.disableClickFor1s
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks repeat taps for one second, then notifies the positive listener.
 */
class PositiveClickCoroutine(
    val dialog: ConfirmDialog
) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        view.disableClickFor1s()
        dialog.listener.onPositiveClickListener(dialog)
    }
}
