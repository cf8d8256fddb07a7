/*
 * Suspend click handler that only dismisses the ChangePasswordDialog; it ignores the scope and
 * view arguments.
 */
package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Close button of the ChangePasswordDialog. */
class DismissCoroutineB(
    val dialog: ChangePasswordDialog
) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        dialog.dismiss()
    }
}
