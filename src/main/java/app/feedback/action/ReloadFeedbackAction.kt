/*
 * A suspend callback that ignores its scope and view and calls the dialog's sendFeedback2.
 */
package app.feedback.action

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ReloadFeedbackAction(private val dialog: FeedBackDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.sendFeedback2()
    }
}
