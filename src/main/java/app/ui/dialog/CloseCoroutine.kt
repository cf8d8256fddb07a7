package app.ui.dialog

class CloseCoroutine(
    val dialog: SyncDialog
) {
    operator fun invoke() {
        // Calls close on the SyncDialog, not dismiss.
        dialog.close()
    }
}
