/*
 * Sends the print dialog's rendered layout to a printer and reports the result. run opens a
 * PrinterConnection for dialog.printInfo. Only when the printer reports ready does it capture the
 * children of the root layout as bitmaps and print them. An opened connection is always
 * disconnected. The local success flag then picks the callback, which runs on the main thread
 * before the dialog is dismissed.
 */
package app.ui.dialog

import kotlinx.coroutines.CoroutineScope
import android.util.Log
import android.widget.LinearLayout
import app.kitchen.dispatch.PrinterConnection
import app.res.ids.Id
import app.util.DeviceHelper
import app.util.LayoutCapture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectPrintJob(private val dialog: PrintLoadingDialog) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the instance itself be launched as a suspending block; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var printerConnection: PrinterConnection? = null
        var success = false
        try {
            printerConnection = PrinterConnection(dialog.printInfo)
            if (printerConnection.isPrinterReady()) {
                Log.d("KDS-Print", "Kết nối thành công với máy In : " + dialog.printInfo.ipMac)
                val root = dialog.requireView().findViewById<LinearLayout>(Id.layoutRoot)
                val bitmapList = LayoutCapture.factory.captureChildren(root)
                // A null capture counts as failure without calling print; otherwise success is
                // whatever print returns.
                success = bitmapList?.let { printerConnection.print(it) } ?: false
            } else {
                Log.d("KDS-Print", "Không kết nối được với máy In : " + dialog.printInfo.ipMac)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            Log.d("KDS-Print", "In lỗi: " + dialog.printInfo.ipMac)
            // Execution continues below: success stays false, so failureCallback still runs and
            // dismiss is called again.
            dialog.dismissAllowingStateLoss()
        } finally {
            // Skipped when the constructor threw, since the variable is still null then.
            printerConnection?.disconnect()
            Log.d(
                "KDS-Print",
                "Ngắt kết nối được với máy In : " + dialog.printInfo.ipMac
            )
        }
        // Report the result on the main thread
        withContext(Dispatchers.Main) {
            try {
                if (success) {
                    dialog.successCallback?.invoke()
                    Log.d("KDS-Print", "In thành công: " + dialog.printInfo.ipMac)
                } else {
                    dialog.failureCallback?.invoke()
                    Log.d("KDS-Print", "In lỗi: " + dialog.printInfo.ipMac)
                }
                dialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                DeviceHelper.logException(e)
                Log.d("KDS-Print", "In lỗi: " + dialog.printInfo.ipMac)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
