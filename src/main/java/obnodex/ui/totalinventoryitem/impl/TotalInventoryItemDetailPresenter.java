package obnodex.ui.totalinventoryitem.impl;

import app.base.BasePresenter;
import app.kitchen.dispatch.KitchenOrderDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.ITotalInventoryItemContract;

/**
 * Presenter for the inventory item detail screen. Loaded results and errors reach the caller only
 * while a view is attached.
 */
public final class TotalInventoryItemDetailPresenter extends BasePresenter<ITotalInventoryItemContract.IView, ITotalInventoryItemContract.IModel>
        implements ITotalInventoryItemContract.IPresenter {
    @NotNull
    public final KitchenOrderDetails serveBusiness;

    public TotalInventoryItemDetailPresenter(@Nullable ITotalInventoryItemContract.IModel iModel, @NotNull KitchenOrderDetails serveBusiness) {
        super(iModel);
        Intrinsics.checkParameterIsNotNull(serveBusiness, "serveBusiness");
        this.serveBusiness = serveBusiness;
    }

    // Gives the Rx callbacks access to the currently attached view
    public static final ITotalInventoryItemContract.IView getViewOf(TotalInventoryItemDetailPresenter presenter) {
        return presenter.getView();
    }

    @NotNull
    public final KitchenOrderDetails getServeBusiness() {
        return this.serveBusiness;
    }

    /**
     * Loads the details of totalInventoryItem and reports them through result or error. With no
     * model, or no stream from the model, neither callback is ever called.
     */
    @Override
    public void loadDetailData(@Nullable TotalInventoryItem totalInventoryItem, boolean merge, @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> result, @NotNull Function1<? super String, Unit> error) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Intrinsics.checkParameterIsNotNull(error, "error");
        ITotalInventoryItemContract.IModel iModel = getModel();
        f.b.n<List<TotalInventoryItemDetail>> mapped = null;
        f.b.n<List<TotalInventoryItemDetail>> fetchDetailTotalInventoryItem = iModel != null ? iModel.fetchDetailTotalInventoryItem(totalInventoryItem) : null;
        if (fetchDetailTotalInventoryItem != null) {
            // Each call returns a new stream, and only the last one, mapped, is subscribed.
            // Scheduling is set before the merge step is added.
            f.b.n<List<TotalInventoryItemDetail>> subscribed = fetchDetailTotalInventoryItem.b(f.b.h.b_2.b());
            f.b.n<List<TotalInventoryItemDetail>> observed = subscribed.a(f.b.a.b.b_2.a());
            mapped = observed.c(new TotalInventoryItemDetailPresenter$loadDetailData$1(merge));
        }
        if (mapped != null) {
            // The subscription is kept in the presenter's disposables so it can be disposed along
            // with the others.
            getDisposables().b(mapped.a(new TotalInventoryItemDetailPresenter$loadDetailData$2(this, result), new TotalInventoryItemDetailPresenter$loadDetailData$3(this, error)));
        }
    }

    /**
     * Hands the list and success to ServeDetailItemsCoroutine. The outcome reaches the caller only
     * through success.
     */
    @Override
    public void serveListDetail(@NotNull List<TotalInventoryItemDetail> totalInventoryItemDetailList, @NotNull Function1<? super Boolean, Unit> success) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItemDetailList, "totalInventoryItemDetailList");
        Intrinsics.checkParameterIsNotNull(success, "success");
        h.b.d_2.b(this, h.b.ca.c(), null, new ServeDetailItemsCoroutine(this, totalInventoryItemDetailList, success, null), 2, null);
    }

    /**
     * Suspending form. The list goes to SplitAndServeDetailsCoroutine, and the Boolean outcome is
     * delivered through continuation.
     */
    @Nullable
    public final Object serveListDetailSuspend(@NotNull List<TotalInventoryItemDetail> list, @NotNull Continuation<? super Boolean> continuation) {
        return h.b.d_2.a(h.b.ca.b(), new SplitAndServeDetailsCoroutine(this, list, null), continuation);
    }
}
