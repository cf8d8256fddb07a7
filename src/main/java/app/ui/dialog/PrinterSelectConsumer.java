/*
 * Handles a boolean result for a bug report. True zips and sends the logs; false sends the email
 * with an empty attachment list.
 */
package app.ui.dialog;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class PrinterSelectConsumer<T> implements Consumer
{
	public final BugReportDialog presenter;
	public final String tag;
	
	public PrinterSelectConsumer(BugReportDialog bugReportDialog, String str)
	{
		this.presenter = bugReportDialog;
		this.tag = str;
	}
	
	public final void handleResult(boolean granted)
	{
		if (granted)
		{
			this.presenter.zipAndSendLogs(this.tag);
		}
		else
		{
			this.presenter.sendEmail(this.tag, new ArrayList());
		}
	}
	
	@Override
	public void accept(Object obj)
	{
		// The incoming object must be a Boolean; unboxing null or casting another type throws
		// here.
		handleResult((Boolean) obj);
	}
}
