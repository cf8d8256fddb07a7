/*
 * Tapping the scan area calls startScan through the dialog. That restarts Bluetooth discovery
 * unless a scan is running or there is no adapter.
 */
package app.ui.dialog;

import android.view.View;

public final class ScanIpClickListener implements View.OnClickListener {
    public final ScanPrinterDialog dialog;

    public ScanIpClickListener(ScanPrinterDialog scanPrinterDialog) {
        this.dialog = scanPrinterDialog;
    }

    @Override
    public final void onClick(View v) {
        ScanPrinterDialog.onScanIpClicked(this.dialog);
    }
}
