/*
 * Suspend click handler that passes the TutorialDialog to its callback; with a null callback, the
 * tap does nothing.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Start button of the TutorialDialog. */
class CallbackCoroutine(
    val dialog: TutorialDialog
) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.callback?.invoke(dialog)
    }
}
