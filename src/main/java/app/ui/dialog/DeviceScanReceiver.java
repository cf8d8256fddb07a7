/*
 * Receives Bluetooth discovery broadcasts for the scan dialog and keeps its device list in step
 * with them. A discovery start empties the list and a finish returns the dialog to its idle
 * status. Each found device with a non-blank name is appended unless the same address and name are
 * already listed. After an append the list is sorted and a RefreshRunnable is posted to rebind the
 * rows. Any exception is logged and the broadcast is dropped.
 */
package app.ui.dialog;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


public final class DeviceScanReceiver extends BroadcastReceiver {
    /**
     * Public so that RefreshRunnable can reach the dialog's adapter through this receiver.
     */
    public final ScanPrinterDialog dialog;

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        try {
            String action = intent.getAction();
            if (Intrinsics.areEqual((Object) "android.bluetooth.adapter.action.DISCOVERY_STARTED", (Object) action)) {
                // Clearing on start drops devices from an earlier scan, so a restarted scan lists
                // only devices found this time.
                ScanPrinterDialog.getDeviceList(this.dialog).clear();
            } else if (Intrinsics.areEqual((Object) "android.bluetooth.adapter.action.DISCOVERY_FINISHED", (Object) action)) {
                this.dialog.resetScanState();
            } else if (Intrinsics.areEqual((Object) "android.bluetooth.device.action.FOUND", (Object) action)) {
                // If the extra is absent the device is null, and the name lookup below throws into
                // the outer catch, which logs it.
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (this.dialog.isDeviceAccepted(device) && !TextUtils.isEmpty(device.getName())) {
                    String name = device.getName();
                    // Strip characters up to ' ' from both ends of the name
                    int length = name.length() - 1;
                    // Trace for " AB ": startIndex moves from 0 to 1, then length moves from 3 to
                    // 2, giving subSequence(1, 3) = "AB". An all-blank name yields an empty result
                    // and is skipped.
                    int startIndex = 0;
                    boolean startFound = false;
                    while (startIndex <= length) {
                        boolean isBlank = name.charAt(startFound ? length : startIndex) <= ' ';
                        if (startFound) {
                            if (!isBlank) {
                                break;
                            }
                            length--;
                        } else if (!isBlank) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    }
                    String trimmedName = name.subSequence(startIndex, length + 1).toString();
                    if (!TextUtils.isEmpty(trimmedName)) {
                        // A device already listed with the same address and name is not added again
                        boolean foundIndex = false;
                        int size = ScanPrinterDialog.getDeviceList(this.dialog).size();
                        for (int index = 0; index < size; index++) {
                            // The duplicate test compares raw names, not the trimmed one, so names
                            // that differ only in outer blanks count as different entries.
                            BluetoothDevice listed = ScanPrinterDialog.getDeviceList(this.dialog).get(index);
                            if (TextUtils.equals(listed.getAddress(), device.getAddress())) {
                                listed = ScanPrinterDialog.getDeviceList(this.dialog).get(index);
                                if (TextUtils.equals(listed.getName(), device.getName())) {
                                    foundIndex = true;
                                    break;
                                }
                            }
                        }
                        if (!foundIndex) {
                            ScanPrinterDialog.getDeviceList(this.dialog).add(device);
                            // Sorts deviceList in place by major class; this is the same list the
                            // adapter displays.
                            ScanPrinterDialog.updateDeviceList(this.dialog, ScanPrinterDialog.getDeviceList(this.dialog));
                            RecyclerView rcvPrinter = (RecyclerView) this.dialog.findCachedView(Id.rcvPrinter);
                            if (rcvPrinter != null) {
                                // The rebind is queued on the list view, not run here. If the view
                                // cannot be found, no refresh is queued.
                                rcvPrinter.post(new RefreshRunnable(this));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DeviceScanReceiver(ScanPrinterDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
