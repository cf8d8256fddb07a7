package app.ui.dialog

class CloseCoroutineB(
    val dialog: ChangePasswordDialog
) {
    operator fun invoke() {
        // Despite the class name, this calls submitOf rather than closing.
        dialog.submitOf()
    }
}
