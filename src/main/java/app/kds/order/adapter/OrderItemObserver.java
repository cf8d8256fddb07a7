/*
 * Passes each order item delivered to this observer to the owner dialog's showItem, and logs any
 * exception from that call instead of letting it propagate.
 */
package app.kds.order.adapter;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.Observer;

public final class OrderItemObserver implements Observer<OrderItem> {

    public final OrderItemDetailDialog owner;

    public OrderItemObserver(OrderItemDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(OrderItem it) {
        try {
            // A null item is handed through unchanged, so showItem decides how to treat it.
            owner.showItem(it);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
