/*
 * Click handler that reports the chosen printer to the scan dialog and then closes it. Failures
 * are logged instead of crashing.
 */
package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class ConfirmClickListener2 implements View.OnClickListener
{
	public final ScanPrinterDialog2 dialog;
	
	@Override
	public final void onClick(View it)
	{
		try
		{
			// Selection is reported before dismissing; if reporting throws, the dialog stays open
			// and the exception is only logged.
			dialog.notifySelection();
			dialog.dismiss();
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	public ConfirmClickListener2(ScanPrinterDialog2 scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
