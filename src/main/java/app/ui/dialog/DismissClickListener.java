/*
 * Closes the scan dialog without invoking the selection callback. An exception from dismissing is
 * logged rather than thrown.
 */
package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final ScanPrinterDialog dialog;

    @Override
    public final void onClick(View v) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DismissClickListener(ScanPrinterDialog scanPrinterDialog) {
        this.dialog = scanPrinterDialog;
    }
}
