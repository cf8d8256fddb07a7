/*
 * Calling this object dismisses the given SyncDialog and does nothing else.
 */
package app.ui.dialog

class CloseCoroutine(
    val dialog: SyncDialog
) {
    operator fun invoke() {
        dialog.dismiss()
    }
}
