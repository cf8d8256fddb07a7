/*
 * Reads the address typed in edtIP and hides the keyboard, after logging an analytics event. If
 * the trimmed text is a valid WIFI address, it stores the text on printInfo and calls
 * connectPrinter.
 */
package app.kds.setting.printer

import android.os.Bundle
import app.FireBaseTracker
import app.format.hideKeyboard
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.PrinterType
import app.res.ids.Id
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView

fun PrintSettingFragment.saveIpCoroutine() {
    try {
        FireBaseTracker.getInstance().logEvent("SETTING_Ket noi may in", Bundle())
        try {
            // A failure here is only logged, so saving still goes ahead.
            view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!.hideKeyboard()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

       val ipAddress = view?.findViewById<MISAAutoCompleteTextView>(Id.edtIP)!!.text.toString().trim()
        if (PrinterHelper.isValidAddress(ipAddress, PrinterType.WIFI)) {
            // When printInfo is null, the address is not stored, yet connectPrinter still runs.
            printInfo?.ipMac = ipAddress
            connectPrinter()
        }
    } catch (e: Exception) {
        DeviceHelper.logException(e)
    }
}
