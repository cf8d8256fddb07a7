/*
 * Builds order-card view holders for the return-order list through OrderCardViewHolders' factory
 * and gives each its own ItemDetailActionHandler, so return taps route back to this fragment's
 * presenter.
 */
package app.kds.returnorder.ui;

import android.view.ViewGroup;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.kds.order.card.delivery.OrderCardViewHolders;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.factory.OrderCardVHFactory;

public final class OrderCardViewHolderFactory implements ViewHolderFactory {
    public final ReturnOrderFragment fragment;

    @Override
    @NotNull
    public final BaseOrderCardViewHolder<?> viewHolderForType(ViewGroup parent, int viewType) {
        OrderCardViewHolders.Factory factory = OrderCardViewHolders.factory;
        Intrinsics.checkNotNullExpressionValue(parent, "parent");
        // Adapter, main handler and column width are read from the fragment each time, so a
        // changed column width affects only holders created afterward.
        BaseOrderCardViewHolder viewHolder = factory.create(this.fragment.getAdapter(), parent, viewType, this.fragment.getMainHandler(), this.fragment.getColumnWidth(), false, true, false);
        // The handler keeps this holder so it can read the holder's position later.
        viewHolder.setActionHandler(new ItemDetailActionHandler(viewHolder, this));
        return viewHolder;
    }

    public OrderCardViewHolderFactory(ReturnOrderFragment fragment) {
        this.fragment = fragment;
    }

}
