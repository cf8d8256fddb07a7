/*
 * Runs on the UI thread when a scan completes. It replaces the adapter's items with the full
 * result list, returns the dialog to its idle look, refreshes the list, and stores the list as
 * JSON in AppCache under the dialog's cache key, where onCreateView reads it next time.
 */
package ui.scanip.view;

import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import app.util.DeviceHelper;
import app.util.AppCache;

import vn.com.cyretro.qlnh.obnodex.R;

public class UpdateServerListRunnable implements Runnable {
    public final ScanResultListener listener;
    public final List serverIps;

    public UpdateServerListRunnable(ScanResultListener listener, List serverIps) {
        this.listener = listener;
        this.serverIps = serverIps;
    }

    @Override
    public void run() {
        try {
            // Clearing and refilling the adapter's own list bypasses its notify helpers, so
            // notifyDataSetChanged below is what redraws the view. Addresses added one by one
            // during the scan are replaced by this list.
            ScanIpDialog.adapterOf(this.listener.dialog).getItems().clear();
            ScanIpDialog.adapterOf(this.listener.dialog).getItems().addAll(this.serverIps);
            ScanIpDialog.iconViewOf(this.listener.dialog).setVisibility(View.VISIBLE);
            ScanIpDialog.processViewOf(this.listener.dialog).setVisibility(View.INVISIBLE);
            ScanIpDialog.statusTextOf(this.listener.dialog).setText(R.string.login_label_touch_to_search_ip);
            ScanIpDialog.adapterOf(this.listener.dialog).notifyDataSetChanged();
            // An empty result is cached as well, replacing any earlier list.
            AppCache.getInstance().putStringSync(ScanIpDialog.cacheKeyOf(this.listener.dialog), new Gson().toJson(this.serverIps));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
