/*
 * Runs a full sync from a confirmation dialog. initData binds the buttons, creates the progress
 * dialog, shows the pending count and last sync time, and registers on RxBus; onDestroyView
 * unregisters. startSync marks isSyncing and hands this object to the synchronize controller as
 * callback, and each result path clears the flag. The progress and result dialogs are always shown
 * through posts to the main looper, so callbacks from other threads can trigger them.
 */
package app.ui.dialog;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.format.DateUtilsKt;
import app.format.ViewExtensionsKt;
import app.kds.sync.SynchronizeController;
import app.kitchen.enums.ScopeType;
import app.res.ids.Id;
import app.ui.progress.LoadingProgressDialog;
import app.util.AppCache;

import app.util.DateFormats;
import app.util.DeviceHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;

/**
 * Confirms a full sync, showing the pending count and the last sync time. Results arrive both
 * through the callback methods and through the bus event. At sign-in it is built with a listener,
 * whose negative button is Close, and with the action that Sync runs instead of the full sync.
 */
public final class SyncDialog extends BaseDialogFragment implements ISyncDataResult
{
	
	/**
	 * Created in initData; reading it through the accessor before that throws.
	 */
	public LoadingProgressDialog mCustomProgressDialog;
	/**
	 * True from startSync until a result arrives; onEvent only changes the progress and result
	 * dialogs while it is set.
	 */
	public boolean isSyncing;
	@Nullable public OnDialogButtonClickListener listener;
	@Nullable public Function1<? super DialogFragment, Unit> syncAction;

	/**
	 * A public no-argument constructor lets the system recreate the fragment; a recreated dialog
	 * has a null listener and syncAction, since these fields are not saved.
	 */
	public SyncDialog()
	{
	}

	public SyncDialog(@Nullable OnDialogButtonClickListener listener, @Nullable Function1<? super DialogFragment, Unit> syncAction)
	{
		this.listener = listener;
		this.syncAction = syncAction;
	}
	
	/**
	 * Throws an uninitialized-property exception instead of returning null, so callers must run
	 * after initData.
	 */
	public static final LoadingProgressDialog access$getCustomProgressDialog$p(SyncDialog dialog)
	{
		LoadingProgressDialog progressDialog = dialog.mCustomProgressDialog;
		if(progressDialog == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("mCustomProgressDialog");
			throw null;
		}
		return progressDialog;
	}
	
	/**
	 * Entry point for helper classes to start the sync.
	 */
	public static final void access$startSync(SyncDialog dialog)
	{
		dialog.startSync();
	}
	
	@Override
	public int getDialogWidth()
	{
		// The width fraction comes from a float dimension resource; for example 0.5 on a 1280-wide
		// screen gives 640, and without an activity the base is 400.
		TypedValue tv = new TypedValue();
		getResources().getValue(R.dimen.width_sync_dialog,tv,true);
		FragmentActivity activity = getActivity();
		int width = (activity != null ? ViewExtensionsKt.getWidthScreen(activity) : 400);
		return MathKt.roundToInt(tv.getFloat()*width);
	}
	
	public final void startSync()
	{
		// The flag is set before the controller is called so a result arriving quickly is still
		// recognised; if the call throws, it is reset and the error dialog replaces the loading
		// one.
		isSyncing = true;
		try
		{
			showLoading();
			SynchronizeController.Companion.getOrCreateInstance().synchronize(ScopeType.ALL.getValue(),this);
		}
		catch(Exception e)
		{
			isSyncing = false;
			DeviceHelper.logException(e);
			hideLoading();
			showErrorDialog();
		}
	}
	
	public final void hideLoading()
	{
		// Posting to the same main handler as showLoading keeps the show and hide in call order,
		// so a hide cannot run before its show.
		new Handler(Looper.getMainLooper()).post(new DismissProgressRunnable(this));
	}
	
	public final void showErrorDialog()
	{
		new Handler(Looper.getMainLooper()).post(new SyncErrorRunnable(this));
	}
	
	public final void showSuccessDialog()
	{
		new Handler(Looper.getMainLooper()).post(new SyncSuccessRunnable(this));
	}
	
	public final void updateSyncStatus()
	{
		int syncDataCount = DLSynchronizeData.Companion.getInstance()
			.getSyncDataCount();
		// Zero pending items shows the plain icon and the HTML description; any other count shows
		// the error icon and a message with the count highlighted.
		if(syncDataCount == 0)
		{
			AppCompatImageView ivSyncIcon = (AppCompatImageView) findViewCache(Id.ivSyncIcon);
			Sdk27PropertiesKt.setImageResource(ivSyncIcon,R.drawable.ic_sync);
			TextView tvSyncMessage = (TextView) findViewCache(Id.tvSyncMessage);
			if(tvSyncMessage != null)
			{
				ViewExtensionsKt.setHtmlText(tvSyncMessage,getString(R.string.sync_msg_trade_description));
			}
		}
		else
		{
			String syncMessage = getString(R.string.sync_msg_trade_pending,  String.valueOf(syncDataCount));
			SpannableString spannableString = new SpannableString(syncMessage);
			// The span covers the first occurrence of the count's digits in the message. For a
			// count of 12 found at index 8, red and bold cover indices 8 to 10, end exclusive.
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.Companion.getAppContext(),R.color.color_red))
				,StringsKt.indexOf(syncMessage,String.valueOf(syncDataCount),0,false)
				,StringsKt.indexOf(syncMessage,String.valueOf(syncDataCount),0,false)
					+  String.valueOf(syncDataCount).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new StyleSpan(Typeface.BOLD)
				,StringsKt.indexOf(syncMessage,String.valueOf(syncDataCount),0,false)
				,StringsKt.indexOf(syncMessage,String.valueOf(syncDataCount),0,false)
					+  String.valueOf(syncDataCount).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			TextView tvSyncMessage = (TextView) findViewCache(Id.tvSyncMessage);
			if(tvSyncMessage != null)
			{
				tvSyncMessage.setText(spannableString);
			}
			AppCompatImageView ivSyncIcon = (AppCompatImageView) findViewCache(Id.ivSyncIcon);
			Sdk27PropertiesKt.setImageResource(ivSyncIcon,R.drawable.ic_sync_error);
		}
		updateLastSyncDate();
	}
	
	public final void updateLastSyncDate()
	{
		// The last sync time is read from the cache as text in the year-month-day
		// hour:minute:second pattern and shown in the date-time AM/PM pattern.
		Date lastSyncDate = DateUtilsKt.parseDate(AppCache.getInstance()
			.getStringOrNull("Cache_Sync_LastSyncDate"),"yyyy-MM-dd HH:mm:ss");
		TextView tvTimeLastSyncDate = (TextView) findViewCache(Id.tvTimeLastSyncDate);
		if(tvTimeLastSyncDate != null)
		{
			tvTimeLastSyncDate.setText(String.format(getString(R.string.sync_msg_last_date)
				,DateUtilsKt.formatDateTime(lastSyncDate,DateFormats.instance.getDateTimeAmPmSlashPattern())));
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unregistering here balances the registration made in initData, so no bus events reach a
		// dialog without a view.
		RxBus.get().unregister(this);
		releaseView();
	}
	
	@Override
	public void onError(int errorCode,@Nullable String errorMessage)
	{
		try
		{
			SyncDialog.this.hideLoading();
			SyncDialog.this.showErrorDialog();
		}
		catch(Exception e)
		{
			DeviceHelper.logException(e);
		}
		finally
		{
			// The flag is cleared even if showing the error fails.
			SyncDialog.this.isSyncing = false;
		}
	}
	
	@Subscribe(
		thread = EventThread.MAIN_THREAD
	)
	public final void onEvent(@NotNull EventSyncDataCompleted event)
	{
		Intrinsics.checkParameterIsNotNull(event,"event");
		try
		{
			updateSyncStatus();
			// Only a sync started from this dialog with its progress still showing gets a result
			// dialog; other completions just refresh the status.
			if(isSyncing && mCustomProgressDialog.isShowing())
			{
				hideLoading();
				if(event.getSuccess())
				{
					showSuccessDialog();
					// Dismissing with state loss allowed means an event arriving after the
					// activity saved its state does not throw.
					dismissAllowingStateLoss();
				}
				else
				{
					showErrorDialog();
				}
			}
		}
		catch(Exception e)
		{
			DeviceHelper.logException(e);
			showErrorDialog();
			dismissAllowingStateLoss();
		}
		finally
		{
			// The flag is cleared on every outcome, so a later event for the same sync only
			// refreshes the status.
			isSyncing = false;
		}
	}
	
	@Override
	public void onSuccess(@NotNull List<String> tabletChangedList)
	{
		Intrinsics.checkParameterIsNotNull(tabletChangedList,"tabletChangedList");
		try
		{
			// The last sync time is refreshed before the success dialog shows and this dialog
			// closes; the flag is cleared in finally even if dismiss throws.
			SyncDialog.this.hideLoading();
			SyncDialog.this.updateLastSyncDate();
			SyncDialog.this.showSuccessDialog();
			SyncDialog.this.dismiss();
		}
		catch(Exception e)
		{
			DeviceHelper.logException(e);
		}
		finally
		{
			SyncDialog.this.isSyncing = false;
		}
	}
	
	public final void showLoading()
	{
		new Handler(Looper.getMainLooper()).post(new ShowDialogRunnable(this));
	}
	
	@Override
	public void initData()
	{
		try
		{
			Button btnCancel = (Button) this.findViewCache(Id.btnCancelSync);
			if(btnCancel != null)
			{
				ViewExtensionsKt.onClickDisable1s(btnCancel,new SyncCancelClickAction(this));
			}
			
			Button btnYes = (Button) this.findViewCache(Id.btnSync);
			if(btnYes != null)
			{
				ViewExtensionsKt.onClickDisable1s(btnYes,new SyncStartClickAction(this));
			}
			
			// The progress dialog is created before updateSyncStatus and bus registration, so any
			// event that triggers onEvent finds it set.
			this.mCustomProgressDialog = new LoadingProgressDialog(this.getContext(),this.getString(R.string.login_msg_sync_data));
			this.mCustomProgressDialog.setCanceledOnTouchOutside(false);
			this.updateSyncStatus();
			// Not cancelable, so back and outside taps cannot close the dialog during a sync.
			this.setCancelable(false);
			RxBus.get().register(this);
		}
		catch(Exception e)
		{
			DeviceHelper.logException(e);
		}
	}
	
	/**
	 * Returns a cached view by id, looking it up in the root and storing it on a miss; returns
	 * null with nothing cached while no view exists.
	 */
	public View findViewCache(int resId)
	{
		if(viewCache == null)
		{
			viewCache = new HashMap();
		}
		
		Integer key = resId;
		View view = (View)viewCache.get(key);
		if(view == null)
		{
			View root = this.getView();
			if(root == null)
			{
				return null;
			}
			
			view = root.findViewById(resId);
			viewCache.put(key,view);
		}
		
		return view;
	}
	
	@Override
	public void releaseView()
	{
		if(viewCache != null)
		{
			viewCache.clear();
		}
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.dialog_synchronize;
	}
	
	@Override
	public void initView(@NotNull View rootView)
	{
		Intrinsics.checkParameterIsNotNull(rootView,"rootView");
	}
	
	@Override
	public void initListeners()
	{
	}
	
	/**
	 * Raw map from Integer resource id to View, created lazily and cleared by releaseView.
	 */
	public HashMap viewCache;
	
	/**
	 * create always builds a dialog without a listener or syncAction.
	 */
	public static final class Factory
	{
		@NotNull
		public final SyncDialog create()
		{
			return new SyncDialog();
		}
		
		public Factory()
		{
		}
		
		public Factory(DefaultConstructorMarker marker)
		{
			this();
		}
	}
	
	public static final SyncDialog.Factory FACTORY = new Factory((DefaultConstructorMarker)null);
}
