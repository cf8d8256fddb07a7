/*
 * Opens the website whose address is shown in the AboutDialog's tvWebsiteUrl text view.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import app.format.openUrl
import app.res.ids.Id
import kotlinx.coroutines.CoroutineScope

class OpenWebsiteClick(private val fragment: AboutDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) = createForView(scope, view)

    suspend fun createForView(scope: CoroutineScope, v: View?) {
        val ctx = fragment.context
        if (ctx != null) {
            val textView = fragment.requireView().findViewById<TextView>(Id.tvWebsiteUrl)
            val url = String.format("http://%s", textView?.getText())
            ctx.openUrl(url)
        }
    }
}
