/*
 * Holds the settings screen for one kitchen printer. It loads a cached PrintInfo through the
 * presenter, copies it into the on/off switch, address field, page-size control and two
 * checkboxes, and writes each user change back with savePrintSettingToCache. onPresenterLoaded is
 * the entry point: it reads the cache, enables or dims the controls by isOn, then calls
 * bindPrintInfo, which fills the views and wires the address field and search icon. Searching
 * branches on connectType into a Bluetooth device scan or a LAN scan, each guarded by a radio or
 * network check with a ConfirmDialog fallback. printInfo is shared mutable state, and the
 * connection icon is set from bindPrintInfo, scan results and setStateConnectView.
 */
package app.kds.setting.printer

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.loader.content.Loader
import app.FireBaseTracker
import app.base.MvpFragment
import app.kitchen.enums.OrderType
import app.kitchen.enums.PrinterType
import app.kitchen.dispatch.PrinterHelper
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ScanPrinterDialog
import app.ui.dialog.ScanPrinterDialog2
import app.ui.setting.print.detail.PrintSettingModel
import app.ui.setting.print.detail.PrintSettingPresenter
import app.util.DeviceHelper
import app.format.onClickDisable1s
import kotlinx.android.synthetic.main.fragment_print_setting.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.printsetting.IPrintSettingContract

class PrintSettingFragment : MvpFragment<IPrintSettingContract.IView, IPrintSettingContract.IPresenter>(),
    IPrintSettingContract.IView {
    /**
     * Stays null until onPresenterLoaded runs, and stays null if the cache is empty; handlers then
     * skip their field writes through ?. but still pass the null value to savePrintSettingToCache.
     */
    var printInfo: PrintInfo? = null
    /**
     * Built lazily by getPreviewOrder and reused afterwards, so the preview keeps one orderID for
     * the fragment's lifetime.
     */
    private var orderItem: OrderItem? = null

    private lateinit var ipAdapter: ListViewSuggestIpPrinterAdapter
    /**
     * Cached by getPreviewItems; once built it is never rebuilt, even if orderItem changes later.
     */
    private var previewItems: MutableList<OrderDetailItemWrapper>? = null

    /**
     * Builds the sample order only on the first call, from string resources. numberOfPeople is
     * parsed with toInt, so that resource must hold a plain integer or a NumberFormatException is
     * thrown. getPreviewItems runs after orderID is set so the sample item copies the same
     * orderID; if getPreviewItems is called first, its cached item keeps a null orderID.
     */
    fun getPreviewOrder(): OrderItem {
        if (orderItem == null) {
            orderItem = OrderItem()
            orderItem?.orderID = DeviceHelper.generateUuid()
            orderItem?.orderType = OrderType.AT_RESTAURANT.type
            orderItem?.orderNo = getString(R.string.lan_print_kitchen_example_k80_preview_order_no)
            orderItem?.numberOfPeople = getString(R.string.lan_print_kitchen_example_k80_preview_number_people).toInt()
            orderItem?.tableName = getString(R.string.lan_print_kitchen_example_k80_preview_table_name)
            orderItem?.employeeName = getString(R.string.lan_print_kitchen_example_k80_preview_employee_name)
            getPreviewItems()
        }
        return orderItem!!
    }

    fun getPreviewItems(): List<OrderDetailItemWrapper> {
        if (previewItems == null) {
            previewItems = mutableListOf()

            val orderDetailItem = OrderDetailItem()
            orderDetailItem.orderID = orderItem?.orderID
            orderDetailItem.itemName =
                getString(R.string.lan_print_kitchen_example_k80_preview_item_name)
            orderDetailItem.unitName =
                getString(R.string.lan_print_kitchen_example_k80_preview_unit_name)
            orderDetailItem.quantity =
                getString(R.string.lan_print_kitchen_example_k80_preview_quantity).toDouble()
            orderDetailItem.additionValue =
                getString(R.string.lan_print_kitchen_example_k58_preview_description).replace(
                    "+ ",
                    ""
                )
            orderDetailItem.orderDetailID = DeviceHelper.generateUuid()

            previewItems?.add(OrderDetailItemWrapper(orderDetailItem, null))
        }
        return previewItems!!
    }

    /**
     * Loads the saved LAN printers as suggestions for edtIP. Threshold 1 makes the dropdown appear
     * after a single typed character. ipAdapter is lateinit and assigned only here, so reading it
     * before this runs throws.
     */
    fun setupIpAdapter() {
        try {
            val listIp = PrinterHelper.loadLanPrinters()
            ipAdapter = ListViewSuggestIpPrinterAdapter(activity, listIp)
            edtIP.setThreshold(1)
            edtIP.setAdapter(ipAdapter)
            // The picked address is saved; rebinding rewrites the field from ipMac and reconnects
            // when printing is on.
            ipAdapter.setItemClickListener { ip, position ->
                try {
                    IpSuggestItemClickListener(this).onItemClick(ip, position)
                    bindPrintInfo()
                    edtIP.clearFocus()
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }
            ipAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Copies printInfo into the views. When isOn is true it also starts a connection, so each
     * rebind reconnects. With a null printInfo no view values change and only the click listeners
     * below are attached.
     */
    fun bindPrintInfo() {
        try {
            edtIP.clearFocus()

            printInfo?.let {
                try {
                    swOnOffPrint.isChecked = it.isOn
                    if (it.isOn) connectPrinter()
                    else ivConnectStatus.setImageResource(R.drawable.ic_tick_disconnect)

                    // For Bluetooth the field shows the device name while ipMac holds the hardware
                    // address; for other types it shows ipMac directly.
                    if (it.connectType == PrinterType.BLUETOOTH.value) {
                        edtIP.setText(it.printerName.orEmpty())
                    } else {
                        edtIP.setText(it.ipMac.orEmpty())
                    }

                    // Puts the cursor after the last character so further typing appends to the
                    // shown address.
                    if (edtIP.text.isNotEmpty()) edtIP.setSelection(edtIP.text.length)

                    mstbPageSize.setValue(it.pageType)
                    cbSeparateItem.isChecked = it.isSeparateItem
                    cbShowUnitName.isChecked = it.isShowUnitName
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            // If clearFocus itself throws, the listeners below are not attached.
            return
        }

        try {
            // setOnClickListener replaces any earlier listener, so calling bindPrintInfo again
            // does not stack handlers.
            edtIP.setOnClickListener(DropdownClickListener(this))
            ivSearchIP.setOnClickListener {
                try {
                    onConnectClick()
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Handler() with no argument binds to the calling thread's Looper, so this must run on a
     * thread that has one, normally the main thread. The adapter setup then runs once, 300 ms
     * later.
     */
    fun postDelayedInit() {
        Handler().postDelayed({
            try {
                setupIpAdapter()
            } catch (e: Exception) {
                DeviceHelper.logException(e)
            }
        }, 300)
    }

    /**
     * Mở hộp thoại tìm máy in theo kiểu kết nối (Bluetooth hoặc LAN)
     */
    fun onConnectClick() {
        // Does nothing when printInfo is null, when activity is null on the Wi-Fi path, or when
        // connectType matches neither Bluetooth nor Wi-Fi.
        try {
            printInfo?.let { info ->
                if (info.connectType == PrinterType.BLUETOOTH.value) {
                    if (PrinterHelper.isBluetoothEnabled()) {
                        showBluetoothScanDialog()
                    } else {
                        val message = getString(R.string.printer_setting_msg_setting_bluetooth)
                        val title = getString(R.string.app_name)
                        // Enabling does not open the scan dialog, so the user has to tap search
                        // again.
                        ConfirmDialog(message, title, PermissionDialogListener())
                            .show(childFragmentManager, "ConfirmDialog")
                    }
                } else if (info.connectType == PrinterType.WIFI.value) {
                    activity?.let { safeActivity ->
                        if (PrinterHelper.isNetworkConnected(safeActivity)) {
                            // Shown only when PrinterHelper reports a network connection, because
                            // the LAN scan needs one.
                            val dialog = ScanPrinterDialog2()
                            // The chosen address is stored as printerName and ipMac, which is what
                            // the field shows, and saved. The connected icon is set before any
                            // result, and setStateConnectView may replace it later.
                            dialog.onResult = { ip ->
                                printInfo?.printerName = ip
                                IpMacSetAction(this).invoke(ip)
                                printInfo?.let { presenter?.connectPrint(it) }
                                ivConnectStatus.setImageResource(R.drawable.ic_tick_connect)
                            }
                            dialog.show(childFragmentManager, "ScanLANPrinterDialog")
                        } else {
                            val message =
                                getString(R.string.print_common_message_confrim_setting_wifi)
                            val title = getString(R.string.app_name)
                            ConfirmDialog(message, title, object : OnDialogButtonClickListener {
                                override fun onNegativeClickListener(dialog: DialogFragment) {}
                                override fun onPositiveClickListener(dialog: DialogFragment) {
                                    // Sends the user to the system Wi-Fi settings under request
                                    // code 1; the scan is not started from here.
                                    val newIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                    startActivityForResult(newIntent, 1)
                                }
                            }).show(childFragmentManager, "ConfirmDialog")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Shows the device picker only while printInfo is set. On selection it stores the name and
     * hardware address, saves, connects and shows the name in the field, matching how
     * bindPrintInfo displays Bluetooth printers. A device with no name leaves the field empty
     * through orEmpty.
     */
    private fun showBluetoothScanDialog() {
        try {
            if (printInfo != null) {
                val dialog = ScanPrinterDialog()
                dialog.setOnDeviceSelected { bluetoothDevice ->
                    printInfo?.printerName = bluetoothDevice.name
                    printInfo?.ipMac = bluetoothDevice.address
                    presenter?.savePrintSettingToCache(printInfo)
                    connectPrinter()
                    ivConnectStatus.setImageResource(R.drawable.ic_tick_connect)
                    edtIP.setText(printInfo?.printerName.orEmpty())
                }
                dialog.show(childFragmentManager, "ScanBluetoothPrinterDialog")
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Reports this screen to analytics each time it becomes visible to the user; nothing is sent
     * while activity is null.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //Check fragment current visible for user
        if (isVisibleToUser) {
            activity?.let {
                FireBaseTracker.getInstance().setCurrentScreen(it, "Màn hình thiết lập in", "Màn hình thiết lập in")
            }
        }
    }

    fun saveIpAddress() {
        try {
            val address = edtIP.text.toString().trim()
            if (PrinterHelper.isValidAddress(address, PrinterType.WIFI)) {
                printInfo?.ipMac = address
            }
            presenter?.savePrintSettingToCache(printInfo)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Only asks the presenter to connect; the status icon changes only when setStateConnectView is
     * called or a caller sets it.
     */
    fun connectPrinter() {
        try {
            printInfo?.let {
                presenter?.connectPrint(it)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * swOnOffPrint is left out on purpose so the user can always turn printing back on. Disabled
     * controls are drawn at half opacity as a visual cue.
     */
    fun setViewsEnabled(isEnabled: Boolean) {
        try {
            edtIP.isEnabled = isEnabled
            ivConnectStatus.isEnabled = isEnabled
            btnConnect.isEnabled = isEnabled
            btnPrintTest.isEnabled = isEnabled
            mstbPageSize.isEnabled = isEnabled
            ivSearchIP.isEnabled = isEnabled
            cbSeparateItem.isEnabled = isEnabled
            cbShowUnitName.isEnabled = isEnabled

            if (isEnabled) {
                ivConnectStatus.alpha = 1f
                btnConnect.alpha = 1f
                btnPrintTest.alpha = 1f
                mstbPageSize.alpha = 1f
                edtIP.alpha = 1f
                cbSeparateItem.alpha = 1f
                cbShowUnitName.alpha = 1f
            } else {
                ivConnectStatus.alpha = 0.5f
                btnConnect.alpha = 0.5f
                btnPrintTest.alpha = 0.5f
                mstbPageSize.alpha = 0.5f
                edtIP.alpha = 0.5f
                cbSeparateItem.alpha = 0.5f
                cbShowUnitName.alpha = 0.5f
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * View callback from the contract; it switches only the status icon between connected and
     * disconnected.
     */
    override fun setStateConnectView(isConnected: Boolean) {
        try {
            if (isConnected) ivConnectStatus.setImageResource(R.drawable.ic_tick_connect)
            else ivConnectStatus.setImageResource(R.drawable.ic_tick_disconnect)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun createView(): IPrintSettingContract.IView {
        return this
    }

    /**
     * Each presenter gets a fresh PrintSettingModel.
     */
    override fun createPresenter(): IPrintSettingContract.IPresenter {
        return PrintSettingPresenter(PrintSettingModel())
    }

    /**
     * Reads the cache through this.presenter, the field, rather than the presenter parameter
     * passed in.
     */
    override fun onPresenterLoaded(
        loader: Loader<IPrintSettingContract.IPresenter>,
        presenter: IPrintSettingContract.IPresenter?
    ) {
        try {
            printInfo = this.presenter?.getPrintInfoFromCache()

            if (printInfo == null) {
                // With no cached settings the controls stay disabled, and bindPrintInfo still runs
                // so the field and search icon get their click listeners.
                setViewsEnabled(false)
                bindPrintInfo()
                return
            }

            // The controls are enabled exactly when printing is switched on, matching the switch
            // listener in initView.
            if (printInfo!!.isOn) setViewsEnabled(true)
            else setViewsEnabled(false)

            bindPrintInfo()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun initView(view: View?) {
        try {
            // Setting isChecked from code also fires this listener when the state changes, so a
            // bindPrintInfo that runs after this is set saves and connects once more.
            swOnOffPrint.setOnCheckedChangeListener { _, isChecked ->
                try {
                    printInfo?.isOn = isChecked
                    presenter?.savePrintSettingToCache(printInfo)
                    if (isChecked) {
                        connectPrinter()
                        setViewsEnabled(true)
                    } else {
                        setViewsEnabled(false)
                    }
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }

            // Saves before connecting so the connection uses the address just typed, if it passed
            // validation.
            btnConnect.onClickDisable1s {
                saveIpAddress()
                connectPrinter()
            }

            btnPrintTest.onClickDisable1s { showPrintDialogCoroutine() }

            // The page size chosen here is saved at once, without waiting for the connect button.
            mstbPageSize.setOnValueChangedListener {
                printInfo?.pageType = it
                presenter?.savePrintSettingToCache(printInfo)
            }

            // Like the other option controls, each toggle writes the whole settings object back to
            // the cache.
            cbSeparateItem.setOnCheckedChangeListener { buttonView, isChecked ->
                printInfo?.isSeparateItem = isChecked
                presenter?.savePrintSettingToCache(printInfo)
            }

            cbShowUnitName.setOnCheckedChangeListener { buttonView, isChecked ->
                printInfo?.isShowUnitName = isChecked
                presenter?.savePrintSettingToCache(printInfo)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Has no work to do; all setup happens in initView and onPresenterLoaded.
     */
    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_print_setting
    }

    /**
     * Fixed loader id; LoaderManager tells loaders apart by id, so it must not clash with another
     * loader in the same manager.
     */
    override fun getLoaderId(): Int {
        return 10015
    }

}
