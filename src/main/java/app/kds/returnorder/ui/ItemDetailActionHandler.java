/*
 * Card action handler for the return-order list, created per view holder by
 * OrderCardViewHolderFactory. Only returnOrder does anything: it sends the card's adapter position
 * and order to the fragment's presenter, together with a RemoveOrderCallback. Every other action
 * is empty, so serve, process, hide and dialog taps have no effect on this screen.
 */
package app.kds.returnorder.ui;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract;

public final class ItemDetailActionHandler implements IItemDetailActionHandler {
    /**
     * Holder this handler belongs to; its adapter position is read when returnOrder runs, not when
     * the handler is made.
     */
    public final BaseOrderCardViewHolder viewHolder;
    /**
     * Leads back to the fragment, and through it to the presenter.
     */
    public final OrderCardViewHolderFactory factory;

    public ItemDetailActionHandler(BaseOrderCardViewHolder viewHolder, OrderCardViewHolderFactory factory) {
        this.viewHolder = viewHolder;
        this.factory = factory;
    }

    @Override
    public void serveItem(int position, DetailGroupByKitchen detailGroupByKitchen, OrderItem order) {

    }

    @Override
    public void serveItem(int position, OrderDetailItemWrapper item, OrderItem order) {

    }

    @Override
    public void processItem(int position, OrderDetailItemWrapper item, OrderItem order) {

    }

    @Override
    public void hideItem(int position, OrderDetailItem item, OrderItem order) {

    }

    @Override
    public void hideItem(int position, OrderDetailItemWrapper item, OrderItem order) {

    }

    @Override
    public void processAllItems(int position, DetailGroupByKitchen detailGroupByKitchen) {

    }

    @Override
    public void processAllItems(OrderItem order) {

    }

    @Override
    public void hideItem(int position, OrderItem order) {

    }

    @Override
    public void openRecipeDialog(OrderDetailItem item) {

    }

    @Override
    public void openDetailOrderDialog(OrderItem order) {

    }

    @Override
    public void serveOrder(OrderItem order) {

    }

    @Override
    public void returnOrder(OrderItem order) {
        // A null order fails this check with an exception before any request is made.
        Intrinsics.checkNotNullParameter(order, "order");
        IReturnOrderContract.IPresenter presenter = factory.fragment.getPresenter();
        // A null presenter drops the tap with no request and no callback; getAdapterPosition may
        // give RecyclerView.NO_POSITION (-1) when the holder is not bound to a row, and that value
        // is sent as is.
        if (presenter != null) {
            // The position sent with the request is taken at tap time. RemoveOrderCallback looks
            // the order up again when it removes the row.
            presenter.requestReturnOrder(this.viewHolder.getAdapterPosition(), order, new RemoveOrderCallback(this, order));
        }

    }

    @Override
    public void openEnterServeQuantityDialog(int position, OrderDetailItemWrapper item, OrderItem order) {

    }

    @Override
    public void openEnterServeQuantityDialog(int position, OrderDetailItem item, OrderItem order) {

    }

    @Override
    public void serveChildComboOrMaterialItem(int position, OrderDetailItem item, OrderItem order) {

    }
}
