/*
 * Screen that holds two lists of inventory items, available and run out, each shown in its own
 * RecyclerView with a debounced search box. The presenter fills both lists once it is loaded, and
 * again whenever a sync touches an inventory table. Saving an item as out of stock, or deleting
 * that mark, goes through the presenter. The result callbacks then move the item between
 * mAvailableList and mRunOutList, re-filter each list with its search text, sort it by name and
 * push it to the adapter. initData must run before the lists are shown or the fragment is
 * destroyed, and both lists must be set before any move.
 */
package app.outofstock.dish;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.res.ids.Id;
import app.base.MvpFragment;
import app.AppController;
import app.FireBaseTracker;
import app.orderlist.DataChangeHandler;
import app.inventory.filter.OutOfStockDishModel;
import app.inventory.filter.OutOfStockDishPresenter;
import app.util.AppCache;

import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.event.OnEventShowHideFilter;
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;

public final class OutOfStockDishFragment extends MvpFragment<IOutOfStockDishContract.IView, IOutOfStockDishContract.IPresenter> implements IOutOfStockDishContract.IView {
    /**
     * View lookups by id. The map is created on first use by _$_findCachedViewById and cleared by
     * releaseView when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    @NotNull
    public OnlyAdapter mAvailableAdapter;
    @NotNull
    public List<InventoryItem> mAvailableList;
    @NotNull
    public Disposable disposableEdSearchAvailable;
    @NotNull
    public OnlyAdapter mRunOutAdapter;
    @NotNull
    public List<InventoryItem> mRunOutList;
    @NotNull
    public Disposable disposableedSearchRunOut;
    /**
     * Created once by initReloadHandler. While it is null, performReloadViewRelativeMessage does
     * nothing.
     */
    public DataChangeHandler reloadHandler;

    /**
     * Static bridges that let the callback classes in this package reach the fragment's item
     * moves, presenter calls and reload scheduling.
     */
    public static final void access$addAvailableItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.addAvailableItem(inventoryItem);
    }

    public static final void access$addRunOutItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.addRunOutItem(inventoryItem);
    }

    public static final void access$deleteOutOfStockItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.deleteOutOfStockItem(inventoryItem);
    }

    public static final void access$removeAvailableItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.removeAvailableItem(inventoryItem);
    }

    public static final void access$removeRunOutItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.removeRunOutItem(inventoryItem);
    }

    public static final void access$saveOutOfStockItem(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        outOfStockDishFragment.saveOutOfStockItem(inventoryItem);
    }

    @Override
    @NotNull
    public IOutOfStockDishContract.IPresenter createPresenter() {
        // The presenter works on a model built over the app-wide in-memory data store taken from
        // AppController.
        return new OutOfStockDishPresenter(new OutOfStockDishModel(AppController.Companion.getInstance().getDataMemoryStore()));
    }

    @NotNull
    public final OnlyAdapter getMAvailableAdapter() {
        OnlyAdapter onlyAdapter = this.mAvailableAdapter;
        if (onlyAdapter != null) {
            return onlyAdapter;
        }
        // These getters follow lateinit rules: reading a field before it is set throws
        // UninitializedPropertyAccessException instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("mAvailableAdapter");
        throw null;
    }

    @NotNull
    public final List<InventoryItem> getMAvailableList() {
        List<InventoryItem> list = this.mAvailableList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
        throw null;
    }

    @NotNull
    public final OnlyAdapter getMRunOutAdapter() {
        OnlyAdapter onlyAdapter = this.mRunOutAdapter;
        if (onlyAdapter != null) {
            return onlyAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRunOutAdapter");
        throw null;
    }

    @NotNull
    public final List<InventoryItem> getMRunOutList() {
        List<InventoryItem> list = this.mRunOutList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_of_stock_dish;
    }

    @Override
    public int getLoaderId() {
        return 10013;
    }

    public final void initAdapters() {
        // Each adapter gets its own diff callback from createDiffCallback. The available adapter's
        // rows carry the mark-sold-out listener that OutOfStockViewHolderFactory installs.
        OnlyAdapter.Builder newBuilder = OnlyAdapter.newBuilder();
        newBuilder.setViewHolderFactory(new OutOfStockViewHolderFactory(this));
        newBuilder.setDiffCallback(createDiffCallback());
        OnlyAdapter build = newBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "OnlyAdapter.builder()\n  …k())\n            .build()");
        this.mAvailableAdapter = build;
        OnlyAdapter.Builder newBuilder2 = OnlyAdapter.newBuilder();
        newBuilder2.setViewHolderFactory(new AvailableItemFactory(this));
        newBuilder2.setDiffCallback(createDiffCallback());
        OnlyAdapter build2 = newBuilder2.build();
        Intrinsics.checkNotNullExpressionValue(build2, "OnlyAdapter.builder()\n  …k())\n            .build()");
        this.mRunOutAdapter = build2;
    }

    /**
     * Requires initAdapters first, because a null adapter field throws before anything is
     * attached. Each RecyclerView gets a vertical LinearLayoutManager before its adapter is set.
     */
    public final void initRecyclerViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(Id.rcvItemAvailable);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvItemAvailable");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(Id.rcvItemAvailable);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvItemAvailable");
        OnlyAdapter onlyAdapter = this.mAvailableAdapter;
        if (onlyAdapter != null) {
            recyclerView2.setAdapter(onlyAdapter);
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(Id.rcvItemRunOut);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvItemRunOut");
            recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(Id.rcvItemRunOut);
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "rcvItemRunOut");
            OnlyAdapter onlyAdapter2 = this.mRunOutAdapter;
            if (onlyAdapter2 != null) {
                recyclerView4.setAdapter(onlyAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRunOutAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableAdapter");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposes both search subscriptions. If initSearchListeners never ran, the first missing
        // field throws and super.onDestroy is never reached. The run-out field is checked only
        // after the available one has been disposed.
        Disposable availableDisposable = this.disposableEdSearchAvailable;
        if (availableDisposable != null) {
            availableDisposable.dispose();
            Disposable runOutDisposable = this.disposableedSearchRunOut;
            if (runOutDisposable != null) {
                runOutDisposable.dispose();
                super.onDestroy();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("disposableedSearchRunOut");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("disposableEdSearchAvailable");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in onViewCreated. releaseView then drops
        // the cached views that belong to the destroyed layout.
        super.onDestroyView();
        RxBus.get().unregister(this);
        releaseView();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public final void onEvent(@NotNull EventSyncDataCompleted eventSyncDataCompleted) {
        Intrinsics.checkNotNullParameter(eventSyncDataCompleted, "event");
        try {
            // Reload only when one of the synced tables holds inventory items
            Iterable<String> tableChangedList = eventSyncDataCompleted.getMTableChangedList();
            Collection<String> inventoryTables = new ArrayList<>();
            Iterator<String> iterator = tableChangedList.iterator();
            while (iterator.hasNext()) {
                String tableName = iterator.next();
                if (Intrinsics.areEqual(tableName, "InventoryItem") || Intrinsics.areEqual(tableName, "InventoryItemMaterial")) {
                    inventoryTables.add(tableName);
                }
            }
            // Example: changed tables [Order, InventoryItem] leave [InventoryItem] in the
            // collection, so loadData runs. [Order] alone leaves the collection empty, and nothing
            // reloads.
            if (!inventoryTables.isEmpty()) {
                loadData();
            }
            return;
        } catch (Exception e) {
            // Any failure, such as a null table list, is logged and not rethrown, and no reload
            // happens for that event.
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Subscribes the annotated onEvent method to RxBus sync events for as long as the view
        // exists.
        RxBus.get().register(this);
    }

    public final void initSearchListeners() {
        CCEditText cCEditText = (CCEditText) _$_findCachedViewById(Id.edSearchAvailable);
        Intrinsics.checkNotNullExpressionValue(cCEditText, "edSearchAvailable");
        // The text is mapped to a value and repeated values are dropped. A value passes only after
        // 500 ms of quiet, so typing a then b 200 ms apart yields only ab, 500 ms after the last
        // key. skip(1) discards the first value that gets through, which is the text RxTextView
        // emits at subscription, so only user edits reach the consumer. onDestroy later disposes
        // the stored subscription.
        Disposable subscribe = RxTextView.textChanges((EditText) cCEditText.findCachedViewById(Id.edContent)).map(CharSequenceMapper.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(new AvailableSearchConsumer(this));
        Intrinsics.checkNotNullExpressionValue(subscribe, "RxTextView.textChanges(e…          }\n            }");
        this.disposableEdSearchAvailable = subscribe;
        CCEditText cCEditText2 = (CCEditText) _$_findCachedViewById(Id.edSearchRunOut);
        Intrinsics.checkNotNullExpressionValue(cCEditText2, "edSearchRunOut");
        // The run-out search box uses the same pipeline, with its own mapper and consumer.
        Disposable subscribe2 = RxTextView.textChanges((EditText) cCEditText2.findCachedViewById(Id.edContent)).map(SearchTextMapper.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(new RunOutSearchConsumer(this));
        Intrinsics.checkNotNullExpressionValue(subscribe2, "RxTextView.textChanges(e…          }\n            }");
        this.disposableedSearchRunOut = subscribe2;
    }

    // Replaces any pending reload message with a new delayed one
    public final void performReloadViewRelativeMessage() {
        // Example: calls at 0 ms and 300 ms leave a single message, delivered at 850 ms, because
        // the second call cancels the what=1 message queued by the first.
        Handler handler = this.reloadHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }
        Handler handler2 = this.reloadHandler;
        if (handler2 != null) {
            Message message = new Message();
            message.what = 1;
            handler2.sendMessageDelayed(message, 550L);
        }
    }

    public final void loadData() {
        // The kitchen-only flag stored in AppCache is passed to both loads, so both lists use the
        // same setting. Before the presenter exists both calls are skipped, which is why
        // onPresenterLoaded triggers the first load.
        boolean z = AppCache.getInstance().getBoolean("FILTER_SHOW_ONLY_KITCHEN");
        IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
        if (iPresenter != null) {
            iPresenter.loadInventoryItemAvailableList(z, new AvailableListCallback(this), NoOpStringHandler.instance);
        }
        IOutOfStockDishContract.IPresenter iPresenter2 = getPresenter();
        if (iPresenter2 != null) {
            iPresenter2.loadInventoryItemRunOut(z, new RunOutListCallback(this), NoOpSearchHandler.instance);
        }
    }

    /**
     * Returns a fresh diff callback on every call, so the two adapters never share one.
     */
    public final DiffCallback createDiffCallback() {
        return new InventoryItemDiffCallback();
    }

    @Override
    public void initView(@Nullable View view) {
    }

    public final void refreshData() {
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // When the screen becomes visible, it posts a request to show the filter and records the
        // screen for analytics if an activity is attached. When the screen is hidden, it closes
        // the keyboard for both search boxes.
        if (z) {
            RxBus.get().post(new OnEventShowHideFilter(true));
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FireBaseTracker instance = FireBaseTracker.Companion.getInstance();
                Intrinsics.checkNotNullExpressionValue(activity, "it");
                instance.setCurrentScreen(activity, "Màn hình báo hết/báo còn món", "Màn hình báo hết/báo còn món");
                return;
            }
            return;
        }
        ViewExtensionsKt.hideKeyboard((CCEditText) _$_findCachedViewById(Id.edSearchAvailable));
        ViewExtensionsKt.hideKeyboard((CCEditText) _$_findCachedViewById(Id.edSearchRunOut));
    }

    @Override
    public void onPresenterLoaded(@NotNull Loader<IOutOfStockDishContract.IPresenter> loader, @Nullable IOutOfStockDishContract.IPresenter iPresenter) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        // This is the first load trigger. loadData reads the presenter through getPresenter rather
        // than using this argument.
        loadData();
    }

    @Override
    @NotNull
    public IOutOfStockDishContract.IView createView() {
        return this;
    }

    @Override
    public void initData() {
        // Order matters: initRecyclerViews throws if the adapters are not built yet, and onDestroy
        // throws unless initSearchListeners has set both disposables.
        initAdapters();
        initRecyclerViews();
        initSearchListeners();
    }

    /**
     * Appends the item without checking for duplicates. It then re-filters the whole list with the
     * current text of the available search box and lets AvailableSortCallback sort and show the
     * result. If the presenter is null, the list changes but the adapter keeps its old data.
     */
    public final void addAvailableItem(InventoryItem inventoryItem) {
        List<InventoryItem> list = this.mAvailableList;
        if (list != null) {
            list.add(inventoryItem);
            IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
            if (iPresenter != null) {
                List<InventoryItem> list2 = this.mAvailableList;
                if (list2 != null) {
                    iPresenter.filterList(list2, CollectionUtilsKt.orEmpty(((CCEditText) _$_findCachedViewById(Id.edSearchAvailable)).getText()), new AvailableSortCallback(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
            throw null;
        }
    }

    /**
     * Only the first call creates the handler. Later calls keep the existing handler and ignore
     * the new listener.
     */
    public final void initReloadHandler(@NotNull Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "dataChangeListener");
        if (this.reloadHandler == null) {
            this.reloadHandler = new DataChangeHandler(function0);
        }
    }

    /**
     * List.remove drops only the first element equal to the item, and does nothing if none
     * matches. The re-filtered result goes to SortedAvailableCallback.
     */
    public final void removeAvailableItem(InventoryItem inventoryItem) {
        List<InventoryItem> list = this.mAvailableList;
        if (list != null) {
            list.remove(inventoryItem);
            IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
            if (iPresenter != null) {
                List<InventoryItem> list2 = this.mAvailableList;
                if (list2 != null) {
                    iPresenter.filterList(list2, CollectionUtilsKt.orEmpty(((CCEditText) _$_findCachedViewById(Id.edSearchAvailable)).getText()), new SortedAvailableCallback(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAvailableList");
            throw null;
        }
    }

    /**
     * The presenter reports success as a Boolean to OutOfStockDeleteCallback, which moves the item
     * to the available list only on success.
     */
    public final void deleteOutOfStockItem(InventoryItem inventoryItem) {
        IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
        if (iPresenter != null) {
            iPresenter.deleteInventoryItemOutOfStock(new OutOfStockDeleteCallback(this, inventoryItem), inventoryItem);
        }
    }

    /**
     * Same steps as addAvailableItem, applied to the run-out list, filtered by the run-out search
     * box and shown through RunOutSortCallback.
     */
    public final void addRunOutItem(InventoryItem inventoryItem) {
        List<InventoryItem> list = this.mRunOutList;
        if (list != null) {
            list.add(inventoryItem);
            IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
            if (iPresenter != null) {
                List<InventoryItem> list2 = this.mRunOutList;
                if (list2 != null) {
                    iPresenter.filterList(list2, CollectionUtilsKt.orEmpty(((CCEditText) _$_findCachedViewById(Id.edSearchRunOut)).getText()), new RunOutSortCallback(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
            throw null;
        }
    }

    /**
     * Removes the first equal run-out entry, then re-filters with the run-out search text.
     * AvailableFilterCallback sorts the result and updates the run-out adapter.
     */
    public final void removeRunOutItem(InventoryItem inventoryItem) {
        List<InventoryItem> list = this.mRunOutList;
        if (list != null) {
            list.remove(inventoryItem);
            IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
            if (iPresenter != null) {
                List<InventoryItem> list2 = this.mRunOutList;
                if (list2 != null) {
                    iPresenter.filterList(list2, CollectionUtilsKt.orEmpty(((CCEditText) _$_findCachedViewById(Id.edSearchRunOut)).getText()), new AvailableFilterCallback(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRunOutList");
            throw null;
        }
    }

    public static final void access$performReloadViewRelativeMessage(OutOfStockDishFragment outOfStockDishFragment) {
        outOfStockDishFragment.performReloadViewRelativeMessage();
    }

    /**
     * Saving reports its Boolean outcome to RunOutSaveCallback, which moves the item from the
     * available list to the run-out list only on success.
     */
    public final void saveOutOfStockItem(InventoryItem inventoryItem) {
        IOutOfStockDishContract.IPresenter iPresenter = getPresenter();
        if (iPresenter != null) {
            iPresenter.saveInventoryItemOutOfStock(new RunOutSaveCallback(this, inventoryItem), inventoryItem);
        }
    }

    /**
     * Static access to the presenter. The result can be null, as the null checks elsewhere in this
     * class assume.
     */
    public static final IOutOfStockDishContract.IPresenter presenterOf(OutOfStockDishFragment outOfStockDishFragment) {
        return outOfStockDishFragment.getPresenter();
    }

    /**
     * The setters reject null, so a backing list is never reset to null once assigned.
     */
    public final void setMAvailableList(@NotNull List<InventoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.mAvailableList = list;
    }

    public final void setMRunOutList(@NotNull List<InventoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.mRunOutList = list;
    }

    /**
     * Returns the cached view for an id, looking it up in the fragment's root view on a miss.
     * Before the view exists it returns null and caches nothing. A lookup that finds no view
     * stores null, and that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void releaseView() {
        // Clearing the cache stops it from handing out views of a destroyed layout after the view
        // is recreated.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
