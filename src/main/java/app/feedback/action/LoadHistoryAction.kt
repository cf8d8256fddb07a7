/*
 * Asks the dialog's presenter, when not null, to load feedback history; scope and view go unused.
 */
package app.feedback.action

import android.view.View
import kotlinx.coroutines.CoroutineScope

class LoadHistoryAction(private val dialog: FeedBackDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.presenter?.loadHistoryFeedback()
    }
}
