/*
 * Starts a printer scan on the scan dialog whenever the attached view is clicked.
 */
package app.ui.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
	public final ScanPrinterDialog2 dialog;
	
	@Override
	public final void onClick(View it)
	{
		dialog.startScan();
	}
	
	public ActionClickListener(ScanPrinterDialog2 scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
