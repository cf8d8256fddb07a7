/*
 * Applies the result of returning an order. On success it removes the card, schedules a refresh,
 * pushes the order and a true flag into the card's LiveData, and reloads the relative message
 * view. A failed result does nothing.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class ReturnOrderCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    public ReturnOrderCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        super(1);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean success) {
        handleReturnResult(success.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * This callback has no try block, unlike the serve and hide callbacks, so an exception from
     * any step reaches the caller of invoke.
     */
    public final void handleReturnResult(boolean success) {
        if (success) {
            // The card to remove is found by the view holder's current adapter position, while
            // ServeOrderCallback looks up the order's index in the list instead.
            this.handler.factory.fragment.removeOrderAndNotifyData(this.handler.viewHolder.getAdapterPosition());
            this.handler.factory.fragment.scheduleRefresh();
            MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
            if (orderItemLiveData != null) {
                orderItemLiveData.setValue(this.orderItem);
            }
            MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
            if (flagLiveData != null) {
                // The flag is always true here, because a returned order has left the list.
                flagLiveData.setValue(Boolean.valueOf(true));
            }
            this.handler.factory.fragment.performReloadViewRelativeMessage();
        }
    }
}
