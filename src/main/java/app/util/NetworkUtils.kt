/*
 * Looks up this device's network identity from java.net.NetworkInterface: a MAC address for one
 * named interface, or the first non-loopback IP address of the chosen family. Both scan the
 * interfaces in the order that NetworkInterface.getNetworkInterfaces() gives. They return an empty
 * string when nothing matches or when the lookup throws, and pass the exception to
 * DeviceHelper.logException.
 */
package app.util

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object NetworkUtils {
    @JvmField
    var typeMac = 1

    @JvmField
    var typeIp = 2

    fun getMacAddress(interfaceName: String?): String {
        try {
            val interfaces: MutableList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            interfaces.forEach { intf ->
                if (!intf.name.equals(interfaceName, ignoreCase = true)) return@forEach
                // Returns from the whole function, not the lambda, so a matching interface that
                // has no hardware address gives "" right away.
                val mac: ByteArray = intf.hardwareAddress ?: return ""
                val buf = StringBuilder()
                mac.forEach { aMac ->
                    buf.append(String.format("%02X:", aMac))
                }
                if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                return buf.toString()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
        return ""
    }

    fun getIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces: MutableList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            interfaces.forEach { intf ->
                intf.inetAddresses.toList().forEach { addr ->
                    if (!addr.isLoopbackAddress) {
                        val sAddr: String = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                // For example, "fe80::1a2b%wlan0" becomes "FE80::1A2B".
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault())
                                else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
        return ""
    }
}
