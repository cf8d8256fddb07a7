package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Sync: the action given at sign-in, else the full sync. */
class SyncStartClickAction(private val dialog: SyncDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        val action = dialog.syncAction
        if (action != null) action(dialog) else dialog.startSync()
    }
}
