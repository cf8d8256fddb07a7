/*
 * Opens a help page named by a formatted string resource when clicked in the AboutDialog, doing
 * nothing if the fragment has no context.
 */
package app.ui.dialog

import android.view.View
import app.format.openUrl
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R

class OpenWhatsNewLink(private val fragment: AboutDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) = createForView(scope, view)

    suspend fun createForView(scope: CoroutineScope, v: View?) {
        val ctx = fragment.context
        if (ctx != null) {
            val label = fragment.getString(R.string.about_label_link_cukcuk_what_is_new, "bep-bar-r75")
            // buildHelpUrl turns the formatted label into the URL that is opened.
            ctx.openUrl(DeviceHelper.buildHelpUrl(label))
        }
    }
}
