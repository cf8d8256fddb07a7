/*
 * Groups stateless printer helpers: paper width in dots, a default printer and known LAN printer
 * addresses kept as JSON strings in AppCache, address format checks, and Bluetooth and network
 * state. loadDefaultPrinter and saveDefaultPrinter share one cache key, and loadLanPrinters and
 * addLanPrinter share another, so what one writes is what the other reads. Most methods log
 * exceptions and return a fallback value instead of throwing.
 */
package app.kitchen.dispatch

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import app.kitchen.enums.PaperSize
import app.kitchen.enums.PrintMode
import app.kitchen.enums.PrinterType
import app.util.AppCache

import app.util.DeviceHelper
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

object PrinterHelper {

    /**
     * Returns 0 if the paper size lookup or the width calculation throws.
     */
    fun getPrintWidth(printInfo: PrintInfo): Int {
        var printWidth = 0
        try {
            val pixelWidth = calcPixelWidth(printInfo.resolution, PaperSize.Companion().fromValue(printInfo.pageType))
            printWidth = pixelWidth
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        return printWidth
    }

    fun saveDefaultPrinter(info: PrintInfo?) {
        if (info != null) {
            try {
                AppCache.getInstance().putStringSync("CACHE_PRINTER_LIST", GsonHelper.getSharedGson().toJson(info))
            } catch (e: Exception) {
                DeviceHelper.logException(e)
            }
        }
    }

    /**
     * A fresh default is an 80 mm Wi-Fi printer in bitmap mode that starts switched off.
     */
    fun createDefaultPrintInfo(): PrintInfo {
        val info = PrintInfo()

        info.connectType = PrinterType.WIFI.value
        info.pageType = PaperSize.K80.value
        info.printType = PrintMode.PRINT_BITMAP.value
        info.isOn = false

        return info
    }

    /**
     * On first use nothing is cached, so the default is created and written back, and later calls
     * return that stored printer.
     */
    fun loadDefaultPrinter(): PrintInfo {
        var defaultPrinter = AppCache.getInstance().getStringOrNull("CACHE_PRINTER_LIST")

        val info: PrintInfo = if(defaultPrinter.isNullOrEmpty()){
            var printInfo = createDefaultPrintInfo()
            saveDefaultPrinter(printInfo)
            printInfo
        }else{
            GsonHelper.getSharedGson()
                .fromJson(defaultPrinter, object : TypeToken<PrintInfo>() {}.type)
        }

        return info
    }

    /**
     * Example: at 203 dpi, dotsPerMm is about 7.99. An 80 mm roll gives 7.99 × 80 − 63.9 ≈ 575
     * dots. A 58 mm roll, counted as 56 mm, gives 7.99 × 48 ≈ 384 dots. Every paper size other
     * than K58 is treated as 80 mm.
     */
    fun calcPixelWidth(resolution: Int, pageWidth: PaperSize): Int {
        // dpi to dots per millimetre; 8 mm of the paper width are not printed
        val dotsPerMm = resolution * 0.03937f
        val ratio = (8 * dotsPerMm)
        try {
            val maxWidth = Math.round(dotsPerMm * (if (pageWidth == PaperSize.K58) 56 else 80) - ratio)
            return maxWidth
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        return 0
    }

    fun loadLanPrinters(): MutableList<String> {
        var rs: MutableList<String> = arrayListOf()

        try {
            // A missing key or a parse failure leaves the empty list, so callers get a mutable
            // list even when nothing is cached.
            var strValue = AppCache.getInstance().getStringOrNull("CACHED_LIST_LAN_PRINTER") ?: ""

            if (strValue.isNotEmpty()) {
                rs = GsonHelper.getSharedGson()
                    .fromJson(strValue, object : TypeToken<MutableList<String>>() {}.type)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        return rs
    }

    fun isValidAddress(address: String?, connectType: PrinterType): Boolean {
        try {
            if (address.isNullOrBlank()) return false

            val pattern: Pattern

            if (connectType == PrinterType.WIFI) {
                pattern = Pattern.compile(
                    "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$"
                )
            } else if (connectType == PrinterType.BLUETOOTH) {
                pattern = Pattern.compile("^([A-Fa-f0-9]{2}[:-]){5}([0-9A-Fa-f]{2})$")
            } else {
                return true
            }

            if (!pattern.matcher(address).matches()) {
                return false
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

        return true
    }

    /**
     * Adds the address only if an equal string is not stored yet, then rewrites the whole list.
     * The return@forEach only skips to the next element, so the scan covers every entry.
     */
    fun addLanPrinter(macAddress: String) {
        try {
            var rs = loadLanPrinters()
            var existedPrinter = false

            rs.forEach {
                if (TextUtils.equals(it, macAddress)) {
                    existedPrinter = true
                    return@forEach
                }
            }

            if (!existedPrinter) rs.add(macAddress)

            AppCache.getInstance().putStringSync("CACHED_LIST_LAN_PRINTER", GsonHelper.getSharedGson().toJson(rs))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun isBluetoothEnabled(): Boolean {
        var islEnabled = false
        try {
            // getDefaultAdapter returns null on a device without Bluetooth; the
            // NullPointerException that follows is caught, so the answer is false.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            islEnabled = adapter.isEnabled
        } catch (e: NullPointerException) {
            DeviceHelper.logException(e)
        }

        return islEnabled
    }

    fun setBluetoothEnabled(enable: Boolean) {
        try {
            // On a device without Bluetooth the adapter is null, and the resulting
            // NullPointerException is only logged.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (enable) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (e: NullPointerException) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * True as soon as any network reported by the connectivity service is in the CONNECTED state,
     * whatever its kind.
     */
    fun isNetworkConnected(activity: Activity): Boolean {
        var connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivity.allNetworkInfo?.let {
            for (i in it) {
                if (i.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }

        return false
    }
}
