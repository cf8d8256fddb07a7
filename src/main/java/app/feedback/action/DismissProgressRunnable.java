/*
 * Posted by FeedBackDialog.hideLoading to dismiss the shared progress dialog on the main thread; a
 * dialog never created is skipped, and exceptions are logged.
 */
package app.feedback.action;

import android.app.ProgressDialog;

import app.util.DeviceHelper;

public final class DismissProgressRunnable implements java.lang.Runnable {
	public final FeedBackDialog fragment;

	@Override
	public final void run() {
		try {
			ProgressDialog dialog = FeedBackDialog.getProgressDialog(fragment);
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}

	}


	public DismissProgressRunnable(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
