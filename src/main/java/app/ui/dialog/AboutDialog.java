package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.FireBaseTracker;
import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import app.kitchen.enums.Language2;
import app.res.ids.Id;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNational;
import vn.com.cyretro.qlnh.obnodex.model.National;

public final class AboutDialog extends BaseDialogFragment
{
	
	@Override
	public void initData()
	{
		// findViewCache returns null before the view exists or when the layout lacks the id, so
		// every view access below is null-checked and skipped rather than failing.
		TextView tvVersion = (TextView) findViewCache(Id.tvVersion);
		if (tvVersion != null)
		{
			tvVersion.setText(String.format(
				this.getString(R.string.more_setting_product_info_label_app_version),
				"76.1.0.0"
			));
		}
		int currentYear = Calendar.getInstance()
			.get(Calendar.YEAR);
		String copyRight;
		if (currentYear == copyrightStartYear)
		{
			copyRight = String.valueOf(currentYear);
		}
		else
		{
			copyRight = String.format("%s - %s", String.valueOf(copyrightStartYear), String.valueOf(currentYear));
		}
		TextView tvCopyright = (TextView) findViewCache(Id.tvCopyright);
		if (tvCopyright != null)
		{
			tvCopyright.setText(String.format(
				this.getString(R.string.more_setting_product_info_label_copyright),
				copyRight
			));
		}
		// StringsKt.equals with false compares case-sensitively and accepts null, so a missing
		// national record or language falls through to the last branch and its default address.
		National national = DLNational.Companion.getInstance()
			.getNational();
		if (StringsKt.equals(national != null ? national.getLanguage() : null, Language2.VIETNAM.getLanguageCode(), false))
		{
			TextView tvWebsiteUrl = (TextView) findViewCache(Id.tvWebsiteUrl);
			if (tvWebsiteUrl != null)
			{
				tvWebsiteUrl.setText(String.format(
					this.getString(R.string.more_setting_product_info_label_website_value),
					"kitchen-vn.example"
				));
			}
		}
		else if (StringsKt.equals(national != null ? national.getLanguage() : null, Language2.GERMANY.getLanguageCode(), false))
		{
			TextView tvWebsiteUrl = (TextView) findViewCache(Id.tvWebsiteUrl);
			if (tvWebsiteUrl != null)
			{
				tvWebsiteUrl.setText(String.format(
					this.getString(R.string.more_setting_product_info_label_website_value),
					"kitchen-de.example"
				));
			}
		}
		else
		{
			TextView tvWebsiteUrl = (TextView) findViewCache(Id.tvWebsiteUrl);
			if (tvWebsiteUrl != null)
			{
				tvWebsiteUrl.setText(String.format(
					this.getString(R.string.more_setting_product_info_label_website_value),
					"kitchen.example"
				));
			}
		}
		// The screen is reported only while the fragment is attached, since the tracker call needs
		// an activity.
		FragmentActivity activity = getActivity();
		if (activity != null)
		{
			FireBaseTracker.Companion.getInstance()
				.setCurrentScreen(activity, "Dialog thông tin sản phẩm", "Dialog thông tin sản phẩm");
		}
		// Listeners are bound here, not in the empty initListeners, and only after the texts above
		// are set; views missing from the layout get no handler.
		bindClickListeners();
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.dialog_about;
	}
	
	@Override
	public void initListeners()
	{
	}
	
	//Năm bắt đầu bản quyền
	public int copyrightStartYear = 2015;
	
	@Override
	public int getDialogWidth()
	{
		FragmentActivity activity = getActivity();
		// Without an activity the base is 400, giving round(400 × 0.6) = 240; a screen 1280 wide
		// gives 768.
		double width = activity != null ? ViewExtensionsKt.getWidthScreen(activity) : 400;
		return MathKt.roundToInt(width * 0.6);
	}
	
	/**
	 * Each clickable view gets its action through onClickDisable1s, and each action holds this
	 * dialog; a view absent from the layout is skipped.
	 */
	public final void bindClickListeners()
	{
		AppCompatImageView ivClose = (AppCompatImageView) findViewCache(Id.ivClose);
		if (ivClose != null)
		{
			ViewExtensionsKt.onClickDisable1s(ivClose, new DismissDialogJobAlt(this));
		}
		LinearLayout llWebsite = (LinearLayout) findViewCache(Id.llWebsite);
		if (llWebsite != null)
		{
			ViewExtensionsKt.onClickDisable1s(llWebsite, new OpenWebsiteClick(this));
		}
		LinearLayout llInformation = (LinearLayout) findViewCache(Id.llInformation);
		if (llInformation != null)
		{
			ViewExtensionsKt.onClickDisable1s(llInformation, new OpenSupportLink(this));
		}
		LinearLayout llNewFeature = (LinearLayout) findViewCache(Id.llNewFeature);
		if (llNewFeature != null)
		{
			ViewExtensionsKt.onClickDisable1s(llNewFeature, new OpenWhatsNewLink(this));
		}
		TextView tvMisa = (TextView) findViewCache(Id.tvMisa);
		if (tvMisa != null)
		{
			ViewExtensionsKt.onClickDisable1s(tvMisa, new OpenWebsiteAction(this));
		}
	}
	
	/**
	 * Clearing the cache after the view is destroyed keeps a recreated view from being served
	 * stale views of the old hierarchy.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		releaseView();
	}
	
	/**
	 * Raw map from Integer resource id to View, created lazily by findViewCache and emptied by
	 * releaseView.
	 */
	public HashMap viewCache;
	
	/**
	 * A cache hit returns at once; on a miss the id is looked up in the root view and the result
	 * stored. An id that resolves to null is stored as null, so it is looked up again on the next
	 * call. Before the view exists, null is returned and nothing is cached.
	 */
	public View findViewCache(int resId)
	{
		if (viewCache == null)
		{
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(resId);
		if (view == null)
		{
			View root = getView();
			if (root == null)
			{
				return null;
			}
			view = root.findViewById(resId);
			viewCache.put(resId, view);
		}
		return view;
	}
	
	@Override
	public void releaseView()
	{
		if (viewCache != null)
		{
			viewCache.clear();
		}
	}
	
	@Override
	public void initView(@NotNull View rootView)
	{
		// Only checks the argument; all view setup happens in initData.
		Intrinsics.checkParameterIsNotNull(rootView, "rootView");
	}
}
