/*
 * Posted by showSendFeedBackSuccess; it closes the feedback dialog and then shows the success
 * toast, both on the main thread.
 */
package app.feedback.action;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceHelper;
import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;

public final class ShowSendSuccessRunnable implements Runnable {
	public final FeedBackDialog fragment;

	@Override
	public final void run() {
		try {
			// Dismiss comes first and context is read afterwards; if that context is null the NPE
			// is caught and logged, leaving the dialog closed without a toast.
			this.fragment.dismiss();
			Context context = this.fragment.getContext();
			if (context == null) {
				Intrinsics.throwNpe();
			}

			Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
			String message = this.fragment.getString(R.string.feedback_msg_send_feedback_success);
			Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026sg_send_feedback_success)");
			(new InfoToast(context, message)).show();
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}

	}

	public ShowSendSuccessRunnable(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
