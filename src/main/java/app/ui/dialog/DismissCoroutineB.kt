package app.ui.dialog

class DismissCoroutineB(
    val dialog: ChangePasswordDialog
) {
    operator fun invoke() {
        // Lets the ChangePasswordDialog's dismiss be passed as a callable.
        dialog.dismiss()
    }
}
