/*
 * Closes the bug report dialog by calling its dismiss method; the scope and view are ignored.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissAction(private val dialog: BugReportDialog)  {
    suspend fun create(scope: CoroutineScope, view: View?) {
        dialog.dismiss()
    }
}
