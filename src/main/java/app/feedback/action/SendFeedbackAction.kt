/*
 * A suspend callback that ignores its scope and view and calls the dialog's openVoipSite.
 */
package app.feedback.action

import android.view.View
import kotlinx.coroutines.CoroutineScope

class SendFeedbackAction(private val dialog: FeedBackDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.openVoipSite()
    }
}
