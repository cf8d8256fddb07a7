/*
 * A suspend callback that ignores its scope and view and dismisses the wrapped dialog.
 */
package app.feedback.action

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissFeedbackAction(private val dialog: FeedBackDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
    }
}
