package app.ui.dialog

class CallbackCoroutine(
    val dialog: TutorialDialog
) {
    operator fun invoke() {
        // Does nothing when callback is null, otherwise passes the dialog itself.
        dialog.callback?.invoke(dialog)
    }
}
