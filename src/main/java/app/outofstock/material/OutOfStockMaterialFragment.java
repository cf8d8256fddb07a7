/*
 * Shows two lists of inventory materials, available and run out, each with its own search box, and
 * lets the user move an item between them. onPresenterLoaded and sync events call reloadLists,
 * which asks the presenter to load each list into a callback. Moving an item goes through the
 * presenter first. Its success callback edits availableList and runOutList, re-filters each
 * against its search text, and schedules one delayed reload message on the handler. initData must
 * run before onDestroy and the adapter getters, since it assigns the adapters and the search
 * subscriptions they read.
 */
package app.outofstock.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.res.ids.Id;
import app.base.MvpFragment;
import app.AppController;
import app.orderlist.DataChangeHandler;
import app.kds.outofstock.delete.OutOfStockMaterialModel;
import app.kds.outofstock.delete.OutOfStockMaterialPresenter;
import app.util.DeviceHelper;
import app.util.InfoToast;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.event.OnEventShowHideFilter;
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract;

public final class OutOfStockMaterialFragment
        extends MvpFragment<IOutOfStockMaterialContract.IView, IOutOfStockMaterialContract.IPresenter>
        implements IOutOfStockMaterialContract.IView {
    /**
     * Subscriptions to the two search boxes, created in setupSearchListeners and disposed in
     * onDestroy.
     */
    @NotNull
    public Disposable searchAvailableDisposable;
    @NotNull
    public Disposable searchRunOutDisposable;
    /**
     * Master lists edited by the add and remove methods, which then pass them, with the matching
     * search box's text, to the presenter's filterList.
     */
    @NotNull
    public List<InventoryItem> availableList;
    @NotNull
    public List<InventoryItem> runOutList;
    /**
     * Map from view id to the View found under the fragment's root. findCachedView fills it lazily
     * and releaseView empties it.
     */
    public HashMap viewCache;
    /**
     * Adapter for the available list, built with RowHolderFactory in initAdapters. The run-out
     * adapter below uses CardHolderFactory instead.
     */
    @NotNull
    public OnlyAdapter availableAdapter;
    @NotNull
    public OnlyAdapter runOutAdapter;
    /**
     * Stays null until setDataChangeListener runs, and while it is null,
     * performReloadViewRelativeMessage does nothing.
     */
    public DataChangeHandler handler;

    public final DiffCallback createDiffCallback() {
        return new InventoryItemDiffCallback();
    }

    @NotNull
    public final OnlyAdapter getAvailableAdapter() {
        // These getters follow Kotlin lateinit rules: reading a field before initAdapters or the
        // list setters have assigned it throws UninitializedPropertyAccessException.
        OnlyAdapter adapter = this.availableAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableAdapter");
        }

        return adapter;
    }

    @NotNull
    public final List<InventoryItem> getAvailableList() {
        List<InventoryItem> list = this.availableList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
        }

        return list;
    }

    @NotNull
    public final OnlyAdapter getRunOutAdapter() {
        OnlyAdapter adapter = this.runOutAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutAdapter");
        }

        return adapter;
    }

    @NotNull
    public final List<InventoryItem> getRunOutList() {
        List<InventoryItem> list = this.runOutList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
        }

        return list;
    }

    public final void initAdapters() {
        // Both adapters are built here and must exist before setupRecyclerViews runs, which throws
        // when either one is unset.
        OnlyAdapter adapter = OnlyAdapter.newBuilder().setViewHolderFactory(new RowHolderFactory(this)).setDiffCallback(this.createDiffCallback()).build();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "OnlyAdapter.builder()\n  …k())\n            .build()");
        this.availableAdapter = adapter;
        adapter = OnlyAdapter.newBuilder().setViewHolderFactory(new CardHolderFactory(this)).setDiffCallback(this.createDiffCallback()).build();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "OnlyAdapter.builder()\n  …k())\n            .build()");
        this.runOutAdapter = adapter;
    }

    @Override
    public void onDestroy() {
        // Both subscriptions come from setupSearchListeners. If it never ran, the first read
        // throws before super.onDestroy is reached.
        Disposable disposable = this.searchAvailableDisposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposableEdSearchAvailable");
        }

        disposable.dispose();
        disposable = this.searchRunOutDisposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposableedSearchRunOut");
        }

        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so bus events stop reaching a fragment
        // that has no views.
        RxBus.get().unregister(this);
        // Clearing the cache keeps lookups from returning views of the destroyed hierarchy. The
        // next findCachedView call searches the new root.
        this.releaseView();
    }

    /**
     * Reloads both lists when a sync touched inventory item tables.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD
    )
    public final void onEvent(@NotNull EventSyncDataCompleted event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        try {
            // Only the InventoryItem and InventoryItemMaterial tables matter. For changed tables
            // [Order, InventoryItem], one name matches and both lists reload. For [Order], nothing
            // matches and nothing reloads.
            Iterable changedTables = event.getMTableChangedList();
            Collection matchingTables = new ArrayList();
            Iterator iterator = changedTables.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                String tableName = (String) element;
                boolean matches;
                if (!Intrinsics.areEqual(tableName, "InventoryItem") && !Intrinsics.areEqual(tableName, "InventoryItemMaterial")) {
                    matches = false;
                } else {
                    matches = true;
                }

                if (matches) {
                    matchingTables.add(element);
                }
            }

            if (!matchingTables.isEmpty()) {
                this.reloadLists();
            }
        } catch (Exception e) {
            // Any failure while reading the event or reloading is logged rather than thrown back
            // to the bus.
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets onEvent receive sync events on the main thread until onDestroyView
        // unregisters.
        RxBus.get().register(this);
    }

    public final void setupRecyclerViews() {
        // Each RecyclerView gets a vertical LinearLayoutManager and its adapter. findCachedView
        // returns null when no root view exists yet, and the null check then throws.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(Id.rcvItemAvailable);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvItemAvailable");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView = (RecyclerView) this.findCachedView(Id.rcvItemAvailable);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvItemAvailable");
        OnlyAdapter adapter = this.availableAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableAdapter");
        }

        recyclerView.setAdapter(adapter);
        recyclerView = (RecyclerView) this.findCachedView(Id.rcvItemRunOut);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvItemRunOut");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView = (RecyclerView) this.findCachedView(Id.rcvItemRunOut);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvItemRunOut");
        adapter = this.runOutAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutAdapter");
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces any pending reload message with a new one delivered after 550 ms.
     */
    public final void performReloadViewRelativeMessage() {
        Handler pendingHandler = this.handler;
        if (pendingHandler != null) {
            // Removing messages with code 1 first turns a burst of calls into one delivery. For
            // example, three moves 200 ms apart send a single message, 550 ms after the last move.
            pendingHandler.removeMessages(1);
        }

        Handler reloadHandler = this.handler;
        if (reloadHandler != null) {
            Message message = new Message();
            message.what = 1;
            reloadHandler.sendMessageDelayed(message, 550L);
        }
    }

    public final void setupSearchListeners() {
        CCEditText searchField = (CCEditText) this.findCachedView(Id.edSearchAvailable);
        Intrinsics.checkExpressionValueIsNotNull(searchField, "edSearchAvailable");
        // The chain maps text to a keyword, drops repeats, waits for 500 ms without typing and
        // then skips the first value. Because textChanges emits the current text on subscribe, the
        // skipped value is normally that initial text, so no search runs until the user types. If
        // typing starts within 500 ms, the first typed value is skipped instead.
        Disposable disposable = RxTextView.textChanges((EditText) searchField.findCachedViewById(Id.edContent)).map(CharSequenceToStringMapper.charSequenceToKeywordMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(new AvailableSearchObserver(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxTextView.textChanges(e…          }\n            }");
        this.searchAvailableDisposable = disposable;
        searchField = (CCEditText) this.findCachedView(Id.edSearchRunOut);
        Intrinsics.checkExpressionValueIsNotNull(searchField, "edSearchRunOut");
        // The run-out box uses the same chain with its own mapper and observer. Its disposable is
        // kept so that onDestroy can end it.
        disposable = RxTextView.textChanges((EditText) searchField.findCachedViewById(Id.edContent)).map(TextToStringMapper.textToKeywordSearchMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(new RunOutSearchObserver(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RxTextView.textChanges(e…          }\n            }");
        this.searchRunOutDisposable = disposable;
    }

    /**
     * Each load does nothing while getPresenter returns null.
     */
    public final void reloadLists() {
        this.loadAvailableItems();
        this.loadOutOfStockItems();
    }

    public final void loadAvailableItems() {
        try {
            IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
            if (presenter != null) {
                // Exceptions thrown while starting the load are logged, not propagated.
                presenter.loadInventoryItemAvailableList(new AvailableSearchFilterCallback(this), IgnoreStringCallback.ignoreStringCallback);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            if (!isVisibleToUser) {
                // Leaving the page hides the keyboard of both search boxes, while becoming visible
                // posts OnEventShowHideFilter(false) on the bus. Any exception from these calls is
                // logged.
                ViewExtensionsKt.hideKeyboard((CCEditText) this.findCachedView(Id.edSearchAvailable));
                ViewExtensionsKt.hideKeyboard((CCEditText) this.findCachedView(Id.edSearchRunOut));
            } else {
                RxBus.get().post(new OnEventShowHideFilter(false));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void loadOutOfStockItems() {
        try {
            IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
            if (presenter != null) {
                // Mirrors loadAvailableItems for the run-out list.
                presenter.loadInventoryItemOutOfStockList(new RunOutSearchFilterCallback(this), IgnoreTextCallback.ignoreTextCallback);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void refreshData() {
        this.reloadLists();
    }

    public final void addOutOfStockItem(InventoryItem item) {
        try {
            IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
            if (presenter != null) {
                // The presenter reports success or failure to AddOutOfStockCallback, which moves
                // the item between the local lists. Nothing changes locally before that.
                presenter.addInventoryItemOutOfStock(new AddOutOfStockCallback(this, item), item);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void deleteOutOfStockItem(InventoryItem item) {
        try {
            IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
            if (presenter != null) {
                // DeleteOutOfStockCallback moves the item back to the available list only when the
                // presenter reports success.
                presenter.deleteInventoryItemOutOfStock(new DeleteOutOfStockCallback(this, item), item);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void addAvailableItem(InventoryItem item) {
        List<InventoryItem> list = this.availableList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
        }

        // add allows duplicates, so adding the same item twice lists it twice.
        list.add(item);
        IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
        if (presenter != null) {
            list = this.availableList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
            }

            // Passes the whole list and the search box's current text, with null read as empty, to
            // filterList. AddAvailableCallback then sorts the result by name and submits it.
            presenter.filterList(list, CollectionUtilsKt.orEmpty(((CCEditText) this.findCachedView(Id.edSearchAvailable)).getText()), new AddAvailableCallback(this));
        }

    }

    public final void removeAvailableItem(InventoryItem item) {
        List<InventoryItem> list = this.availableList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
        }

        // remove drops the first equal element and does nothing if none is found.
        list.remove(item);
        IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
        if (presenter != null) {
            list = this.availableList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
            }

            // Same re-filter as addAvailableItem, but AvailableSortCallback receives the result.
            presenter.filterList(list, CollectionUtilsKt.orEmpty(((CCEditText) this.findCachedView(Id.edSearchAvailable)).getText()), new AvailableSortCallback(this));
        }

    }

    public final void addRunOutItem(InventoryItem item) {
        List<InventoryItem> list = this.runOutList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
        }

        // The run-out list is filtered with its own search box text, and AddRunOutCallback
        // receives the result.
        list.add(item);
        IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
        if (presenter != null) {
            list = this.runOutList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
            }

            presenter.filterList(list, CollectionUtilsKt.orEmpty(((CCEditText) this.findCachedView(Id.edSearchRunOut)).getText()), new AddRunOutCallback(this));
        }

    }

    public final void removeRunOutItem(InventoryItem item) {
        List<InventoryItem> list = this.runOutList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
        }

        // Same removal rule as removeAvailableItem.
        list.remove(item);
        IOutOfStockMaterialContract.IPresenter presenter = this.getPresenter();
        if (presenter != null) {
            list = this.runOutList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
            }

            // RemoveRunOutCallback receives the re-filtered run-out list.
            presenter.filterList(list, CollectionUtilsKt.orEmpty(((CCEditText) this.findCachedView(Id.edSearchRunOut)).getText()), new RemoveRunOutCallback(this));
        }

    }

    public final void showAddFailedToast(InventoryItem item) {
        Context context = App.Companion.getAppContext();
        String format = this.getString(R.string.mess_alert_inventory_available_fail);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.mess_…inventory_available_fail)");
        Object[] args = new Object[]{item.getInventoryItemName()};
        // The resource is a format string whose only argument is the item name.
        String message = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        new InfoToast(context, message);
    }

    @Override
    @NotNull
    public IOutOfStockMaterialContract.IPresenter createPresenter() {
        // The presenter works on a model built over the application's shared in-memory data store.
        return new OutOfStockMaterialPresenter(new OutOfStockMaterialModel(AppController.Companion.getInstance().getDataMemoryStore()));
    }

    public final void setRunOutList(@NotNull List<InventoryItem> runOutList) {
        Intrinsics.checkParameterIsNotNull(runOutList, "<set-?>");
        this.runOutList = runOutList;
    }

    public final void setAvailableList(@NotNull List<InventoryItem> availableList) {
        Intrinsics.checkParameterIsNotNull(availableList, "<set-?>");
        this.availableList = availableList;
    }

    @Override
    public int getLoaderId() {
        // Identifies this fragment's presenter loader. Loaders under one LoaderManager need
        // distinct ids.
        return 10014;
    }

    @Override
    @NotNull
    public IOutOfStockMaterialContract.IView createView() {
        // The fragment itself is the MVP view that the presenter talks to.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_of_stock_material;
    }

    @Override
    public void initView(@Nullable View view) {
    }

    @Override
    public void initData() {
        // Order matters, because setupRecyclerViews reads the adapters that initAdapters creates.
        this.initAdapters();
        this.setupRecyclerViews();
        this.setupSearchListeners();
    }

    @Override
    public void onPresenterLoaded(@NotNull Loader<IOutOfStockMaterialContract.IPresenter> loader,
            @Nullable IOutOfStockMaterialContract.IPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        // The first load happens once the presenter is available, since both load methods do
        // nothing while it is null.
        this.reloadLists();
    }

    public final void setDataChangeListener(@NotNull Function0<Unit> dataChangeListener) {
        Intrinsics.checkParameterIsNotNull(dataChangeListener, "dataChangeListener");
        // Only the first listener is kept. Later calls are ignored while a handler exists.
        if (this.handler == null) {
            this.handler = new DataChangeHandler(dataChangeListener);
        }

    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // viewCache keys are boxed ids. A lookup that found no view stores null, which reads as a
        // miss, so that id is searched again on every call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            // Before the view is created, or after it is destroyed, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void releaseView() {
        if (this.viewCache != null) {
            // Called from onDestroyView so that a recreated view is looked up afresh.
            this.viewCache.clear();
        }

    }

}
