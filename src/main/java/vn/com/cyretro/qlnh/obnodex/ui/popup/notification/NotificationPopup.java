/*
 * Shows a fixed-size popup listing notifications for the kitchen stored in the app cache. It loads
 * that list off the main thread and reloads it whenever an EventSyncDataCompleted event arrives
 * through RxBus. The constructor builds the text formatter, the adapter and the popup views,
 * starts the first load, and registers with the bus last. showNotifications turns a loaded list
 * into view state, switching between the progress bar, the list and the empty-state text.
 * selectNotification runs a load-then-mark-viewed chain for one item and passes the result to
 * UpdateNotificationConsumer. Static helpers expose fields and forward to these two methods for
 * the helper classes built with this instance.
 */
package vn.com.cyretro.qlnh.obnodex.ui.popup.notification;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.dispatch.NotificationTextFormatter;
import app.popup.notification.LoadNotificationTask;
import app.popup.notification.LoadNotificationsTask;
import app.popup.notification.MarkNotificationViewedFunction;
import app.popup.notification.NotificationDiffCallback;
import app.popup.notification.NotificationDismissListener;
import app.popup.notification.NotificationItemClickListener;
import app.popup.notification.NotificationListConsumer;
import app.popup.notification.NotificationViewHolderFactory;
import app.popup.notification.ScrollToTopRunnable;
import app.popup.notification.SingleTypeFactory;
import app.popup.notification.StackTraceLogger;
import app.popup.notification.UpdateNotificationConsumer;
import app.popup.notification.UpdateNotificationErrorConsumer;
import app.util.DeviceHelper;
import app.util.AppCache;

import app.format.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.customview.RelativePopupWindow;
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class NotificationPopup {
   public Activity activity;
   public OnlyAdapter notificationAdapter;
   public RecyclerView rcvContent;
   public ProgressBar prbLoadNotification;
   public TextView tvNoData;
   public RelativePopupWindow popupWindow;
   /**
    * Holds the latest list-load subscription; loadKitchenNotifications disposes any previous one
    * before replacing it.
    */
   public Disposable mLoadNotificationDisposable;
   /**
    * Holds the subscription from the latest selectNotification call.
    */
   public Disposable itemSelectDisposable;
   /**
    * NotificationTextFormatter that showNotifications gives each non-empty list to, before the
    * adapter receives it.
    */
   public NotificationTextFormatter notificationCache;
   public int selectedPosition;
   public View anchorView;
   public IItemOptionPopupListener listener;

   /**
    * Runs on the main thread for each EventSyncDataCompleted posted on RxBus after the constructor
    * has registered this instance. Any failure while reloading is logged and not rethrown.
    */
   @Subscribe(
      thread = EventThread.MAIN_THREAD
   )
   public final void onEvent(@NotNull EventSyncDataCompleted event) {
      Intrinsics.checkParameterIsNotNull(event, "event");

      try {
         this.loadKitchenNotifications();
      } catch (Exception e) {
         DeviceHelper.logException(e);
      }

   }

   public NotificationPopup(@NotNull Activity activity, @NotNull View anchorView, @NotNull IItemOptionPopupListener listener) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.activity = activity;
      this.anchorView = anchorView;
      this.listener = listener;
      this.selectedPosition = 0;

      // The formatter and adapter are built first because initPopup attaches the adapter.
      // loadKitchenNotifications needs the progress bar that initPopup finds. Registration comes
      // last, so if an earlier step throws, this instance is never registered and gets no sync
      // events.
      try {
         this.notificationCache = new NotificationTextFormatter();
         this.initAdapter();
         this.initPopup();
         this.loadKitchenNotifications();
         RxBus.get().register(this);
      } catch (Exception e) {
         DeviceHelper.logException(e);
      }

   }

   public final void initAdapter() {
      OnlyAdapter.Builder builder = OnlyAdapter.newBuilder();
      builder.setTypeFactory(SingleTypeFactory.instance);
      builder.setViewHolderFactory(NotificationViewHolderFactory.instance);
      builder.setDiffCallback(new NotificationDiffCallback());
      builder.setItemClickListener(new NotificationItemClickListener(this));
      OnlyAdapter adapter = builder.build();
      Intrinsics.checkExpressionValueIsNotNull(adapter, "OnlyAdapter.builder()\n  \u2026   }\n            .build()");
      this.notificationAdapter = adapter;
   }

   public final void initPopup() {
      // Exceptions are caught and logged inside this method, so the constructor continues even
      // when a view is missing. In that case loadKitchenNotifications then throws on the null
      // progress bar, and the constructor logs it.
      try {
         View viewPopup = LayoutInflater.from(this.activity).inflate(R.layout.popup_notification_list, null, true);
         Intrinsics.checkExpressionValueIsNotNull(viewPopup, "layoutInflater.inflate(R\u2026ication_list, null, true)");
         // Width and height come from dimension resources, so the popup has a fixed pixel size
         // rather than wrapping its content.
         this.popupWindow = new RelativePopupWindow(viewPopup, this.activity.getResources().getDimensionPixelSize(R.dimen.width_notification_popup), this.activity.getResources().getDimensionPixelSize(R.dimen.height_notification_popup));
         RelativePopupWindow popup = this.popupWindow;
         if (popup != null) {
            popup.setOutsideTouchable(true);
         }

         popup = this.popupWindow;
         if (popup != null) {
            popup.setFocusable(true);
         }

         popup = this.popupWindow;
         if (popup != null) {
            popup.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bg_conner_shadow));
         }

         popup = this.popupWindow;
         if (popup != null) {
            popup.setOnDismissListener(new NotificationDismissListener(this));
         }

         // The list, progress bar and empty-state text are kept in fields because
         // showNotifications switches which one is visible.
         View view = viewPopup.findViewById(R.id.rcvContent);
         Intrinsics.checkExpressionValueIsNotNull(view, "viewPopup.findViewById(R.id.rcvContent)");
         this.rcvContent = (RecyclerView) view;
         view = viewPopup.findViewById(R.id.prbLoadNotification);
         Intrinsics.checkExpressionValueIsNotNull(view, "viewPopup.findViewById(R.id.prbLoadNotification)");
         this.prbLoadNotification = (ProgressBar) view;
         view = viewPopup.findViewById(R.id.tvNoData);
         Intrinsics.checkExpressionValueIsNotNull(view, "viewPopup.findViewById(R.id.tvNoData)");
         this.tvNoData = (TextView) view;
         RecyclerView recyclerView = this.rcvContent;
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rcvContent");
         }

         // 1 is RecyclerView.VERTICAL, with no reversed layout.
         recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
         recyclerView.setHasFixedSize(true);
         OnlyAdapter adapter = this.notificationAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
         }

         recyclerView.setAdapter(adapter);
      } catch (Exception e) {
         DeviceHelper.logException(e);
      }

   }

   public final void loadKitchenNotifications() {
      // The selected kitchen is cached as a JSON string. When the key is absent, kitchen stays
      // null and nothing is loaded or shown, and any earlier list stays as it was.
      String kitchenSelected = AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected");
      Kitchen kitchen = null;
      if (kitchenSelected != null) {
         // A malformed JSON string makes Gson throw out of this method; both callers catch and log
         // it.
         Object fromJson = GsonHelper.getSharedGson().fromJson(kitchenSelected, Kitchen.class);
         Intrinsics.checkExpressionValueIsNotNull(fromJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
         kitchen = (Kitchen) fromJson;
      }

      if (kitchen != null) {
         ProgressBar progressBar = this.prbLoadNotification;
         if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prbLoadNotification");
         }

         // The progress bar is made visible before the load starts; showNotifications hides it
         // again.
         ViewExtensionsKt.setVisible(progressBar);
         Callable loadTask = new LoadNotificationsTask(kitchen);
         // The task runs on the io scheduler and the result is handled on the main thread. Errors
         // go to StackTraceLogger instead of the consumer. Each call disposes and replaces the
         // stored disposable.
         if (this.mLoadNotificationDisposable != null) {
            this.mLoadNotificationDisposable.dispose();
         }
         Disposable disposable = Observable.fromCallable(loadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new NotificationListConsumer(this), StackTraceLogger.instance);
         Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.fromCallable \u2026race()\n                })");
         this.mLoadNotificationDisposable = disposable;
      }

   }

   public final void show() {
      RelativePopupWindow popup = this.popupWindow;
      if (popup != null) {
         // No x offset; the y offset is 1 dp converted to pixels and truncated to an int.
         popup.showAtAnchor(this.activity, this.anchorView, 0, (int) RelativePopupWindow.Companion.convertDpToPixel(1.0F), true);
      }

   }

   /**
    * Touches views, so it has to run on the main thread. The progress bar is hidden first in both
    * branches.
    */
   public final void showNotifications(List<Notification> notifications) {
      ProgressBar progressBar = this.prbLoadNotification;
      if (progressBar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("prbLoadNotification");
      }

      ViewExtensionsKt.setGone(progressBar);
      TextView noDataView;
      RecyclerView recyclerView;
      OnlyAdapter adapter;
      // A null list and an empty list are treated the same: the empty-state text is shown and the
      // list is hidden.
      if (notifications == null || notifications.isEmpty()) {
         noDataView = this.tvNoData;
         if (noDataView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
         }

         ViewExtensionsKt.setVisible(noDataView);
         recyclerView = this.rcvContent;
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rcvContent");
         }

         ViewExtensionsKt.setGone(recyclerView);
         progressBar = this.prbLoadNotification;
         if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prbLoadNotification");
         }

         ViewExtensionsKt.setGone(progressBar);
      } else {
         NotificationTextFormatter formatter = this.notificationCache;
         // The formatter is created before any other constructor step that can throw, so it is
         // non-null unless its own constructor threw.
         if (formatter != null) {
            formatter.updateNotificationTitles(notifications);
         }

         adapter = this.notificationAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
         }

         // Right after updateData, a ScrollToTopRunnable is posted on a Handler tied to the
         // calling thread's looper. It runs 600 ms later, not during this call.
         adapter.updateData(notifications);
         (new Handler()).postDelayed(new ScrollToTopRunnable(this), 600L);
         recyclerView = this.rcvContent;
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rcvContent");
         }

         ViewExtensionsKt.setVisible(recyclerView);
         progressBar = this.prbLoadNotification;
         if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prbLoadNotification");
         }

         ViewExtensionsKt.setGone(progressBar);
         noDataView = this.tvNoData;
         if (noDataView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
         }

         ViewExtensionsKt.setGone(noDataView);
      }

   }

   /**
    * Runs for one item: LoadNotificationTask, then MarkNotificationViewedFunction, then
    * UpdateNotificationConsumer with the same item and position. Errors in the chain go to
    * UpdateNotificationErrorConsumer. Any exception while the chain is being built is logged.
    */
   public final void selectNotification(Notification notificationDto, int position) {
      try {
         Callable loadTask = new LoadNotificationTask(notificationDto);
         // The flatMap step comes after subscribeOn and before observeOn, so marking the item as
         // viewed also runs on the io thread. Only the consumer runs on the main thread, and it
         // receives the original item and its list position.
         Disposable disposable = Observable.fromCallable(loadTask).subscribeOn(Schedulers.io()).flatMap(MarkNotificationViewedFunction.instance).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateNotificationConsumer(this,
               notificationDto, position), UpdateNotificationErrorConsumer.instance);
         Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.fromCallable \u2026\"L\u1ed7i\")\n                })");
         this.itemSelectDisposable = disposable;
      } catch (Exception e) {
         DeviceHelper.logException(e);
      }

   }

   /**
    * Static accessors read fields of the given instance. The disposable, adapter and RecyclerView
    * accessors throw while their field is null; the popup and listener accessors may return null.
    */
   public static final RelativePopupWindow getPopupWindow(NotificationPopup $this) {
      return $this.popupWindow;
   }

   public static final IItemOptionPopupListener getListener(NotificationPopup $this) {
      return $this.listener;
   }

   /**
    * Throws if no load has been started, for example when no kitchen was cached at construction
    * and no sync event has arrived since.
    */
   public static final Disposable getLoadNotificationDisposable(NotificationPopup $this) {
      Disposable disposable = $this.mLoadNotificationDisposable;
      if (disposable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mLoadNotificationDisposable");
      }

      return disposable;
   }

   public static final OnlyAdapter getNotificationAdapter(NotificationPopup $this) {
      OnlyAdapter adapter = $this.notificationAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
      }

      return adapter;
   }

   public static final RecyclerView getRcvContent(NotificationPopup $this) {
      RecyclerView recyclerView = $this.rcvContent;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rcvContent");
      }

      return recyclerView;
   }

   /**
    * Forwards a loaded list to showNotifications on the given instance.
    */
   public static final void dispatchNotifications(NotificationPopup $this, List notifications) {
      $this.showNotifications(notifications);
   }

   /**
    * Forwards a chosen item and its list position to selectNotification on the given instance.
    */
   public static final void dispatchNotificationSelected(NotificationPopup $this, Notification notificationDto, int position) {
      $this.selectNotification(notificationDto, position);
   }

   /**
    * Callback with one method that takes a non-null Notification. The instance given to the
    * constructor is exposed through getListener.
    */
   public interface IItemOptionPopupListener {
      void onItemMenuSelected(@NotNull Notification notification);
   }
}
