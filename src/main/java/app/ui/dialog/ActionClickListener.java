package app.ui.dialog;

import android.view.View;

/**
 * Each click starts a new scan on the owning dialog; errors are not caught here.
 */
public final class ActionClickListener implements View.OnClickListener
{
	public final ScanPrinterDialog dialog;
	
	@Override
	public final void onClick(View it)
	{
		ScanPrinterDialog.startScan(dialog);
	}
	
	public ActionClickListener(ScanPrinterDialog scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
