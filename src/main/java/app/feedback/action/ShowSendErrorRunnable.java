/*
 * Posted by showSendFeedBackError to show the send-failure toast on the main thread while leaving
 * the feedback dialog open.
 */
package app.feedback.action;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceHelper;
import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;

public final class ShowSendErrorRunnable implements Runnable {
	public final FeedBackDialog fragment;

	@Override
	public final void run() {
		// A detached fragment makes throwNpe fire; the catch logs it, so the toast is simply
		// skipped.
		try {
			Context context = this.fragment.getContext();
			if (context == null) {
				Intrinsics.throwNpe();
			}

			Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
			String message = this.fragment.getString(R.string.feed_back_fail);
			Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feed_back_fail)");
			(new InfoToast(context, message)).show();
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}

	}

	public ShowSendErrorRunnable(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
