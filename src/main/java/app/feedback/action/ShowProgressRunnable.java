/*
 * Posted by FeedBackDialog.showLoading to show the shared progress dialog on the main thread; a
 * null dialog is skipped and any exception is logged.
 */
package app.feedback.action;

import android.app.ProgressDialog;

import app.util.DeviceHelper;

public final class ShowProgressRunnable implements Runnable {
	public final FeedBackDialog fragment;

	@Override
	public final void run() {
		try {
			ProgressDialog dialog = FeedBackDialog.getProgressDialog(this.fragment);
			if (dialog != null) {
				dialog.show();
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}

	}

	public ShowProgressRunnable(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
