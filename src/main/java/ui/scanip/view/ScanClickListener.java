/*
 * Click handler that starts another address scan on its ScanIpDialog; the dialog attaches it to
 * its scan area.
 */
package ui.scanip.view;

import android.view.View;

public class ScanClickListener implements View.OnClickListener {
    public final ScanIpDialog dialog;

    public ScanClickListener(ScanIpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.startScan();
    }
}
