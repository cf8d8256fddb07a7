/*
 * Handles the result of serving a whole order. It logs the outcome and the card's position, then
 * on success removes the order from the fragment's list, schedules a refresh, pushes the order and
 * a true flag into the card's LiveData, and reloads the relative message view. Any exception,
 * including one raised during logging, is caught and logged.
 */
package app.orderlist;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.format.CollectionUtilsKt;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class ServeOrderCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    public ServeOrderCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        // The arity given to Lambda, 1, matches the single Boolean result.
        super(1);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        handleServeResult(bool.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The debug line is written before the success check, so failures are logged too, for example
     * as "serveOrder false : position: 2".
     */
    public final void handleServeResult(boolean success) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("serveOrder ");
            stringBuilder.append(success);
            stringBuilder.append(" : position: ");
            stringBuilder.append(this.handler.viewHolder.getAdapterPosition());
            Log.d("KDS-LOG", stringBuilder.toString());
            if (success) {
                // The served order's own index: a reload by the sync that the serve starts may already have
                // bound this card to the next order, or dropped the order (-1, nothing to remove).
                this.handler.factory.fragment.removeOrderAndNotifyData(CollectionUtilsKt.indexOfOrder(this.handler.factory.fragment.getOrderList(), this.orderItem));
                // The refresh is scheduled even when the lookup finds nothing to remove.
                this.handler.factory.fragment.scheduleRefresh();
                // The card's LiveData still receives the order even though its list entry was just
                // removed.
                MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
                if (orderItemLiveData != null) {
                    orderItemLiveData.setValue(this.orderItem);
                }
                MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
                if (flagLiveData != null) {
                    // The flag is always true here, because the whole order has been served.
                    flagLiveData.setValue(Boolean.valueOf(true));
                }
                this.handler.factory.fragment.performReloadViewRelativeMessage();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
