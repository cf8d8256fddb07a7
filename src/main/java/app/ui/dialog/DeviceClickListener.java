/*
 * Handles a tap on one printer row in the Bluetooth scan list. It stores the tapped device and its
 * row position on the owning dialog through static setters, then asks the adapter to redraw its
 * rows so the new selection shows. Any exception is logged and not passed back to the view.
 */
package app.ui.dialog;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.util.DeviceHelper;

public final class DeviceClickListener implements View.OnClickListener {
    public final ScanPrinterDialog.PrinterAdapter.DeviceViewHolder holder;
    public final BluetoothDevice device;
    public final int position;

    @Override
    public final void onClick(View view) {
        try {
            ScanPrinterDialog printerDialog = this.holder.adapter.dialog;
            BluetoothDevice bluetoothDevice = this.device;
            ScanPrinterDialog.setSelectedDevice(printerDialog, bluetoothDevice);
            ScanPrinterDialog.setSelectedIndex(this.holder.adapter.dialog, this.position);
            // Rebinds every row, not just the tapped one, so the previously selected row also
            // redraws with its new state.
            this.holder.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DeviceClickListener(ScanPrinterDialog.PrinterAdapter.DeviceViewHolder deviceViewHolder, BluetoothDevice bluetoothDevice, int n) {
        final ScanPrinterDialog.PrinterAdapter.DeviceViewHolder holder = deviceViewHolder;
        this.holder = holder;
        this.device = bluetoothDevice;
        this.position = n;
    }
}
