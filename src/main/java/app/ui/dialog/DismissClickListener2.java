/*
 * Click handler that closes the printer scan dialog, logging any exception thrown by dismiss
 * instead of letting it propagate.
 */
package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class DismissClickListener2 implements View.OnClickListener
{
	public final ScanPrinterDialog2 dialog;
	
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
	
	public DismissClickListener2(ScanPrinterDialog2 scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
