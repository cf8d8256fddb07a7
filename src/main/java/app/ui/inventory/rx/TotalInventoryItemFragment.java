/*
 * Hosts the inventory summary screen, with a master list in the left container and a detail pane
 * in the right, both created in initView. Serving a detail or loading an item's detail ends in
 * postServeEvent, which broadcasts the child details on RxBus. Material-based dishes are filtered
 * locally, while other items are fetched by the presenter with TotalInventoryDetailCallback, and
 * their errors are dropped by EmptyErrorCallback. If no presenter is attached, load requests do
 * nothing. initView must run before notifyMasterRefresh.
 */
package app.ui.inventory.rx;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.Loader;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.FireBaseTracker;
import app.base.MvpFragment;
import app.kitchen.dispatch.ServeBusiness;
import app.kitchen.enums.ItemType;
import obnodex.ui.totalinventoryitem.impl.TotalInventoryItemDetailPresenter;
import obnodex.ui.totalinventoryitem.impl.TotalInventoryItemModel;
import app.ui.inventory.detail.dialog.TotalInventoryItemDetailFragment;
import app.totalinventory.master.TotalInventoryItemMasterFragment;
import app.util.DeviceHelper;
import app.util.InfoToast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.event.OnServeTotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.ITotalInventoryItemContract;

public final class TotalInventoryItemFragment extends MvpFragment<ITotalInventoryItemContract.IView, ITotalInventoryItemContract.IPresenter> implements ITotalInventoryItemContract.IView {
    /**
     * Set in initView and read by notifyMasterRefresh, which throws if it is still unset.
     */
    @NotNull
    public TotalInventoryItemMasterFragment masterFragment;
    @NotNull
    public TotalInventoryItemDetailFragment detailFragment;
    /**
     * Cleared by releaseView when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    /**
     * Posts only when there is at least one child detail, so subscribers never see an empty serve.
     * The quantity may be null, as loadItemDetail and the detail callback pass it.
     */
    public final void postServeEvent(Double quantity, List<TotalInventoryItemDetail> childList) {
        if (!(childList == null || childList.isEmpty())) {
            RxBus.get().post(new OnServeTotalInventoryItem(quantity, childList));
        }

    }

    /**
     * Reports success right after posting, even when the child list was empty and nothing reached
     * the bus.
     */
    public final void serveDetail(@Nullable Double quantity, @NotNull TotalInventoryItemDetail totalInventoryItemDetail, @NotNull Function1<? super Boolean, Unit> isSuccess) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItemDetail, "totalInventoryItemDetail");
        Intrinsics.checkParameterIsNotNull(isSuccess, "isSuccess");
        this.postServeEvent(quantity, totalInventoryItemDetail.getChildList());
        isSuccess.invoke(Boolean.valueOf(true));
    }

    @Override
    public void showPrintDialog(@NotNull PrintInfo printInfo, @NotNull OrderItem orderItem, @NotNull List<OrderDetailItemWrapper> groupOrderDetailItem) {
        Intrinsics.checkParameterIsNotNull(printInfo, "printInfo");
        Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
        Intrinsics.checkParameterIsNotNull(groupOrderDetailItem, "groupOrderDetailItem");
    }

    /**
     * Delegates to the presenter with the flag set to true and the caller's own callbacks. If no
     * presenter is attached, neither result nor error is ever invoked.
     */
    public final void loadDetail(@Nullable TotalInventoryItem totalInventoryItem, @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> result, @NotNull Function1<? super String, Unit> error) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Intrinsics.checkParameterIsNotNull(error, "error");
        ITotalInventoryItemContract.IPresenter presenter;
        if ((presenter = (ITotalInventoryItemContract.IPresenter) this.getPresenter()) != null) {
            presenter.loadDetailData(totalInventoryItem, true, result, error);
        }

    }

    /**
     * Items of the material-based dish type are served from data already on the item, and success
     * is called at once. Any other type needs a presenter fetch: success is called only after the
     * callback has posted, and never if the fetch fails or no presenter exists.
     */
    public final void loadItemDetail(@NotNull TotalInventoryItem totalInventoryItem, @NotNull Function1<? super TotalInventoryItem, Unit> success) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItem, "totalInventoryItem");
        Intrinsics.checkParameterIsNotNull(success, "success");
        if (totalInventoryItem.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
            Iterable materialChildList = totalInventoryItem.getMaterialChildList();
            // Example: children with parent IDs "A", null and empty give a one-element list
            // holding only the "A" child. If none qualifies, no event is posted, but success still
            // runs.
            List<TotalInventoryItemDetail> childList = new ArrayList<>();
            for (Object element : materialChildList) {
                CharSequence parentID = ((TotalInventoryItemDetail) element).getParentID();
                // Keep only the details that have a parent
                if (parentID != null && parentID.length() != 0) {
                    childList.add((TotalInventoryItemDetail) element);
                }
            }
            this.postServeEvent(null, childList);
            success.invoke(totalInventoryItem);
        } else {
            ITotalInventoryItemContract.IPresenter presenter;
            if ((presenter = (ITotalInventoryItemContract.IPresenter) this.getPresenter()) != null) {
                // Errors are discarded here, so a failed fetch leaves the caller's success
                // callback uncalled.
                presenter.loadDetailData(totalInventoryItem, false, new TotalInventoryDetailCallback(this, success, totalInventoryItem), EmptyErrorCallback.INSTANCE);
            }

        }
    }

    @Override
    public void releaseView() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public int getLoaderId() {
        return 1001;
    }

    @Override
    @NotNull
    public ITotalInventoryItemContract.IView createView() {
        return this;
    }

    @Override
    public void onPresenterLoaded(@NotNull Loader<ITotalInventoryItemContract.IPresenter> loader, @Nullable ITotalInventoryItemContract.IPresenter presenter) {
        // Ignores the delivered presenter; the load methods read it through getPresenter on each
        // call.
        Intrinsics.checkParameterIsNotNull(loader, "loader");
    }

    @Override
    public void initView(@Nullable View view) {
        // New child fragments are created on each call, and the fields point at them even before
        // the commit below has added them.
        this.masterFragment = new TotalInventoryItemMasterFragment();
        this.detailFragment = new TotalInventoryItemDetailFragment();
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
        FragmentTransaction transaction = manager.beginTransaction();
        // Using replace rather than add keeps one fragment per container if initView runs again.
        // The simple class names serve as tags.
        transaction.replace(R.id.frmLeft, this.masterFragment, TotalInventoryItemMasterFragment.class.getSimpleName());
        transaction.replace(R.id.frmRight, this.detailFragment, TotalInventoryItemDetailFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    @NotNull
    public ITotalInventoryItemContract.IPresenter createPresenter() {
        return new TotalInventoryItemDetailPresenter(new TotalInventoryItemModel(), new ServeBusiness());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_inventory_item;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so the cache is emptied once the view is gone.
        this.releaseView();
    }

    public final void notifyMasterRefresh() {
        TotalInventoryItemMasterFragment masterFragment = this.masterFragment;
        // Calling this before initView ends in an exception instead of a silent no-op.
        if (masterFragment != null) {
            masterFragment.loadItems();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("masterFragment");
            throw null;
        }
    }

    @Override
    public void showNotSetPrintIP() {
        // A missing activity raises a NullPointerException here, which the catch below logs. A
        // detached fragment therefore shows no toast and does not crash.
        try {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Context context = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "activity!!.applicationContext");
                String message = this.getString(R.string.print_not_setting);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.print_not_setting)");
                (new InfoToast(context, message)).show();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking is reported only when the page becomes visible and is still attached to
        // an activity.
        if (isVisibleToUser) {
            FragmentActivity activity;
            if ((activity = this.getActivity()) != null) {
                FireBaseTracker.Companion.getInstance().setCurrentScreen(activity, "Màn hình tổng hợp chế biến", "Màn hình tổng hợp chế biến");
            }

        }
    }

    /**
     * Static entry point that TotalInventoryDetailCallback uses to post a serve event for this
     * fragment.
     */
    public static final void forwardServe(TotalInventoryItemFragment fragment, Double quantity, List childList) {
        fragment.postServeEvent(quantity, childList);
    }


}
