/*
 * Wraps one configured printer described by a PrintInfo and chooses a driver for it: a network
 * printer, a Bluetooth printer fed rasterized bitmaps, or the shared Sunmi instance. The usual
 * sequence is isPrinterReady to open the connection, then print, then disconnect. All three
 * methods dispatch on the runtime type of driver. Exceptions are logged and turned into false or
 * ignored, except in bondDevice, which throws to its caller.
 */
package app.kitchen.dispatch

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import app.kitchen.enums.PrinterType
import app.util.DeviceHelper
import printer.driver.BasePrinter
import printer.driver.BitmapRasterizer
import printer.driver.NetworkPrinter
import printer.driver.SunmiPrinter
import app.bluetooth.BluetoothHelper
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo

class PrinterConnection(mPrintInfo: PrintInfo) {

    val printInfo: PrintInfo

    /**
     * Stays null when ipMac is empty or connectType matches none of the three types; every method
     * then reports failure or does nothing.
     */
    var driver: BasePrinter? = null

    init {
        this.printInfo = mPrintInfo
        if (!printInfo.ipMac.isNullOrEmpty()) {
            if (printInfo.connectType == PrinterType.WIFI.value) {
                driver = NetworkPrinter()
            } else if (printInfo.connectType == PrinterType.BLUETOOTH.value) {
                driver = BitmapRasterizer()
            } else if (printInfo.connectType == PrinterType.SUNMI.value) {
                driver = SunmiPrinter.getInstance()
            }
        }
    }

    /**
     * Opens the connection as a side effect and returns whether that worked; for Bluetooth the
     * device is looked up by the stored address, and false is returned if none is found.
     */
    fun isPrinterReady(): Boolean {
        try {
            when(driver) {
                is NetworkPrinter -> {
                    return if (!printInfo.ipMac.isNullOrEmpty()) {
                        (driver as NetworkPrinter).connect(
                            printInfo.ipMac,
                            printInfo.port
                        )
                    } else false
                }
                is BitmapRasterizer -> {
                    val device: BluetoothDevice? = BluetoothHelper.getDeviceByAddress(printInfo.ipMac)
                    device?.let {
                        // An unbonded device gets a pairing request first. If that request throws,
                        // the method returns false; otherwise connect is tried straight away,
                        // without waiting for bonding to finish.
                        if (device.bondState == BluetoothDevice.BOND_NONE) {
                            try {
                                bondDevice(device)
                            } catch (e: Exception) {
                                DeviceHelper.logException(e)
                                return false
                            }
                        }

                        return (driver as BitmapRasterizer).connect(device)
                    }
                    return false
                }
                is SunmiPrinter -> {
                    return (driver as SunmiPrinter).connect(App.app)
                }
                else -> {
                    return false
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        return false
    }

    fun disconnect() {
        try {
            when(driver){
                is NetworkPrinter -> (driver as NetworkPrinter).disconnect()
                is BitmapRasterizer -> (driver as BitmapRasterizer).disconnect()
                is SunmiPrinter -> (driver as SunmiPrinter).resetBuffer(App.app)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    @Throws(Exception::class)
    fun bondDevice(device: BluetoothDevice) {
        // createBond is reached through reflection; any lookup or invocation error propagates, and
        // isPrinterReady catches it.
        val klass = Class.forName("android.bluetooth.BluetoothDevice")
        val createBondMethod = klass.getMethod("createBond")
        createBondMethod.invoke(device)
    }

    fun print(bitmaps: List<Bitmap>): Boolean {
        return try {
            // Prints every bitmap with the configured number of copies; a null driver or any
            // result other than true counts as failure.
            return driver?.printBitmaps(bitmaps, printInfo.copiesQuantity) == true
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            false
        }
    }

}
