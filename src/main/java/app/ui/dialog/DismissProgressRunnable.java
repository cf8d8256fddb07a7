/*
 * Closes the sync dialog's progress dialog on the main thread, logging instead of throwing when
 * the dialog fails.
 */
package app.ui.dialog;

import app.util.DeviceHelper;

public final class DismissProgressRunnable implements Runnable
{
	public final SyncDialog dialog;
	
	public DismissProgressRunnable(SyncDialog syncDialog)
	{
		this.dialog = syncDialog;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The accessor throws when initData has not yet created the progress dialog; that case
			// ends up in the catch below.
			SyncDialog.access$getCustomProgressDialog$p(this.dialog)
				.dismiss();
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
}
