/*
 * Cancel action for a ConcurrencyDialog: gives the pending NotificationEvent to the listener's
 * onCancel first, then dismisses the dialog.
 */
package app.ui.dialog

import app.kitchen.enums.NotificationEvent
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog

class ConcurrencyCancelCoroutine(
    val dialog: ConcurrencyDialog,
    val listener: ConcurrencyDialog.IConcurrencyDialogListener,
    val request: NotificationEvent
) {
    operator fun invoke() {
        listener.onCancel(request)
        dialog.dismiss()
    }
}
