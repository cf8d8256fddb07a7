/*
 * Runs on the UI thread for each address a scan reports. It appends the address to the dialog's
 * adapter list unless an entry with the same server address is already there, then refreshes the
 * list. Exceptions are logged through DeviceHelper and not rethrown.
 */
package ui.scanip.view;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;

public class AddServerIpRunnable implements Runnable {
    public final ScanResultListener listener;
    public final ServerIP serverIp;

    public AddServerIpRunnable(ScanResultListener listener, ServerIP serverIp) {
        this.listener = listener;
        this.serverIp = serverIp;
    }

    @Override
    public void run() {
        try {
            if (this.serverIp != null) {
                if (!isAlreadyAdded(this.serverIp)) {
                    ScanIpDialog.adapterOf(this.listener.dialog).getItems().add(this.serverIp);
                }
                // The list is refreshed even when a duplicate was skipped.
                ScanIpDialog.adapterOf(this.listener.dialog).notifyDataSetChanged();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * Duplicates are matched by getServerAddress equality, not ServerIP.equals. A null item list
     * counts as not added, and any exception, such as an existing entry with a null address, also
     * yields false.
     */
    public final boolean isAlreadyAdded(ServerIP ips) {
        try {
            if (ScanIpDialog.adapterOf(this.listener.dialog).getItems() == null) {
                return false;
            }
            for (ServerIP ip : ScanIpDialog.adapterOf(this.listener.dialog).getItems()) {
                if (ip.getServerAddress().equals(ips.getServerAddress())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            DeviceHelper.logException(e);
            return false;
        }
    }
}
