/*
 * OK action for a ConcurrencyDialog: gives the pending NotificationEvent to the listener's onOK
 * first, then dismisses the dialog.
 */
package app.ui.dialog

import app.kitchen.enums.NotificationEvent
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog

class ConcurrencyOkCoroutine(
    val dialog: ConcurrencyDialog,
    val listener: ConcurrencyDialog.IConcurrencyDialogListener,
    val request: NotificationEvent
) {
    operator fun invoke() {
        listener.onOK(request)
        dialog.dismiss()
    }
}
