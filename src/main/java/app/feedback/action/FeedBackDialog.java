/*
 * Shows a feedback form as a dialog fragment, fills the sender name and email from cached user
 * data, and hands the typed fields plus a spinner-chosen type to a presenter built over a model.
 * The presenter answers through the view callbacks: showLoading and hideLoading drive one lazily
 * built progress dialog, while error and success callbacks post small Runnables to the main
 * looper. Static accessors let those Runnables and the spinner listener reach shared state. View
 * lookups go through a per-instance id cache that is emptied when the view is destroyed.
 */
package app.feedback.action;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.base.MvpDialogFragment;
import app.feedback.impl.FeedBackModelImpl;
import app.feedback.impl.FeedBackPresenter;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;
import app.ui.progress.LoadingProgressDialog;
import app.util.InfoToast;
import app.util.AppCache;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.ui.feedback.IFeedBackContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Acts as its own MVP view: createView and asMvpView both return this, so the presenter calls the
 * callbacks below directly.
 */
public final class FeedBackDialog extends MvpDialogFragment<IFeedBackContract.IView, IFeedBackContract.IPresenter> implements IFeedBackContract.IView {
	/**
	 * Created on the first showLoading and reused afterwards; null until then, which the show and
	 * dismiss Runnables tolerate.
	 */
	public LoadingProgressDialog progressDialog;
	/**
	 * Spinner position of the chosen type; stays 0, the first label, if the user never changes the
	 * selection, and is passed unchanged to sendFeedback.
	 */
	public int feedbackType;
	/**
	 * Id-to-View map filled by findCachedView; allocated lazily and cleared, not dropped, by
	 * releaseView.
	 */
	public HashMap _$_findViewCache;

	@Override
	@NotNull
	public IFeedBackContract.IPresenter createPresenter() {
		return new FeedBackPresenter(new FeedBackModelImpl());
	}

	@Override
	public void initListeners() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_feed_back;
	}

	@Override
	public int getDialogWidth() {
		FragmentActivity activity = this.getActivity();
		double width = 400.0D;
		if (activity != null) {
			width = (double) ViewExtensionsKt.getWidthScreen(activity);
		}

		// Width is three quarters of the screen: a 1080-pixel screen gives roundToInt(810.0) =
		// 810, and the 400 fallback for a detached fragment gives 300.
		return MathKt.roundToInt(0.75D * width);
	}

	@Override
	public void initView(@NotNull View rootView) {
		Intrinsics.checkParameterIsNotNull(rootView, "rootView");
	}

	/**
	 * Opens the address the presenter supplies for the history page; with no context the call does
	 * nothing.
	 */
	@Override
	public void displayHistoryFeedback(@NotNull String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		Context context = this.getContext();
		if (context != null) {
			ViewExtensionsKt.openUrl(context, url);
		}

	}

	/**
	 * Posting keeps the dismiss on the main thread whichever thread calls this, and since
	 * showLoading posts to the same queue, a show followed by a hide runs in that order.
	 */
	@Override
	public void hideLoading() {
		(new Handler(Looper.getMainLooper())).post((Runnable) (new DismissProgressRunnable(this)));
	}

	/**
	 * Static bridge used by ShowProgressRunnable and DismissProgressRunnable to read
	 * progressDialog.
	 */
	public static final LoadingProgressDialog getProgressDialog(FeedBackDialog dialog) {
		return dialog.progressDialog;
	}

	public static final IFeedBackContract.IPresenter accessPresenter(FeedBackDialog dialog) {
		return (IFeedBackContract.IPresenter) dialog.getPresenter();
	}

	@Override
	public void initData() {
		// Fields are prefilled and the spinner wired before the click handlers; all of it needs
		// the root view, since findCachedView returns null without one.
		this.loadUserInfo();
		this.initSpinner();
		// Every row and button goes through onClickDisable1s. Views absent from the layout
		// are skipped.
		LinearLayout contactEmailLayout = (LinearLayout) this.findCachedView(Id.lnContactEmail);
		if (contactEmailLayout != null) {
			ViewExtensionsKt.onClickDisable1s(contactEmailLayout,
					new ResumeFeedbackAction(this));
		}

		LinearLayout supportLayout = (LinearLayout) this.findCachedView(Id.lnSupport);
		if (supportLayout != null) {
			ViewExtensionsKt.onClickDisable1s(supportLayout,
					new SendFeedbackAction(this));
		}

		LinearLayout forumLayout = (LinearLayout) this.findCachedView(Id.lnForum);
		if (forumLayout != null) {
			ViewExtensionsKt.onClickDisable1s(forumLayout,
					new ClearFeedbackAction(this));
		}

		CCIconButton acceptButton = (CCIconButton) this.findCachedView(Id.ccBtnAccept);
		if (acceptButton != null) {
			ViewExtensionsKt.onClickDisable1s(acceptButton,
					new ReloadFeedbackAction(this));
		}

		CCIconButton historyButton = (CCIconButton) this.findCachedView(Id.ccBtnViewHistoryFeedBack);
		if (historyButton != null) {
			ViewExtensionsKt.onClickDisable1s(historyButton,
					new LoadHistoryAction(this));
		}

		AppCompatImageView closeView = (AppCompatImageView) this.findCachedView(Id.ivClose);
		if (closeView != null) {
			ViewExtensionsKt.onClickDisable1s(closeView,
					new DismissFeedbackAction(this));
		}

		// With cancel disabled, back presses and outside taps leave the dialog open; it closes
		// only when code calls dismiss, as the success Runnable and link-opening methods do.
		this.setCancelable(false);
		// Phone is the one sender field loadUserInfo never fills, and it takes the initial focus.
		EditText phoneText = (EditText) this.findCachedView(Id.edtSenderPhone);
		if (phoneText != null) {
			phoneText.requestFocus();
		}

	}

	@Override
	public IFeedBackContract.IView createView() {
		return this;
	}

	/**
	 * Label order fixes the meaning of feedbackType: index 0 improvement request, 1 new feature
	 * request, 2 error report.
	 */
	public final void initSpinner() {
		String improvementLabel = this.getString(R.string.feedback_label_your_improvement_request);
		Intrinsics.checkExpressionValueIsNotNull(improvementLabel, "getString(R.string.feedb\u2026your_improvement_request)");
		String newFeatureLabel = this.getString(R.string.feedback_label_new_feature_request);
		Intrinsics.checkExpressionValueIsNotNull(newFeatureLabel, "getString(R.string.feedb\u2026abel_new_feature_request)");
		String errorReportLabel = this.getString(R.string.feedback_label_error_report);
		Intrinsics.checkExpressionValueIsNotNull(errorReportLabel, "getString(R.string.feedback_label_error_report)");
		String[] labels = new String[]{improvementLabel, newFeatureLabel, errorReportLabel};
		Context context = this.getContext();
		// A detached fragment has no context, so this throws instead of building the adapter; call
		// only while attached.
		if (context == null) {
			Intrinsics.throwNpe();
		}

		ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels);
		Spinner typeSpinner = (Spinner) this.findCachedView(Id.spnFeedbackType);
		if (typeSpinner != null) {
			typeSpinner.setAdapter(adapter);
		}

		// This lookup hits the id cache, so the same Spinner gets the listener that copies each
		// selected position into feedbackType.
		Spinner typeSpinner1 = (Spinner) this.findCachedView(Id.spnFeedbackType);
		if (typeSpinner1 != null) {
			typeSpinner1.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
		}

	}

	public static final void sendFeedbackAction(FeedBackDialog dialog) {
		dialog.sendFeedback2();
	}

	/**
	 * Nothing is validated here; the raw field text and the current feedbackType go to the
	 * presenter as read at click time.
	 */
	public final void sendFeedback2() {
		IFeedBackContract.IPresenter presenter = (IFeedBackContract.IPresenter) this.getPresenter();
		if (presenter != null) {
			EditText nameText = (EditText) this.findCachedView(Id.edtSenderName);
			// String.valueOf turns a missing view into the text "null", while an empty field gives
			// ""; the same holds for phone, email and description.
			String name = String.valueOf(nameText != null ? nameText.getText() : null);
			EditText phoneText = (EditText) this.findCachedView(Id.edtSenderPhone);
			String phone = String.valueOf(phoneText != null ? phoneText.getText() : null);
			EditText emailText = (EditText) this.findCachedView(Id.edtSenderEmail);
			String email = String.valueOf(emailText != null ? emailText.getText() : null);
			int type = this.feedbackType;
			EditText descriptionText = (EditText) this.findCachedView(Id.edtFeedbackDescription);
			presenter.sendFeedback(name, phone, email, type, String.valueOf(descriptionText != null ? descriptionText.getText() : null));
		}

	}

	public static final void supportForumAction(FeedBackDialog dialog) {
		dialog.openSupportForum();
	}

	public final void openSupportForum() {
		this.dismiss();
		Context context = this.getContext();
		if (context != null) {
			ViewExtensionsKt.openUrl(context, "http://" + this.getString(R.string.feedback_label_support_forum));
		}

	}

	public static final void voipWebsiteAction(FeedBackDialog dialog) {
		dialog.openVoipSite();
	}

	/**
	 * Same dismiss-then-open sequence as openSupportForum, but with a fixed helpdesk address.
	 */
	public final void openVoipSite() {
		this.dismiss();
		Context context = this.getContext();
		if (context != null) {
			ViewExtensionsKt.openUrl(context, "https://helpdesk.example");
		}

	}

	public static final void sendMailAction(FeedBackDialog dialog) {
		dialog.sendEmail();
	}

	/**
	 * Dismisses, then offers a chooser of apps handling message/rfc822 with one fixed recipient;
	 * no subject or body is set.
	 */
	public final void sendEmail() {
		this.dismiss();
		Intent emailIntent = new Intent("android.intent.action.SEND");
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"help@vendor.example"});
		Context context = this.getContext();
		if (context != null) {
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}

	}

	public final void loadUserInfo() {
		// The cached JSON is optional; when absent, userInfo stays null and both fields get null
		// text, which shows as empty.
		String userInfoJsonString = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo");
		UserInfo userInfo = null;
		if (userInfoJsonString != null) {
			Object json = GsonHelper.getSharedGson().fromJson(userInfoJsonString, UserInfo.class);
			Intrinsics.checkExpressionValueIsNotNull(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
			userInfo = (UserInfo) json;
		}

		EditText nameText = (EditText) this.findCachedView(Id.edtSenderName);
		if (nameText != null) {
			nameText.setText((CharSequence) (userInfo != null ? userInfo.getFullName() : null));
		}

		EditText emailText = (EditText) this.findCachedView(Id.edtSenderEmail);
		if (emailText != null) {
			emailText.setText((CharSequence) (userInfo != null ? userInfo.getEmail() : null));
		}

	}

	/**
	 * Maps presenter codes to toasts: 1 empty sender, 2 empty phone, 3 invalid phone, 4 empty
	 * email, 5 email mismatch, 6 missing content; e.g. type 3 shows the invalid-phone message. Any
	 * other code shows nothing. These run on the calling thread and throw if the fragment has no
	 * context.
	 */
	@Override
	public void showErrorInfo(int type) {
		Context context;
		String message;
		switch (type) {
			case 1:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feedback_msg_sender_must_not_be_empty);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026sender_must_not_be_empty)");
				(new InfoToast(context, message)).show();
				return;
			case 2:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feedback_msg_phone_number_not_be_empty);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026hone_number_not_be_empty)");
				(new InfoToast(context, message)).show();
				return;
			case 3:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feedback_msg_phone_number_invalid);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026msg_phone_number_invalid)");
				(new InfoToast(context, message)).show();
				return;
			case 4:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feedback_msg_email_must_not_be_empty);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026_email_must_not_be_empty)");
				(new InfoToast(context, message)).show();
				return;
			case 5:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feedback_msg_validate_email_not_matched);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feedb\u2026lidate_email_not_matched)");
				(new InfoToast(context, message)).show();
				return;
			case 6:
				context = this.getContext();
				if (context == null) {
					Intrinsics.throwNpe();
				}

				Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
				message = this.getString(R.string.feed_back_content_required);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.feed_back_content_required)");
				(new InfoToast(context, message)).show();
				break;
			default:
				break;
		}
	}

	/**
	 * The Runnable logs failures such as a missing context instead of throwing.
	 */
	@Override
	public void showErrorLoadHistory() {
		(new Handler(Looper.getMainLooper())).post((Runnable) (new ShowLoadHistoryErrorRunnable(this)));
	}

	/**
	 * The progress dialog is built once, on the calling thread, with no message and both cancel
	 * paths disabled; every call then posts ShowProgressRunnable to display it.
	 */
	@Override
	public void showLoading() {
		if (this.progressDialog == null) {
			this.progressDialog = new LoadingProgressDialog(this.getContext());
			LoadingProgressDialog loadingDialog = this.progressDialog;
			if (loadingDialog != null) {
				loadingDialog.updateMessage(null);
			}

			ProgressDialog cancelableDialog = this.progressDialog;
			if (cancelableDialog != null) {
				cancelableDialog.setCancelable(false);
			}

			ProgressDialog outsideTouchDialog = this.progressDialog;
			if (outsideTouchDialog != null) {
				outsideTouchDialog.setCanceledOnTouchOutside(false);
			}
		}

		(new Handler(Looper.getMainLooper())).post((Runnable) (new ShowProgressRunnable(this)));
	}

	@Override
	public void showSendFeedBackError() {
		(new Handler(Looper.getMainLooper())).post((Runnable) (new ShowSendErrorRunnable(this)));
	}

	@Override
	public void showSendFeedBackSuccess() {
		(new Handler(Looper.getMainLooper())).post((Runnable) (new ShowSendSuccessRunnable(this)));
	}

	@NotNull
	public IFeedBackContract.IView asMvpView() {
		return this;
	}

	public static final void setFeedbackType(FeedBackDialog dialog, int type) {
		dialog.feedbackType = type;
	}

	public View findCachedView(int i) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap<>();
		}

		View view = (View) this._$_findViewCache.get(i);
		// A stored null also lands here, so an id absent from the layout is searched again on
		// every call.
		if (view == null) {
			View rootView = this.getView();
			if (rootView == null) {
				// Before the view exists or after it is gone, returns null without caching, so
				// later calls retry.
				return null;
			}

			view = rootView.findViewById(i);
			this._$_findViewCache.put(i, view);
		}

		return view;
	}

	@Override
	public void releaseView() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing after super.onDestroyView drops the destroyed hierarchy's views, so a recreated
		// view is looked up afresh.
		this.releaseView();
	}
}
