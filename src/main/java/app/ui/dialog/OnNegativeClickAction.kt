/*
 * Negative-button handler: it disables clicks on the view briefly, then reports the click to the
 * ConfirmDialog's listener.
 */
package app.ui.dialog

import android.view.View
import app.format.disableClickFor1s
import kotlinx.coroutines.CoroutineScope

class OnNegativeClickAction(private val owner: ConfirmDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        view.disableClickFor1s()
        owner.listener.onNegativeClickListener(owner)
    }
}
