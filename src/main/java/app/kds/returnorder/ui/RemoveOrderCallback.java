package app.kds.returnorder.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveOrderCallback extends Lambda implements Function1 {
    public final ItemDetailActionHandler itemHandler;

    /**
     * Runs after a return request. The position is read now, not when the request was sent, so it
     * follows list changes made in between.
     */
    public final void removeOrder(boolean returned) {
        ReturnOrderFragment fragment = itemHandler.factory.fragment;
        int adpPosition = itemHandler.viewHolder.getAdapterPosition();
        fragment.removeOrderAndNotifyData(adpPosition);
    }

    @Override
    public Object invoke(Object o1) {
        removeOrder((Boolean) o1);
        return Unit.INSTANCE;
    }

    public RemoveOrderCallback(ItemDetailActionHandler itemHandler) {
        super(1);
        this.itemHandler = itemHandler;
    }

}
