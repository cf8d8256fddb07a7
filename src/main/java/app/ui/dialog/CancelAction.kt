/*
 * Closes the bug report dialog by calling its dismiss method; the coroutine scope and view are
 * ignored.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class CancelAction(private val dialog: BugReportDialog)  {
    suspend fun create(scope: CoroutineScope, view: View?) {
        dialog.dismiss()
    }
}
