/*
 * Calling this object dismisses the given SyncDialog, the same as CloseCoroutine.
 */
package app.ui.dialog

class DismissCoroutineA(
    val dialog: SyncDialog
) {
    operator fun invoke() {
        dialog.dismiss()
    }
}
