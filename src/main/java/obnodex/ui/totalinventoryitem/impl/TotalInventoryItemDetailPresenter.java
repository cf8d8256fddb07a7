/*
 * Presenter for the inventory item detail screen. loadDetailData fetches details from the model
 * through an Rx chain whose map and consumer helper classes merge the list and deliver it to the
 * caller's result or error function. Serving uses coroutines: serveListDetail launches in the
 * presenter's own scope on the main dispatcher, while serveListDetailSuspend switches to the IO
 * dispatcher.
 */
package obnodex.ui.totalinventoryitem.impl;

import app.base.BasePresenter;
import app.kitchen.dispatch.ServeBusiness;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.ITotalInventoryItemContract;

public final class TotalInventoryItemDetailPresenter extends BasePresenter<ITotalInventoryItemContract.IView, ITotalInventoryItemContract.IModel>
        implements ITotalInventoryItemContract.IPresenter {
    /**
     * Held for the serving coroutines and exposed through getServeBusiness. It must be non-null at
     * construction.
     */
    @NotNull
    public final ServeBusiness serveBusiness;

    public TotalInventoryItemDetailPresenter(@Nullable ITotalInventoryItemContract.IModel iModel, @NotNull ServeBusiness serveBusiness) {
        super(iModel);
        Intrinsics.checkParameterIsNotNull(serveBusiness, "serveBusiness");
        this.serveBusiness = serveBusiness;
    }

    // Gives the Rx callbacks access to the currently attached view
    public static final ITotalInventoryItemContract.IView getViewOf(TotalInventoryItemDetailPresenter presenter) {
        return presenter.getView();
    }

    @NotNull
    public final ServeBusiness getServeBusiness() {
        return this.serveBusiness;
    }

    @Override
    public void loadDetailData(@Nullable TotalInventoryItem totalInventoryItem, boolean merge, @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> result, @NotNull Function1<? super String, Unit> error) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Intrinsics.checkParameterIsNotNull(error, "error");
        ITotalInventoryItemContract.IModel iModel = getModel();
        Observable<List<TotalInventoryItemDetail>> mapped = null;
        Observable<List<TotalInventoryItemDetail>> fetchDetailTotalInventoryItem = iModel != null ? iModel.fetchDetailTotalInventoryItem(totalInventoryItem) : null;
        if (fetchDetailTotalInventoryItem != null) {
            // subscribeOn puts the fetch on the IO scheduler and observeOn moves emissions to the
            // main thread. As a result, the map below, including any merge, runs on the main
            // thread.
            Observable<List<TotalInventoryItemDetail>> subscribed = fetchDetailTotalInventoryItem.subscribeOn(Schedulers.io());
            Observable<List<TotalInventoryItemDetail>> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            mapped = observed.map(new TotalInventoryItemDetailPresenter$loadDetailData$1(merge));
        }
        // With no model, or a model that returns no observable, nothing is subscribed and neither
        // callback is ever called.
        if (mapped != null) {
            // The disposable joins the collection the base class manages. Until it is disposed,
            // results can still arrive after the view detaches, which the consumers guard against.
            getDisposables().add(mapped.subscribe(new TotalInventoryItemDetailPresenter$loadDetailData$2(this, result), new TotalInventoryItemDetailPresenter$loadDetailData$3(this, error)));
        }
    }

    @Override
    public void serveListDetail(@NotNull List<TotalInventoryItemDetail> totalInventoryItemDetailList, @NotNull Function1<? super Boolean, Unit> success) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItemDetailList, "totalInventoryItemDetailList");
        Intrinsics.checkParameterIsNotNull(success, "success");
        // launch returns without waiting, so serveListDetail produces no result itself. The list
        // and the success function go to a coroutine object whose serveItems runs on the main
        // dispatcher.
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new ServeDetailItemsCoroutine(this, totalInventoryItemDetailList, success).serveItems(cont));
    }

    @Nullable
    public final Object serveListDetailSuspend(@NotNull List<TotalInventoryItemDetail> list, @NotNull Continuation<? super Boolean> continuation) {
        // withContext suspends the caller until the split-and-serve step on the IO dispatcher
        // completes, then returns its Boolean result through the continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new SplitAndServeDetailsCoroutine(this, list).serveSplitDetails(cont), continuation);
    }
}
