/*
 * Applies a freshly loaded order list to OrderListFragment. It first passes the old and new lists
 * to the presenter's speakOrderDataChanged. It then compares them to get an ItemChangeType and
 * pushes the new list into the preview adapter, the order list adapter and the fragment's stored
 * list. Next it updates the detail dialog and either permissions or the mini-order scroll, then
 * the empty state and selection visibility. The fragment's active flag gates the first step and is
 * cleared at the end, so it affects one refresh only.
 */
package app.orderlist;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.kitchen.enums.ItemChangeType;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class OrderListRefresher extends Lambda<Unit> implements Function1<List<? extends OrderItem>, Unit> {
    public final OrderListFragment fragment;
    public final boolean isMiniOrder;
    public final boolean isAppending;

    public OrderListRefresher(OrderListFragment fragment, boolean isMiniOrder, boolean isAppending) {
        super(1);
        this.fragment = fragment;
        this.isMiniOrder = isMiniOrder;
        this.isAppending = isAppending;
    }

    public final void refreshOrderList(@NotNull List<OrderItem> orderItemList) {
        // A null list throws here, before any state changes.
        Intrinsics.checkParameterIsNotNull(orderItemList, "orderItemList");
        try {
            // This step is skipped while the fragment is marked active and for the mini order
            // view. It has its own catch, so a failure here still lets the list update below run.
            if (!fragment.isActive()) {
                if (!isMiniOrder) {
                    OrderListContract.IPresenter presenterOf = fragment.getPresenter();
                    if (presenterOf != null) {
                        presenterOf.speakOrderDataChanged(fragment.getOrderList(), orderItemList);
                    }
                }
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
        try {
            long start = System.currentTimeMillis();
            // Falls back to NONE for the mini order view, a missing presenter or an undetected change
            ItemChangeType itemChange = ItemChangeType.NONE;
            if (!isMiniOrder) {
                OrderListContract.IPresenter presenter = fragment.getPresenter();
                if (presenter != null) {
                    // Must run before setOrderList, because it compares the fragment's previous
                    // list with the new one; after the store, both arguments would be the same
                    // list.
                    ItemChangeType detectedChange = presenter.detectOrderListChanged(
                            fragment.getOrderList(), orderItemList);
                    if (detectedChange != null) {
                        itemChange = detectedChange;
                    }
                }
            }
            fragment.getOrderPreviewAdapter().updateData(orderItemList);
            OnlyAdapter previewAdapter = fragment.getAdapter();
            if (previewAdapter != null) {
                previewAdapter.setData(orderItemList);
            }
            // From here on, getOrderList returns the new list.
            fragment.setOrderList(orderItemList);
            // Both appending and the full list apply the detected change. The mini order view
            // instead re-attaches the order list adapter and scrolls both lists to the top.
            if (this.isAppending) {
                fragment.updateOrderDetailDialog(orderItemList);
                fragment.handleActionPermission(itemChange);
            } else if (isMiniOrder) {
                fragment.updateOrderDetailDialog(orderItemList);
                RecyclerView rvOrder = fragment.getRecyclerView();
                if (rvOrder != null) {
                    rvOrder.setAdapter(fragment.getAdapter());
                }
                rvOrder = fragment.getRecyclerView();
                if (rvOrder != null) {
                    rvOrder.scrollToPosition(0);
                }
                ((RecyclerView) fragment.requireView().findViewById(Id.rvMiniOrder)).scrollToPosition(0);
            } else {
                fragment.updateOrderDetailDialog(orderItemList);
                fragment.handleActionPermission(itemChange);
            }
            // Both methods take the new count, for example 0 for an empty load. The catch below
            // also passes 0, so the empty state shows after a failure.
            fragment.updateEmptyState(orderItemList.size());
            fragment.updateSelectedVisibility(orderItemList.size());
            // The elapsed milliseconds cover only this second block, not the speech step.
            String msg = "Time load order " + (System.currentTimeMillis() - start);
            Log.d("KDS-Synchronize =>", msg);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
            fragment.updateEmptyState(0);
        }
        // Runs whether or not the update failed, so the next refresh runs the speech step again.
        if (fragment.isActive()) {
            fragment.setActive(false);
        }
    }

    @Override
    public Unit invoke(List<? extends OrderItem> orderItemList) {
        // The raw cast lets the covariant list type reach refreshOrderList.
        refreshOrderList((List) orderItemList);
        return Unit.INSTANCE;
    }
}
