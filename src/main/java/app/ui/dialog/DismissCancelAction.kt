/*
 * Suspending click handler that dismisses its InfoDialog owner and ignores both the scope and
 * view.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissCancelAction(private val owner: InfoDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        owner.dismiss()
    }
}
