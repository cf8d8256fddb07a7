/*
 * Posted by FeedBackDialog.showErrorLoadHistory to show, on the main thread, a toast saying the
 * feedback history failed to load.
 */
package app.feedback.action;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceHelper;
import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;

public final class ShowLoadHistoryErrorRunnable implements Runnable {
	public final FeedBackDialog fragment;

	@Override
	public final void run() {
		// Any failure, including the NPE thrown when the fragment has lost its context, is logged
		// instead of crashing, so no toast appears.
		try {
			Context context = this.fragment.getContext();
			if (context == null) {
				Intrinsics.throwNpe();
			}

			Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
			String message = this.fragment.getString(R.string.message_error_load_feedback_history);
			Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.messa\u2026or_load_feedback_history)");
			(new InfoToast(context, message)).show();
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}

	}

	public ShowLoadHistoryErrorRunnable(FeedBackDialog fragment) {
		this.fragment = fragment;
	}
}
