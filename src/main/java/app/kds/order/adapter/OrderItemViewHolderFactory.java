/*
 * Creates card view holders for the owner dialog's list. Each call builds one through the shared
 * OrderCardViewHolders factory, passing the dialog's adapter, handler, dialog width and order
 * mode, and then attaches the dialog's action handler before returning it.
 */
package app.kds.order.adapter;

import android.view.ViewGroup;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.kds.order.card.delivery.OrderCardViewHolders;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class OrderItemViewHolderFactory implements ViewHolderFactory {

    public final OrderItemDetailDialog owner;

    public OrderItemViewHolderFactory(OrderItemDetailDialog owner) {
        this.owner = owner;
    }

    @NotNull
    @Override
    public final BaseOrderCardViewHolder<?> viewHolderForType(ViewGroup parent, int viewType) {
        OrderCardViewHolders.Factory factory = OrderCardViewHolders.factory;
        OnlyAdapter adapter = owner.getAdapter();
        // The two literal flags are fixed for every holder this dialog creates; their effect is
        // decided inside the factory's create.
        BaseOrderCardViewHolder<?> itemViewHolder = factory.create(adapter,
                parent,
                viewType,
                owner.getHandler(),
                owner.getDialogWidth(),
                true,
                false,
                owner.isOrderMode());
        // The action handler is set before the holder is returned, so the adapter never receives a
        // holder without one.
        itemViewHolder.setActionHandler(owner.getActionHandler());
        return itemViewHolder;
    }
}
