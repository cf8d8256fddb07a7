/*
 * Refreshes a take-away order card on each timer tick by re-binding the order tagged on the card,
 * so its waiting time is recomputed. It then tells the adapter to redraw the card's position.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderWaitingTimerTask implements Runnable {
    public final TakeAwayOrderCard host;

    public OrderWaitingTimerTask(TakeAwayOrderCard host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            OrderItem orderItem = host.getTaggedItem();

            if (orderItem != null) {
                Log.d("KDS-Log", "waittingTimer triggered! " + orderItem.getOrderNo());
                // Passes false as the second argument of bindOrderItem on every tick.
                host.bindOrderItem(orderItem, false);
            }

            RecyclerView.Adapter adapter = host.getAdapter();
            if (adapter != null) {
                // Called even when no order is tagged on the card.
                adapter.notifyItemChanged(host.getAdapterPosition());
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed so one failed tick does not end the app.
            DeviceHelper.logException(ex);
        }
    }

}
