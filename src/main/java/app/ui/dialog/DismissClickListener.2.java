package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

/**
 * Closes the scan dialog; an exception from dismiss is logged and does not leave the click
 * handler.
 */
public final class DismissClickListener implements View.OnClickListener
{
	public final ScanPrinterDialog dialog;
	
	@Override
	public final void onClick(View it)
	{
		try
		{
			dialog.dismiss();
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	public DismissClickListener(ScanPrinterDialog scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
