/*
 * Click handler that dismisses the ScanIpDialog it was built with; the dialog attaches it to its
 * OK button.
 */
package ui.scanip.view;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ScanIpDialog dialog;

    public DismissClickListener(ScanIpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
