/*
 * Fills the print dialog's root layout with one rendered view per PrintData. run registers a
 * PrintLayoutListener on the root and asks the dialog to prepare its data. It then adds a view for
 * each item, setting dismissRequested at the last one. No data, or any exception, dismisses the
 * dialog.
 */
package app.ui.dialog

import kotlinx.coroutines.CoroutineScope
import android.util.Log
import android.widget.LinearLayout
import app.kitchen.enums.PaperSize
import app.res.ids.Id
import app.util.DeviceHelper
import print.view.BasePrintView
import print.view.OrderPreviewView
import print.view.OrderPrintView
import vn.com.cyretro.qlnh.obnodex.model.PrintData

class RenderPrintDataJob(val dialog: PrintLoadingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val root = dialog.requireView().findViewById<LinearLayout>(Id.layoutRoot)!!
            // Registered before any view is added, so layout passes caused by the added views
            // reach the listener.
            root.viewTreeObserver.addOnGlobalLayoutListener(PrintLayoutListener(this))
            dialog.preparePrintData()
            val list = dialog.printDataList
            if (!list.isNullOrEmpty()) {
                Log.d("KDS-Print", "Đã có dữ liệu PrintData!")
                list.forEach { printData ->
                    val context = root.context
                    // K80 pages get OrderPreviewView; every other page type gets OrderPrintView.
                    val view: BasePrintView = if (printData.printInfo.pageType == PaperSize.K80.value) {
                        OrderPreviewView(context)
                    } else {
                        OrderPrintView(context)
                    }
                    view.setData(printData)
                    view.refreshItems(printData.isSeparateForCustomers)
                    root.addView(view)
                    root.invalidate()
                    // Compared with equals, so an earlier item equal to the last one also sets the
                    // flag.
                    if (printData == list.last()) {
                        dialog.dismissRequested = true
                    }
                }
            } else {
                Log.d("KDS-Print", "Không có dữ liệu PrintData!")
                // Empty or null data dismisses without calling failureCallback, unlike the
                // exception path.
                dialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            dialog.failureCallback?.invoke()
            Log.d("KDS-Print", "In lỗi: " + dialog.printInfo.ipMac)
            dialog.dismissAllowingStateLoss()
            DeviceHelper.logException(e)
        }
    }
}
