/*
 * One-argument Kotlin function the scan dialog calls with each printer found. It moves the work
 * onto the printer list's message queue through a PrinterAddRunnable, so list changes run on the
 * UI thread whatever thread reports the printer.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Printer;

public final class PrinterAddAction extends Lambda implements Function1
{
	public final ScanPrinterDialog2 dialog;
	
	public final void addPrinter(@NotNull Printer printer)
	{
		Intrinsics.checkParameterIsNotNull(printer, "printer");
		try
		{
			// requireView throws once the dialog's view is gone; that exception is caught and
			// logged, so late scan results are dropped.
			RecyclerView rcvPrinter = (RecyclerView) dialog.requireView().findViewById(Id.rcvPrinter );
			if (rcvPrinter != null)
			{
				rcvPrinter.post(new PrinterAddRunnable(this, printer));
			}
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	@Override
	public Object invoke(Object printer)
	{
		addPrinter((Printer) printer);
		return Unit.INSTANCE;
	}
	
	public PrinterAddAction(ScanPrinterDialog2 scanPrinterDialog)
	{
		// The arity of 1 matches invoke taking one printer.
		super(1);
		this.dialog = scanPrinterDialog;
	}
}
