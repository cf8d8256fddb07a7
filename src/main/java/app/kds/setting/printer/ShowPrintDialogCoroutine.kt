/*
 * Starts a test print from the printer settings screen, after logging an analytics event and
 * hiding the keyboard. A valid WIFI address in edtIP opens a PrintLoadingDialog for printInfo with
 * one preview order and its items.
 */
package app.kds.setting.printer

import android.os.Bundle
import app.FireBaseTracker
import app.format.hideKeyboard
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.PrinterType
import app.res.ids.Id
import app.ui.dialog.PrintLoadingDialog
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView

fun PrintSettingFragment.showPrintDialogCoroutine() {
    try {
        FireBaseTracker.getInstance().logEvent("SETTING_In thu", Bundle())
        try {
            view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!.hideKeyboard()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        // The text is trimmed only for the check and is never written to printInfo, so the dialog
        // gets printInfo unchanged.
        val ipAddress = view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!.text.toString()
        if (PrinterHelper.isValidAddress(ipAddress.trim(), PrinterType.WIFI)) {
            // Without print info, no dialog is shown.
            // getPreviewOrder() runs before getPreviewItems(), so the sample item picks up the order's
            // orderID.
            printInfo?.let { info -> PrintLoadingDialog(info, listOf(Pair(getPreviewOrder(), getPreviewItems()))).show(childFragmentManager, "PrintDialog") }
        }
    } catch (e: Exception) {
        // Any failure, such as a missing view, is logged and swallowed.
        DeviceHelper.logException(e)
    }
}
