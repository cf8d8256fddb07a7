/*
 * Zero-argument Kotlin function the scan dialog calls when scanning ends. It posts a
 * ScanDoneRunnable onto the printer list's queue so the finished state is applied on the UI
 * thread.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPrintersFunction extends Lambda implements Function0
{
	public final ScanPrinterDialog2 dialog;
	
	public final void showPrinters()
	{
		try
		{
			// If the dialog's view no longer exists, requireView throws and the error is logged,
			// so nothing is posted.
			RecyclerView rcvPrinter = (RecyclerView) dialog.requireView().findViewById(Id.rcvPrinter );
			if (rcvPrinter != null)
			{
				rcvPrinter.post(new ScanDoneRunnable(this));
			}
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	@Override
	public Object invoke()
	{
		showPrinters();
		return Unit.INSTANCE;
	}
	
	public ShowPrintersFunction(ScanPrinterDialog2 scanPrinterDialog)
	{
		// The arity of 0 matches invoke taking no arguments.
		super(0);
		this.dialog = scanPrinterDialog;
	}
}
