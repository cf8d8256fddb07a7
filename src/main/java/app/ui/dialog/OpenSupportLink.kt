/*
 * Opens DeviceHelper.helpLink when clicked in the AboutDialog.
 */
package app.ui.dialog

import android.view.View
import app.format.openUrl
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope

class OpenSupportLink(private val fragment: AboutDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) = createForView(scope, view)

    suspend fun createForView(scope: CoroutineScope, v: View?) {
        val ctx = fragment.context
        // A null context means the fragment is detached, so the click does nothing.
        if (ctx != null) {
            ctx.openUrl(DeviceHelper.helpLink)
        }
    }
}
