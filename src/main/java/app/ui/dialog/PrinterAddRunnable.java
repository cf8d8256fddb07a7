/*
 * Adds a discovered printer to the scan dialog's list on the UI thread and refreshes the adapter.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.Printer;

public final class PrinterAddRunnable implements Runnable
{
	public final PrinterAddAction owner;
	public final Printer printer;
	
	@Override
	public final void run()
	{
		try
		{
			// Printers are unique by IP address, so a repeated discovery of the same IP neither
			// adds an entry nor redraws.
			if (!owner.dialog.containsIp(printer.getIpAddress()))
			{
				owner.dialog.getPrinters()
					.add(printer);
				RecyclerView.Adapter adapter = owner.dialog.getAdapter();
				if (adapter != null)
				{
					adapter.notifyDataSetChanged();
				}
			}
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	public PrinterAddRunnable(PrinterAddAction printerAddAction, Printer printer)
	{
		this.owner = printerAddAction;
		this.printer = printer;
	}
}
