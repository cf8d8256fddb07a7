/*
 * Handles the accept button: it passes the dialog's selected device to its callback and then
 * dismisses the dialog. An exception from dismissing is logged instead of propagating.
 */
package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ScanPrinterDialog dialog;

    @Override
    public final void onClick(View v) {
        try {
            ScanPrinterDialog.confirmSelection(this.dialog);
            this.dialog.dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ConfirmClickListener(ScanPrinterDialog scanPrinterDialog) {
        this.dialog = scanPrinterDialog;
    }
}
