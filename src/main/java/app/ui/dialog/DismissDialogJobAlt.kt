/*
 * Click handler that dismisses the AboutDialog, ignoring the scope and the clicked view.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissDialogJobAlt(private val dialog: AboutDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) = createForView(scope, view)

    suspend fun createForView(scope: CoroutineScope, v: View?) {
        dialog.dismiss()
    }
}
