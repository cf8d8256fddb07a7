package app.kds.returnorder.ui;

import app.format.CollectionUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class RemoveOrderCallback extends Lambda implements Function1 {
    public final ItemDetailActionHandler itemHandler;
    public final OrderItem order;

    /**
     * Runs after a return request. The returned order's own index is looked up now, so a card
     * that was rebound to another order in between removes nothing else (-1 when it is gone).
     */
    public final void removeOrder(boolean returned) {
        ReturnOrderFragment fragment = itemHandler.factory.fragment;
        fragment.removeOrderAndNotifyData(CollectionUtilsKt.indexOfOrder(fragment.getOrders(), this.order));
    }

    @Override
    public Object invoke(Object o1) {
        removeOrder((Boolean) o1);
        return Unit.INSTANCE;
    }

    public RemoveOrderCallback(ItemDetailActionHandler itemHandler, OrderItem order) {
        super(1);
        this.itemHandler = itemHandler;
        this.order = order;
    }

}
