/*
 * Builds a dropdown list of languages, shows it above an anchor view, and hands the chosen
 * Language to a callback. The constructor must build the adapter first, then the popup window,
 * which attaches that adapter to its list. Only then does it start a background load whose result
 * is delivered to the adapter on the main thread. The helper objects for item clicks, dismissal
 * and the loaded list are each built with this instance. Static access methods return this
 * instance's popup window, listener, activity, load disposable and adapter. Any exception during
 * setup is only logged, so the object can be left partly built.
 */
package vn.com.cyretro.qlnh.obnodex.ui.popup.language;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.res.ids.Id;
import app.ui.popup.language.LanguageDismissListener;
import app.ui.popup.language.LanguageHolderFactory;
import app.ui.popup.language.LanguageItemClickListener;
import app.ui.popup.language.LanguageListConsumer;
import app.ui.popup.language.LanguageListLoader;
import app.util.DeviceHelper;
import app.format.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.Language;

public final class LanguagePopup {
   public Activity activity;
   /**
    * Assigned by loadLanguages; the static accessor throws until that assignment has happened.
    */
   public Disposable mLoadLanguageDisposable;
   /**
    * Assigned by initAdapter; initPopup throws if it is still null when the adapter is attached.
    */
   public OnlyAdapter mLanguageAdapter;
   public PopupWindow popupWindow;
   public View anchorView;
   public IItemOptionPopupListener listener;

   public LanguagePopup(@NotNull Activity activity, @NotNull View anchorView, @NotNull IItemOptionPopupListener listener) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.activity = activity;
      this.anchorView = anchorView;
      this.listener = listener;

      // initPopup reads mLanguageAdapter, so initAdapter has to run first. loadLanguages runs last
      // so its result arrives at an adapter that is already attached. If any step throws, the
      // later steps are skipped and the caller still receives the instance.
      try {
         this.initAdapter();
         this.initPopup();
         this.loadLanguages();
      } catch (Exception e) {
         DeviceHelper.logException(e);
      }

   }

   public final void initAdapter() {
      OnlyAdapter.Builder builder = OnlyAdapter.newBuilder();
      builder.setViewHolderFactory(LanguageHolderFactory.instance);
      // The click listener is built with this popup instance.
      builder.setItemClickListener(new LanguageItemClickListener(this));
      OnlyAdapter adapter = builder.build();
      Intrinsics.checkExpressionValueIsNotNull(adapter, "OnlyAdapter.builder()\n  \u2026   }\n            .build()");
      this.mLanguageAdapter = adapter;
   }

   public final void initPopup() {
      View viewPopup = LayoutInflater.from(this.activity).inflate(R.layout.popup_language_list, null);
      Intrinsics.checkExpressionValueIsNotNull(viewPopup, "layoutInflater.inflate(R\u2026opup_language_list, null)");
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the window takes
      // the size of the inflated layout. The last argument makes it focusable.
      this.popupWindow = new PopupWindow(viewPopup, -2, -2, true);
      // popupWindow was assigned on the line above, so this null check and the ones below always
      // pass here.
      if (this.popupWindow != null) {
         PopupWindow popup = this.popupWindow;
         if (popup != null) {
            popup.setOutsideTouchable(true);
         }
      }

      if (this.popupWindow != null) {
         PopupWindow popup = this.popupWindow;
         if (popup != null) {
            popup.setFocusable(true);
         }
      }

      if (this.popupWindow != null) {
         PopupWindow popup = this.popupWindow;
         if (popup != null) {
            popup.setBackgroundDrawable(this.activity.getResources()
                  .getDrawable(R.drawable.bg_conner_shadow));
         }
      }

      if (this.popupWindow != null) {
         PopupWindow popup = this.popupWindow;
         if (popup != null) {
            popup.setOnDismissListener(new LanguageDismissListener(this));
         }
      }

      // The RecyclerView is looked up twice by the same id. The first lookup gives it a
      // LinearLayoutManager, which is vertical by default. The second attaches the adapter.
      RecyclerView recyclerView = (RecyclerView) viewPopup.findViewById(Id.rvLanguageSupport);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "viewPopup.rvLanguageSupport");
      recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
      recyclerView = (RecyclerView) viewPopup.findViewById(Id.rvLanguageSupport);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "viewPopup.rvLanguageSupport");
      OnlyAdapter adapter = this.mLanguageAdapter;
      // When initAdapter has not run, this throws an UninitializedPropertyAccessException, and the
      // constructor catches and logs it.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mLanguageAdapter");
      }

      recyclerView.setAdapter(adapter);
   }

   public final void loadLanguages() {
      // The LanguageListLoader callable runs on the io scheduler, and LanguageListConsumer
      // receives its result on the main thread.
      Disposable disposable = Observable.fromCallable(LanguageListLoader.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LanguageListConsumer(this));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.fromCallable \u2026etItems(it)\n            }");
      this.mLoadLanguageDisposable = disposable;
   }

   public final void show() {
      if (this.popupWindow != null) {
         PopupWindow popup = this.popupWindow;
         if (popup != null) {
            // 80 is Gravity.BOTTOM, so y is measured up from the screen's bottom edge. The anchor's
            // bottom is taken in screen coordinates. For example, a screen height of 1920 and an
            // anchor bottom of 1800 give y = 120, so the popup's bottom sits 120 px above the
            // screen's bottom.
            int[] location = new int[2];
            this.anchorView.getLocationOnScreen(location);
            popup.showAtLocation(this.anchorView, 80, 0, ViewExtensionsKt.getHeightScreen(this.activity) - (location[1] + this.anchorView.getHeight()));
         }
      }

   }

   /**
    * These static accessors return fields of the given instance. The disposable and adapter
    * accessors throw while their field is null; the others return the field as it is, null
    * included.
    */
   public static final PopupWindow access$getPopupWindow$p(LanguagePopup $this) {
      return $this.popupWindow;
   }

   public static final IItemOptionPopupListener access$getListener$p(LanguagePopup $this) {
      return $this.listener;
   }

   public static final Activity access$getActivity$p(LanguagePopup $this) {
      return $this.activity;
   }

   /**
    * Throws when loadLanguages has not stored a disposable, for example after an exception earlier
    * in the constructor.
    */
   public static final Disposable access$getMLoadLanguageDisposable$p(LanguagePopup $this) {
      Disposable disposable = $this.mLoadLanguageDisposable;
      if (disposable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mLoadLanguageDisposable");
      }

      return disposable;
   }

   public static final OnlyAdapter access$getMLanguageAdapter$p(LanguagePopup $this) {
      OnlyAdapter adapter = $this.mLanguageAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mLanguageAdapter");
      }

      return adapter;
   }

   /**
    * Callback with one method that takes a non-null Language. The instance given to the
    * constructor is exposed through access$getListener$p.
    */
   public interface IItemOptionPopupListener {
      void onLanguageSelected(@NotNull Language language);
   }
}
