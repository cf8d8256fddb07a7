/*
 * Row click handler for ScanPrinterDialog2's printer list. It stores the clicked row's name and
 * its bind-time position as the selection on the dialog reached through the holder's adapter. It
 * then rebinds every row so the selection marks are redrawn, and logs any exception.
 */
package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class PrinterItemClickListener implements View.OnClickListener {
    public final ScanPrinterDialog2.PrinterAdapter.PrinterViewHolder adapter;
    public final String deviceName;
    public final int position;

    @Override
    public final void onClick(View v) {
        try {
            this.adapter.getPrinterAdapter().getDialog().setSelectedIp(this.deviceName);
            this.adapter.getPrinterAdapter().getDialog().setSelectedIndex(this.position);
            this.adapter.getPrinterAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public PrinterItemClickListener(ScanPrinterDialog2.PrinterAdapter.PrinterViewHolder printerViewHolder, String str, int i) {
        this.adapter = printerViewHolder;
        this.deviceName = str;
        this.position = i;
    }
}
