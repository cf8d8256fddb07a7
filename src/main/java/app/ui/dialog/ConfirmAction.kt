/*
 * Sends the bug report by calling the dialog's sendBugReport; the scope and view are ignored.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ConfirmAction(private val dialog: BugReportDialog)  {
    suspend fun create(scope: CoroutineScope, view: View?) {
        dialog.sendBugReport()
    }
}
