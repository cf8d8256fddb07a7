/*
 * Posted by DeviceScanReceiver after it adds a device; when run, it makes the dialog's list
 * adapter rebind all rows. Nothing happens if initView has not yet created the adapter, and
 * exceptions are logged.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

public final class RefreshRunnable implements Runnable {
    public final DeviceScanReceiver receiver;

    @Override
    public final void run() {
        try {
            RecyclerView.Adapter adapter = ScanPrinterDialog.getPrinterAdapter(this.receiver.dialog);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public RefreshRunnable(DeviceScanReceiver receiver) {
        super();
        this.receiver = receiver;
    }
}
