/*
 * Scans the device's Wi-Fi subnet for hosts that accept a TCP connection on a port, lists them,
 * and lets the user pick one. startScan switches the status views to searching and calls
 * scanNetwork, which takes the /24 prefix of the Wi-Fi address and launches one IO coroutine per
 * host, each running connectTo. Each successful connect reports a Printer through onFound, and a
 * shared atomic counter of finished probes calls onDone once all hostCount probes end. All probes
 * are children of the dialog's Job, which onDestroy cancels. initData wires the buttons and a
 * RecyclerView adapter over the shared printers list, and notifySelection passes selectedIp to
 * onResult.
 */
package app.ui.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.format.getWidthScreen
import app.res.ids.Id
import app.util.DeviceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.Printer
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

class ScanPrinterDialog2 : BaseDialogFragment(), CoroutineScope {

    companion object {
        /**
         * The companion values are shared by every instance, so changing one affects all later
         * scans.
         */
        var port: Int = 9100
        var timeoutMillis: Int = 5000
        var hostCount: Int = 255 // number of host addresses to probe (.0 to .254)

        /**
         * The init block assigns the same values as the initializers.
         */
        init {
            port = 9100
            timeoutMillis = 5000
            hostCount = 255
        }

    }

    /**
     * Receives the chosen IP, or an empty string when none was selected.
     */
    var onResult: ((String) -> Unit)? = null
    var selectedIp: String? = null
    var adapter: PrinterAdapter? = null
    /**
     * Guards startScan so a second call during a scan does nothing.
     */
    var isScanning = false

    /**
     * Parent of every probe coroutine; once cancelled, further launches in this scope no longer
     * run.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /** 65% of the screen width, as the Bluetooth scan dialog. */
    override fun getDialogWidth(): Int = (0.65 * (activity?.getWidthScreen() ?: 400)).roundToInt()

    /**
     * 45% of the screen width, so 1080 px gives 486 and a missing activity gives 180.
     */
    override fun getDialogHeight(): Int {
        return (0.45 * (activity?.getWidthScreen() ?: 400)).roundToInt()
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_scan_printer
    }
    /**
     * -1 means no row is selected; bindIp compares it to each row position.
     */
    var selectedIndex: Int = -1
    /**
     * Backs the adapter; containsIp searches the same list.
     */
    val printers = ArrayList<Printer>()
    /**
     * Reset at the start of each scan and incremented once per successful connection.
     */
    private val foundCount = AtomicInteger(0)
    /**
     * Counts finished probes whether or not they connected; reaching hostCount triggers onDone.
     */
    private val probedCount = AtomicInteger(0)
    /**
     * Asks the PackageManager about the app's own package; all three permissions must be granted.
     */
    private fun hasNetworkPermissions(): Boolean {
        val pm = App.appContext.packageManager

        val isInternet = pm.checkPermission(
            Manifest.permission.INTERNET,
            App.appContext.packageName
        ) == PackageManager.PERMISSION_GRANTED

        val isWiFi = pm.checkPermission(
            Manifest.permission.ACCESS_WIFI_STATE,
            App.appContext.packageName
        ) == PackageManager.PERMISSION_GRANTED

        val isNetwork = pm.checkPermission(
            Manifest.permission.ACCESS_NETWORK_STATE,
            App.appContext.packageName
        ) == PackageManager.PERMISSION_GRANTED

        return isInternet && isWiFi && isNetwork
    }

    /**
     * Exceptions thrown by the callback are logged, not rethrown.
     */
    fun notifySelection() {
        try {
            onResult?.invoke(selectedIp.orEmpty())
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun startScan() {
        try {
            if (isScanning) return

            // Shows the searching state: spinner visible and status icon hidden, the reverse of
            // initData's idle state.
            view?.findViewById<TextView>(Id.tvStatus)?.setText(R.string.title_lan_print_searching)
            view?.findViewById<ProgressBar>(Id.process)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(Id.ivProcess)?.visibility = View.GONE


            isScanning = true
            // The probes run off the main thread: each printer found is added, and the end of the
            // scan shown, by tasks posted to the printer list.
            @Suppress("UNCHECKED_CAST")
            scanNetwork(
                onFound = PrinterAddAction(this) as (Printer) -> Unit,
                onDone = ShowPrintersFunction(this) as () -> Unit,
            )
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
    /**
     * The scan starts as soon as the activity is created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            startScan()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }





    override fun onDestroy() {
        try {
            // Cancelling stops pending probes before the fragment is torn down.
            job.cancel()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        super.onDestroy()
    }

    override fun initView(rootView: View) {
    }

    override fun initData() {
        // requireView throws when there is no view, and a null lookup makes !! throw; both end in
        // the catch.
        try {
            // Thiết lập sự kiện click cho nút Hủy (Cancel)
            requireView().findViewById<TextView>(Id.btnCancel)!!.setOnClickListener(DismissClickListener2(this))
            // Thiết lập sự kiện click cho nút Accept (Chấp nhận)
            requireView().findViewById<TextView>(Id.btnAccept)!!.setOnClickListener(ConfirmClickListener2(this))
            // Idle state: prompt text, spinner hidden and icon shown.
            view?.findViewById<TextView>(Id.tvStatus)?.setText(R.string.title_touch_to_choose_printer)
            view?.findViewById<ProgressBar>(Id.process)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(Id.ivProcess)?.visibility = View.VISIBLE

            // The adapter holds the same printers list, so rows reflect later additions once it is
            // notified.
            adapter = PrinterAdapter(printers)
            requireView().findViewById<RecyclerView>(Id.rcvPrinter)!!.layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(Id.rcvPrinter)!!.adapter = adapter
            requireView().findViewById<LinearLayout>(Id.layoutScanIP)!!.setOnClickListener(ActionClickListener(this))

        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun initListeners() {
    }

    override fun releaseView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseView()
    }

    /**
     * Linear search; TextUtils.equals tolerates a null stored address, and an empty list returns
     * false.
     */
    fun containsIp(ipAddress: String): Boolean {
        if (printers.size > 0) {
            printers.forEach { printer ->
                if (TextUtils.equals(printer.ipAddress, ipAddress)) {
                    return true
                }
            }
        }
        return false
    }

    private fun scanNetwork(
        onFound: (Printer) -> Unit,
        onDone: () -> Unit
    ) {
        // startScan catches and logs this exception.
        if (!hasNetworkPermissions()) {
            throw RuntimeException("You have declare permissions: INTERNET, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE")
        }
        // Counters restart at zero so the finish check is per scan.
        foundCount.set(0)
        probedCount.set(0)

        try {
            val wm = App.appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.connectionInfo
            // A null or empty formatted address ends the scan without probing.
            val ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)?.takeIf { !it.isNullOrEmpty() } ?: return

            val baseIp = ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1)

            // With hostCount 255 this launches probes for .0 through .254, all at once on the IO
            // dispatcher.
            for (i in 0 until hostCount) {
                val host = baseIp + i
                launch(Dispatchers.IO) {
                    connectTo(host, onFound, onDone)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any host with the port open counts as a printer; the content of the reply is not checked.
     */
    private fun connectTo(host: String, onFound: (Printer) -> Unit, onDone: () -> Unit) {
        val socket = Socket()
        try {
            // Blocks this IO thread up to timeoutMillis, so an unreachable host costs about 5
            // seconds.
            socket.connect(InetSocketAddress(host, port), timeoutMillis)
            foundCount.incrementAndGet()
            // onFound runs on the IO thread that made the connection.
            onFound(Printer(host))
        } catch (_: IOException) {
            // no-op
        } finally {
            try {
                socket.close()
            } catch (_: IOException) {
            }
            // The last probe to finish ends the scan.
            if (probedCount.incrementAndGet() == hostCount) onDone()
        }
    }
    /**
     * Inner class, so rows read the dialog's selectedIndex directly.
     */
    inner class PrinterAdapter(private val printers: List<Printer>) : RecyclerView.Adapter<PrinterAdapter.PrinterViewHolder>() {
        val dialog: ScanPrinterDialog2 get() = this@ScanPrinterDialog2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_scan_printer_dialog, parent, false)
            return PrinterViewHolder(view)
        }

        override fun onBindViewHolder(holder: PrinterViewHolder, position: Int) {
            // Throws if a printer's address is null.
            holder.bindIp(printers[position].ipAddress!!, position)
        }

        override fun getItemCount(): Int = printers.size

        inner class PrinterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val printerAdapter: PrinterAdapter get() = this@PrinterAdapter

            fun bindIp(ipAddress: String, position: Int) {
                itemView.findViewById<TextView>(Id.tvIp)?.text = ipAddress
                // INVISIBLE keeps the check mark's space, so rows do not shift when the selection
                // changes.
                itemView.findViewById<AppCompatImageView>(Id.ivCheck)?.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
                // Each row gets a new listener carrying its address and position.
                itemView.findViewById<LinearLayout>(Id.layoutRoot)?.setOnClickListener(PrinterItemClickListener(this, ipAddress, position))
            }
        }
    }
}
