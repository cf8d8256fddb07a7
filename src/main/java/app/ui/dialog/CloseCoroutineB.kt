package app.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Change-password button of the ChangePasswordDialog. */
class CloseCoroutineB(
    val dialog: ChangePasswordDialog
) : suspend (CoroutineScope, View) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View) {
        // Despite the class name, this submits the change rather than closing.
        dialog.submitChangePassword()
    }
}
