package app.ui.dialog;

import android.view.View;

import app.util.DeviceHelper;

public final class ConfirmClickListener implements View.OnClickListener
{
	public final ScanPrinterDialog dialog;
	
	@Override
	public final void onClick(View it)
	{
		try
		{
			// The selection is confirmed before dismissing; if confirming throws, the dialog stays
			// open and the error is logged.
			ScanPrinterDialog.onSelectionConfirmed(dialog);
			dialog.dismiss();
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	public ConfirmClickListener(ScanPrinterDialog scanPrinterDialog)
	{
		this.dialog = scanPrinterDialog;
	}
}
