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

/**
 * One-argument callback that pushes a newly loaded order list into the fragment's adapters and
 * views. Its invoke method delegates here.
 */
public final class OrderListRefresher extends Lambda implements Function1<List<? extends OrderItem>, Unit> {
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
        Intrinsics.checkParameterIsNotNull(orderItemList, "orderItemList");
        try {
            // Order changes are spoken only when the fragment is not in the active state, and
            // never for the mini order view. A failure here is logged and does not stop the
            // refresh below.
            if (!OrderListFragment.isActiveOf(fragment)) {
                if (!isMiniOrder) {
                    OrderListContract.IPresenter presenterOf = OrderListFragment.getPresenterOf(fragment);
                    if (presenterOf != null) {
                        presenterOf.speakOrderDataChanged(OrderListFragment.getOrderList(fragment), orderItemList);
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
                OrderListContract.IPresenter presenter = OrderListFragment.getPresenterOf(fragment);
                if (presenter != null) {
                    // The change is detected against the fragment's current list, so this must run
                    // before updateOrderList replaces that list.
                    ItemChangeType detectedChange = presenter.detectOrderListChanged(
                            OrderListFragment.getOrderList(fragment), orderItemList);
                    if (detectedChange != null) {
                        itemChange = detectedChange;
                    }
                }
            }
            OrderListFragment.getPreviewAdapterOrNull(fragment).updateData(orderItemList);
            OnlyAdapter previewAdapter = OrderListFragment.getPreviewAdapter(fragment);
            if (previewAdapter != null) {
                previewAdapter.setData(orderItemList);
            }
            OrderListFragment.updateOrderList(fragment, orderItemList);
            // Both appending and the full list apply the detected change. The mini order view
            // instead swaps in the preview adapter and scrolls both lists to the top.
            if (this.isAppending) {
                OrderListFragment.refreshOrderViews(fragment, orderItemList);
                OrderListFragment.applyItemChange(fragment, itemChange);
            } else if (isMiniOrder) {
                OrderListFragment.refreshOrderViews(fragment, orderItemList);
                RecyclerView rvOrder = OrderListFragment.getOrderRecyclerView(fragment);
                if (rvOrder != null) {
                    rvOrder.setAdapter(OrderListFragment.getPreviewAdapter(fragment));
                }
                rvOrder = OrderListFragment.getOrderRecyclerView(fragment);
                if (rvOrder != null) {
                    rvOrder.scrollToPosition(0);
                }
                ((RecyclerView) fragment.findViewCached(Id.rvMiniOrder)).scrollToPosition(0);
            } else {
                OrderListFragment.refreshOrderViews(fragment, orderItemList);
                OrderListFragment.applyItemChange(fragment, itemChange);
            }
            OrderListFragment.setOrderCount(fragment, orderItemList.size());
            OrderListFragment.updateCountLabel(fragment, orderItemList.size());
            String msg = "Time load order " + (System.currentTimeMillis() - start);
            Log.d("KDS-Synchronize =>", msg);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
            // On any failure the count is reset to 0 rather than left at its previous value.
            OrderListFragment.setOrderCount(fragment, 0);
        }
        // The active state is cleared after every call, whether or not the refresh succeeded, so
        // the next call reaches the speech step.
        if (OrderListFragment.isActiveOf(fragment)) {
            OrderListFragment.setActiveState(fragment, false);
        }
    }

    /**
     * The argument must be a List of OrderItem, or the cast throws before the try blocks.
     */
    @Override
    public Unit invoke(List<? extends OrderItem> orderItemList) {
        refreshOrderList((List) orderItemList);
        return Unit.INSTANCE;
    }
}
