/*
 * Checks whether the printer in the given print info is ready, registers it as a LAN printer when
 * it is, and then reports the result to the presenter's view on the main dispatcher. Its suspend
 * function type lets it be passed straight to a coroutine launch.
 */
package app.ui.setting.print.detail

import app.kitchen.dispatch.PrinterConnection
import app.kitchen.dispatch.PrinterHelper
import app.util.DeviceHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo

/**
 * Background task to test a printer connection and update the view state.
 */
class PrinterConnectTask(
    private val model: PrintSettingPresenter,
    private val printInfo: PrintInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connect()

    /**
     * Executes the printer connection test and notifies the view.
     */
    suspend fun connect() {
        // If the check throws, this stays false, so the view is told the printer is not connected.
        val isConnectedRef = Ref.BooleanRef()
        var connection: PrinterConnection? = null
        try {
            connection = PrinterConnection(printInfo)
            isConnectedRef.element = connection.isPrinterReady()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        } finally {
            // This runs whether or not the readiness check threw, and is skipped only when the
            // constructor itself failed.
            connection?.disconnect()
        }

        // Only a successful check with a known ipMac registers the printer.
        if (isConnectedRef.element) {
            val ipMac = printInfo.ipMac
            if (ipMac != null) {
                PrinterHelper.addLanPrinter(ipMac)
            }
        }

        // View updates run on the main dispatcher. When viewOf yields null, no view is updated.
        withContext(Dispatchers.Main) {
            try {
                PrintSettingPresenter.viewOf(model)?.setStateConnectView(isConnectedRef.element)
            } catch (ex: Exception) {
                DeviceHelper.logException(ex)
            }
        }
    }
}
