/*
 * Callback, used as a Kotlin one-argument function, that applies a new order list to the host
 * fragment. It pushes the list to the preview adapter and, when present, to the adapter from
 * getPreviewAdapterOf. It then stores the list as the host's orders, optionally marks every row
 * changed, and finally updates the empty state and selection from the list size.
 */
package app.kds.returnorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderItemsListener extends Lambda implements Function1 {
    public final ReturnOrderFragment host;
    public final boolean animate;

    public final void onOrderItemsChanged(@NotNull List<OrderItem> orderItemList) {
        Intrinsics.checkParameterIsNotNull(orderItemList, "orderItemList");
        ReturnOrderFragment.getPreviewAdapter(this.host).setItems(orderItemList);

        OnlyAdapter onlyAdapter = ReturnOrderFragment.getPreviewAdapterOf(this.host);
        if (onlyAdapter != null) {
            onlyAdapter.setData(orderItemList);
        }

        ReturnOrderFragment.setOrders(this.host, orderItemList);
        RecyclerView.Adapter adapter;
        // With animate set, rows from 0 up to the item count are marked changed; the count is read
        // again from the same adapter after setData, falling back to 0.
        if (this.animate) {
            adapter = ReturnOrderFragment.getPreviewAdapterOf(this.host);
            if (adapter != null) {
                OnlyAdapter countAdapter = ReturnOrderFragment.getPreviewAdapterOf(this.host);
                adapter.notifyItemRangeChanged(0, countAdapter != null ? countAdapter.getItemCount() : 0);
            }
        }

        // An empty list passes 0 to both calls.
        ReturnOrderFragment.applyEmptyState(this.host, orderItemList.size());
        ReturnOrderFragment.updateSelectedState(this.host, orderItemList.size());
    }

    @Override
    public Object invoke(Object orderItemList) {
        this.onOrderItemsChanged((List) orderItemList);
        return Unit.INSTANCE;
    }

    public OrderItemsListener(ReturnOrderFragment host, boolean animate) {
        super(1);
        this.host = host;
        this.animate = animate;
    }
}
