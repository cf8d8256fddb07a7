/*
 * Click handler run as a suspend function; it dismisses the InfoDialog it was built for.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissClickAction(private val owner: InfoDialog) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        owner.dismiss()
    }
}
