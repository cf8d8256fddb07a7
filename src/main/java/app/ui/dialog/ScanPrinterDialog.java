/*
 * A dialog fragment that discovers nearby Bluetooth devices and lets the user pick one. onCreate
 * takes the default adapter and registers a DeviceScanReceiver on the activity for discovery
 * start, found and finished broadcasts. initView wires the buttons and the list and then runs the
 * first startScan. The receiver fills deviceList, which PrinterAdapter shows directly, and sorts
 * it by major device class. isScanning gates restarts, and resetScanState restores the idle
 * status. The accept button hands selectedDevice to onDeviceSelected. Views come from a cache that
 * findCachedView fills lazily and onDestroyView clears.
 */
package app.ui.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.util.DeviceHelper;
import app.format.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;

public final class ScanPrinterDialog extends BaseDialogFragment {
    /**
     * Maps a view id to its looked-up View. A failed lookup stores null, and since get then
     * returns null, that id is searched again on every later call.
     */
    public HashMap viewCache;
    public View rootView;
    /**
     * A row position, not a device: -1 matches no row, so no check mark shows until it is set.
     */
    public int selectedIndex = -1;
    /**
     * This flag stops startScan from restarting discovery while one is running. The receiver
     * clears it on DISCOVERY_FINISHED, and startScan clears it if discovery fails to start.
     */
    public boolean isScanning;
    /**
     * Null on hardware without Bluetooth, in which case startScan does nothing.
     */
    public BluetoothAdapter bluetoothAdapter;
    public PrinterAdapter printerAdapter;
    /**
     * The adapter holds this same list instance, so the receiver's additions appear once the
     * adapter is told the data changed.
     */
    public final ArrayList<BluetoothDevice> deviceList = new ArrayList<BluetoothDevice>();
    /**
     * Created in the constructor, so it already exists when onCreate registers it.
     */
    public final DeviceScanReceiver receiver;
    /**
     * Stays null until setSelectedDevice is called; while null, confirming passes nothing to the
     * callback.
     */
    public BluetoothDevice selectedDevice;
    @Nullable
    public Function1<? super BluetoothDevice, Unit> onDeviceSelected;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_printer;
    }

    @Override
    public void initView(@NotNull View rootView) {
        // Called from onCreateView, while getView() is still null: findCachedView looks here.
        this.rootView = rootView;
        TextView btnCancel;
        TextView btnAccept;
        LinearLayoutManager linearLayoutManager;
        RecyclerView rcvPrinter;
        LinearLayout layoutScanIP;
        try {
            // If any of these required views is missing, the cast result is null and the call
            // throws. The catch then logs it, skipping the rest of the setup and the first scan.
            btnCancel = (TextView)this.findCachedView(Id.btnCancel);
            btnCancel.setOnClickListener(new DismissClickListener(this));
            btnAccept = (TextView)this.findCachedView(Id.btnAccept);
            btnAccept.setOnClickListener(new ConfirmClickListener(this));
            TextView tvStatus = (TextView)this.findCachedView(Id.tvStatus);
            if (tvStatus != null) {
                tvStatus.setText(R.string.title_touch_to_choose_printer);
            }
            ProgressBar process = (ProgressBar)this.findCachedView(Id.process);
            if (process != null) {
                process.setVisibility(View.GONE);
            }
            ImageView ivProcess = (AppCompatImageView)this.findCachedView(Id.ivProcess);
            if (ivProcess != null) {
                ivProcess.setVisibility(View.VISIBLE);
            }
            this.printerAdapter = new PrinterAdapter(this.deviceList);
            rcvPrinter = (RecyclerView)this.findCachedView(Id.rcvPrinter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            linearLayoutManager = new LinearLayoutManager(this.getContext(), 1, false);
            rcvPrinter.setLayoutManager(linearLayoutManager);
            rcvPrinter = (RecyclerView)this.findCachedView(Id.rcvPrinter);
            rcvPrinter.setAdapter(printerAdapter);
            layoutScanIP = (LinearLayout)this.findCachedView(Id.layoutScanIP);
            layoutScanIP.setOnClickListener(new ScanIpClickListener(this));
            // onCreate has already run by this point, so bluetoothAdapter is set when this first
            // discovery starts.
            this.startScan();
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getDialogWidth() {
        FragmentActivity fragmentActivity = this.getActivity();
        // Uses 65% of the screen width reported by getWidthScreen, or of 400 when no activity is
        // attached. For example, 1080 gives 702 and the fallback gives 260.
        return MathKt.roundToInt(0.65 * (double)(fragmentActivity != null ? ViewExtensionsKt.getWidthScreen((Activity)fragmentActivity) : 400));
    }

    public final void setOnDeviceSelected(@Nullable Function1<? super BluetoothDevice, Unit> listener) {
        this.onDeviceSelected = listener;
    }

    public final void invokeSelectedCallback() {
        // Does nothing unless both a device and a callback are set. Exceptions from the callback
        // are logged here, so ConfirmClickListener still dismisses the dialog.
        try {
            BluetoothDevice selectedDevice = this.selectedDevice;
            if (selectedDevice != null) {
                Function1<? super BluetoothDevice, Unit> listenerDeviceSelected = this.onDeviceSelected;
                if (listenerDeviceSelected != null) {
                    listenerDeviceSelected.invoke(selectedDevice);
                }
            }
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final boolean isDeviceAccepted(@NotNull BluetoothDevice device) {
        // Accepts every device, including null; the receiver's only other filter is a non-blank
        // name.
        return true;
    }

    public final void startScan() {
        try {
            // A tap while a scan runs, or when there is no adapter, leaves everything unchanged.
            if (this.bluetoothAdapter != null && !this.isScanning) {
                TextView tvStatus = (TextView)this.findCachedView(Id.tvStatus);
                if (tvStatus != null) {
                    tvStatus.setText(R.string.title_lan_print_searching);
                }
                ProgressBar process = (ProgressBar)this.findCachedView(Id.process);
                if (process != null) {
                    process.setVisibility(View.VISIBLE);
                }
                ImageView ivProcess = (AppCompatImageView)this.findCachedView(Id.ivProcess);
                if (ivProcess != null) {
                    ivProcess.setVisibility(View.GONE);
                }
                // The flag is set before discovery starts, so a repeated call during this one sees
                // a scan in progress and returns.
                this.isScanning = true;
                BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
                // Discovery is adapter-wide; one already running is cancelled so that
                // startDiscovery begins a fresh pass that emits its own start broadcast.
                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering() && (bluetoothAdapter = this.bluetoothAdapter) != null) {
                    bluetoothAdapter.cancelDiscovery();
                }
                BluetoothAdapter bluetoothAdapter2 = this.bluetoothAdapter;
                if (bluetoothAdapter2 != null && !bluetoothAdapter2.startDiscovery()) {
                    this.resetScanState();
                }
            }
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
            // Resetting after an exception keeps the flag from staying true, which would otherwise
            // block every later startScan.
            this.resetScanState();
        }
    }

    /** Shows the idle status again, then clears the flag so the next startScan begins a new discovery. */
    final void resetScanState() {
        ProgressBar process = (ProgressBar)this.findCachedView(Id.process);
        if (process != null) {
            process.setVisibility(View.GONE);
        }
        ImageView ivProcess = (AppCompatImageView)this.findCachedView(Id.ivProcess);
        if (ivProcess != null) {
            ivProcess.setVisibility(View.VISIBLE);
        }
        TextView tvStatus = (TextView)this.findCachedView(Id.tvStatus);
        if (tvStatus != null) {
            tvStatus.setText(R.string.title_touch_to_choose_printer);
        }
        this.isScanning = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Activity activity;
        super.onCreate(savedInstanceState);
        try {
            // getDefaultAdapter returns null when the device has no Bluetooth.
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.device.action.FOUND");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            activity = this.getActivity();
            if (activity != null) {
                // The receiver is registered on the activity, so it keeps receiving until
                // onDestroy unregisters it. With no activity it is never registered, and the
                // unregister call in onDestroy then throws into its catch.
                activity.registerReceiver(this.receiver, filter);
            }
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        Activity activity;
        try {
            activity = this.getActivity();
            if (activity != null) {
                // Unregistered before super.onDestroy, while getActivity still returns the same
                // activity.
                activity.unregisterReceiver(this.receiver);
            }
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        // Discovery stops when the dialog pauses. isScanning is not reset here;
        // DISCOVERY_FINISHED resets it.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering() && (bluetoothAdapter = this.bluetoothAdapter) != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.onPause();
    }

    public final void sortDevices(List<BluetoothDevice> devices) {
        try {
            // Sorts in place, ascending by major device class; devices whose class cannot be read
            // use the key -1 and come first. Collections.sort is stable, so devices of the same
            // class keep their discovery order.
            Collections.sort(devices, BluetoothClassComparator.INSTANCE);
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * An inner adapter tied to the enclosing dialog. It shows the list passed in by reference,
     * with one inflated row per device.
     */
    final class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.DeviceViewHolder> {
        public final List<BluetoothDevice> devices;
        public final ScanPrinterDialog dialog = ScanPrinterDialog.this;

        @Override
        public int getItemCount() {
            return this.devices.size();
        }

        @NotNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Inflates with the dialog's context and does not attach the row to the parent;
            // RecyclerView adds it itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_scan_bluetooth_printer_dialog, parent, false);
            return new DeviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NotNull DeviceViewHolder holder, int position) {
            holder.bindDevice(this.devices.get(position), position);
        }

        public PrinterAdapter(@NotNull List<BluetoothDevice> listIP) {
            super();
            this.devices = listIP;
        }

        public final class DeviceViewHolder extends RecyclerView.ViewHolder {
            public final PrinterAdapter adapter = PrinterAdapter.this;

            /**
             * Fills one row with the device name and address, shows the check mark only on the
             * selected position, and attaches a click listener for this device.
             */
            public final void bindDevice(@NotNull BluetoothDevice device, int index) {
                View itemView = this.itemView;
                TextView tvName = (TextView)itemView.findViewById(Id.tvName);
                if (tvName != null) {
                    tvName.setText((CharSequence)device.getName());
                }
                View itemView2 = this.itemView;
                TextView tvIp = (TextView)itemView2.findViewById(Id.tvIp);
                if (tvIp != null) {
                    tvIp.setText((CharSequence)device.getAddress());
                }
                View itemView3 = this.itemView;
                ImageView ivCheck = (AppCompatImageView)itemView3.findViewById(Id.ivCheck);
                if (ivCheck != null) {
                    // With selectedIndex 2, only the row bound at position 2 shows the check.
                    // INVISIBLE keeps the icon's space, so rows do not shift.
                    ivCheck.setVisibility(index == getSelectedIndex(ScanPrinterDialog.this) ? View.VISIBLE : View.INVISIBLE);
                }
                itemView3 = this.itemView;
                LinearLayout layoutRoot = (LinearLayout)itemView3.findViewById(Id.layoutRoot);
                if (layoutRoot != null) {
                    // A new listener is made on every bind, capturing the device and index of this
                    // binding.
                    layoutRoot.setOnClickListener(new DeviceClickListener(this, device, index));
                }
            }

            public DeviceViewHolder(@NotNull View itemView) {
                super(itemView);
            }
        }
    }

    public ScanPrinterDialog() {
        super();
        this.receiver = new DeviceScanReceiver(this);
    }

    /**
     * Lookup order: the cache first, then getView(), then the rootView saved in initView. It
     * returns null when neither root exists, without touching the cache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView() != null ? this.getView() : this.rootView;
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // The Integer key is autoboxed, and a null result is stored too.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The static helpers below give the listener classes in this package access to the dialog's
     * state and actions.
     */
    public static final ArrayList<BluetoothDevice> getDeviceList(ScanPrinterDialog dialog) {
        return dialog.deviceList;
    }

    public static final PrinterAdapter getPrinterAdapter(ScanPrinterDialog dialog) {
        return dialog.printerAdapter;
    }

    public static final int getSelectedIndex(ScanPrinterDialog dialog) {
        return dialog.selectedIndex;
    }

    public static final void setSelectedDevice(ScanPrinterDialog dialog, BluetoothDevice device) {
        dialog.selectedDevice = device;
    }

    public static final void setSelectedIndex(ScanPrinterDialog dialog, int index) {
        dialog.selectedIndex = index;
    }

    /**
     * Sorts whatever list it is given; the receiver passes deviceList.
     */
    public static final void updateDeviceList(ScanPrinterDialog dialog, List<BluetoothDevice> devices) {
        dialog.sortDevices(devices);
    }

    public static final void confirmSelection(ScanPrinterDialog dialog) {
        dialog.invokeSelectedCallback();
    }

    public static final void onScanIpClicked(ScanPrinterDialog dialog) {
        // Despite its name, it restarts Bluetooth discovery through startScan.
        dialog.startScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so that a recreated view hierarchy is searched afresh instead of
        // returning views from the destroyed one.
        this.releaseView();
    }

    @Override
    public void releaseView() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
