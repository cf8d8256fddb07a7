/*
 * Switches the scan dialog's UI to the finished state. It hides the progress bar, shows the done
 * icon and sets the pick-a-printer prompt.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;

public final class ScanDoneRunnable implements Runnable
{
	public final ShowPrintersFunction owner;
	
	@Override
	public final void run()
	{
		try
		{
			ProgressBar process = (ProgressBar) owner.dialog.requireView().findViewById(Id.process );
			if (process != null)
			{
				process.setVisibility(View.GONE);
			}
			AppCompatImageView ivProcess = (AppCompatImageView) owner.dialog.requireView().findViewById(Id.ivProcess );
			if (ivProcess != null)
			{
				ivProcess.setVisibility(View.VISIBLE);
			}
			TextView tvStatus = (TextView) owner.dialog.requireView().findViewById(Id.tvStatus );
			if (tvStatus != null)
			{
				tvStatus.setText(R.string.title_touch_to_choose_printer);
			}
			// The scanning flag is cleared only after the views are updated; if any step throws,
			// the flag stays set and the exception is logged.
			owner.dialog.setScanning(false);
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	public ScanDoneRunnable(ShowPrintersFunction showPrintersFunction)
	{
		this.owner = showPrintersFunction;
	}
}
