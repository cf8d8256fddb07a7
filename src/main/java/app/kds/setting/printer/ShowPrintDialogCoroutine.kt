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
        // Keyboard failures are logged apart, so the test print still goes ahead.
        try {
            hideKeyboard(view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        val ipAddress = view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!.text.toString()
        // This only checks the trimmed field; the address is not written into the print info here.
        if (PrinterHelper.isValidAddress(ipAddress.trim(), PrinterType.WIFI)) {
            // Without print info, no dialog is shown.
            invokeGetPrintInfo()?.let{printInfo-> PrintLoadingDialog(printInfo, listOf(Pair(previewItems, orderItem))).show(fragmentManager, "PrintDialog") }
        }
    } catch (e: Exception) {
        DeviceHelper.logException(e)
    }
}
