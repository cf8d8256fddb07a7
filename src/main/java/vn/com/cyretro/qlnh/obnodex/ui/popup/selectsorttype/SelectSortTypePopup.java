/*
 * Shows a drop-down popup listing the sort modes (by name, by time, by type) under an anchor view.
 * The constructor builds the adapter, then the popup window that attaches it, then starts an
 * RxJava load that builds the items on the io scheduler and delivers them on the main thread.
 * Listener objects get this popup and its public fields, such as the adapter, the popup window,
 * currentSortType and the listener. Any exception during setup is logged rather than thrown, so a
 * failed popup can still be constructed and shown without crashing.
 */
package vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.kitchen.enums.SortMode;
import ui.popup.selectsorttype.listeners.SortItemsCallable;
import ui.popup.selectsorttype.listeners.SortItemsConsumer;
import ui.popup.selectsorttype.listeners.SortTypeDismissListener;
import ui.popup.selectsorttype.listeners.SortTypeItemClickListener;
import ui.popup.selectsorttype.listeners.SortTypeViewHolderFactory;
import app.util.DeviceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.SortItem;

public final class SelectSortTypePopup {
    /**
     * May be null: initPopupWindow then gives the popup no background drawable.
     */
    public Context context;
    public PopupWindow popupWindow;
    public IItemOptionPopupListener listener;
    public View anchorView;
    /**
     * Assigned in initAdapter, which must run before initPopupWindow binds it to the RecyclerView.
     */
    public OnlyAdapter sortTypeAdapter;
    /**
     * Subscription returned by loadSortTypes; disposing it stops delivery of the loaded items.
     */
    public Disposable loadSortTypeDisposable;
    /**
     * Sort type the caller passes in; it is kept as a public field where the popup's listener
     * objects can read it.
     */
    public int currentSortType;

    public SelectSortTypePopup(@Nullable Context context,
                               @NotNull View anchorView,
                               int currentSortType,
                               @NotNull IItemOptionPopupListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.currentSortType = currentSortType;
        this.listener = listener;
        // The order matters: the adapter must exist before the window attaches it, and the window
        // before items arrive. If a step throws, the later steps are skipped and the popup stays
        // partly built.
        try {
            initAdapter();
            initPopupWindow();
            loadSortTypes();
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    /**
     * The view holder factory and the click listener both take this popup, so rows and clicks can
     * reach its fields.
     */
    public final void initAdapter() {
        OnlyAdapter.Builder builder = OnlyAdapter.newBuilder();
        builder.setViewHolderFactory(new SortTypeViewHolderFactory(this));
        builder.setItemClickListener(new SortTypeItemClickListener(this));
        this.sortTypeAdapter = builder.build();
    }

    public final void initPopupWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Reuses a layout with a RecyclerView whose id is rvLanguageSupport; the inflated view has
        // no parent.
        View viewPopup = layoutInflater.inflate(R.layout.popup_language_list, null);
        // The last argument makes the window focusable, and it is then also set outside-touchable.
        this.popupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
        }
        if (popupWindow != null) {
            Resources resources = context != null ? context.getResources() : null;
            popupWindow.setBackgroundDrawable(resources != null
                    ? resources.getDrawable(R.drawable.bg_conner_shadow) : null);
        }
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new SortTypeDismissListener(this));
        }
        ((RecyclerView) viewPopup.findViewById(Id.rvLanguageSupport)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) viewPopup.findViewById(Id.rvLanguageSupport)).setAdapter(sortTypeAdapter);
    }

    /**
     * Builds the sort options off the main thread and passes them to the adapter on the main thread.
     */
    public final void loadSortTypes() {
        loadSortTypeDisposable = Observable.fromCallable(new SortItemsCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SortItemsConsumer(this));
    }

    /**
     * Always returns three items in a fixed order: name, time, type. Labels come from the
     * application context, so this works even when the popup's context is null.
     */
    public final List<SortItem> getSortItems() {
        List<SortItem> sortItems = new ArrayList<>();
        sortItems.add(new SortItem(SortMode.SORT_BY_NAME.getType(),
                App.getAppContext().getString(R.string.label_sort_by_name)));
        sortItems.add(new SortItem(SortMode.SORT_BY_TIME.getType(),
                App.getAppContext().getString(R.string.label_sort_by_time)));
        sortItems.add(new SortItem(SortMode.SORT_BY_TYPE.getType(),
                App.getAppContext().getString(R.string.label_sort_by_type)));
        return sortItems;
    }

    /**
     * Does nothing if setup failed before the window was created; otherwise opens the window below
     * anchorView.
     */
    public final void show() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * Receives the type value of the sort mode the user picks.
     */
    public interface IItemOptionPopupListener {
        void onSortTypeSelected(int sortType);
    }
}
