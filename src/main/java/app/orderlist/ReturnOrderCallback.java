package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

/**
 * Result handler for returning a whole order. Nothing happens on failure.
 */
public final class ReturnOrderCallback extends Lambda implements Function1<Boolean, Unit> {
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
     * On success the card is always removed and the flag set to true. Nothing here catches
     * exceptions, so one raised here reaches whoever invoked the callback.
     */
    public final void handleReturnResult(boolean success) {
        if (success) {
            OrderListFragment.removeItemAt(this.handler.factory.fragment, this.handler.viewHolder.getAdapterPosition());
            OrderListFragment.scheduleRefreshOf(this.handler.factory.fragment);
            MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
            if (orderItemLiveData != null) {
                orderItemLiveData.setValue(this.orderItem);
            }
            MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
            if (flagLiveData != null) {
                flagLiveData.setValue(Boolean.valueOf(true));
            }
            this.handler.factory.fragment.performReloadViewRelativeMessage();
        }
    }
}
