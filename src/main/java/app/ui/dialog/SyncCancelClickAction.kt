package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Close: the listener's negative button where one was given, else a plain dismiss. */
class SyncCancelClickAction(private val dialog: SyncDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        val listener = dialog.listener
        if (listener != null) listener.onNegativeClickListener(dialog) else dialog.dismiss()
    }
}
