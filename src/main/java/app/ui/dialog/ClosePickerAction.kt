/*
 * Suspending click handler that dismisses its MessageDialog owner; the scope and view go unused.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ClosePickerAction(private val owner: MessageDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        owner.dismiss()
    }
}
