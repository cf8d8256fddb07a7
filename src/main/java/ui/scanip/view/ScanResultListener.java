/*
 * Receives CashierFinder callbacks and posts them to the dialog's UI thread: each found address as
 * an AddServerIpRunnable, and the final list as an UpdateServerListRunnable.
 */
package ui.scanip.view;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.CashierFinder;

public class ScanResultListener implements CashierFinder.OnCompletedListener {
    public final ScanIpDialog dialog;

    public ScanResultListener(ScanIpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted(List<ServerIP> serverIps) {
        try {
            // If the dialog has no activity, the exception is swallowed and the result is dropped.
            this.dialog.getActivity().runOnUiThread(new UpdateServerListRunnable(this, serverIps));
        } catch (Exception e) {
        }
    }

    @Override
    public void onIpFound(ServerIP serverIp) {
        try {
            this.dialog.getActivity().runOnUiThread(new AddServerIpRunnable(this, serverIp));
        } catch (Exception e) {
        }
    }
}
