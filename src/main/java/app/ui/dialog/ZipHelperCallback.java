/*
 * Receives the result of zipping the bug-report logs. It sends the report email with the zip
 * attached when the file exists, then closes the dialog.
 */
package app.ui.dialog;

import app.util.DeviceHelper;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.util.ZipHelper;
import kotlinx.coroutines.GlobalScope;

public final class ZipHelperCallback implements ZipHelper.IZip
{
	public final BugReportDialog presenter;
	public final String tag;
	
	public ZipHelperCallback(BugReportDialog bugReportDialog, String str)
	{
		this.presenter = bugReportDialog;
		this.tag = str;
	}
	
	@Override
	public void onZipResult(boolean success, @Nullable File zipFile)
	{
		GlobalScope unusedInstance = GlobalScope.INSTANCE;
		try
		{
			ArrayList<File> fileList = new ArrayList<>();
			// The success flag is not checked; the email is sent either way, with an empty list
			// when the file is null or missing.
			if (zipFile != null && zipFile.exists())
			{
				fileList.add(zipFile);
			}
			this.presenter.sendEmail(this.tag, fileList);
			// Dismissal comes after sending, and if sending throws the dialog stays open and the
			// error is logged.
			this.presenter.dismiss();
		}
		catch (Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
}
