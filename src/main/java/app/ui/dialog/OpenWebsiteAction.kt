/*
 * Opens a fixed website from the about dialog; invoking it as a function delegates to create.
 */
package app.ui.dialog

import android.view.View
import app.format.openUrl
import kotlinx.coroutines.CoroutineScope

class OpenWebsiteAction(private val dialog: AboutDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) = create(scope, view)

    suspend fun create(scope: CoroutineScope, view: View?) {
        // The safe call skips opening the page when the dialog has no context.
        dialog.context?.openUrl("https://www.vendor.example/")
    }
}
