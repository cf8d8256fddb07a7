/*
 * Creates order card view holders for the fragment's list and gives each one its own
 * OrderItemActionHandler. That handler keeps references to both the view holder and this factory,
 * so actions from the card can reach the fragment's presenter and adapters.
 */
package app.orderlist;

import android.view.ViewGroup;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.kds.order.card.delivery.OrderCardViewHolders;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.factory.OrderCardVHFactory;

public final class OrderCardViewHolderFactory implements ViewHolderFactory {
    public final OrderListFragment fragment;

    @Override
    @NotNull
    public final BaseOrderCardViewHolder<?> viewHolderForType(ViewGroup parent, int viewType) {
        // The fragment supplies the adapter, main handler, column width and grid mode each time a
        // holder is created. The two false arguments are fixed for every card.
        BaseOrderCardViewHolder viewHolder = OrderCardViewHolders.factory.create(this.fragment.getAdapter(), parent, viewType, this.fragment.getMainHandler(), this.fragment.getColumnWidth(), false, false, this.fragment.isGridEnabled());
        viewHolder.setActionHandler(new OrderItemActionHandler(viewHolder, this));
        return viewHolder;
    }

    public OrderCardViewHolderFactory(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
