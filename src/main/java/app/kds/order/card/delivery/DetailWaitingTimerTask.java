/*
 * Runs on a timer for a booking card and re-binds the card's tagged order so its waiting time
 * shows fresh values. It then asks the card's adapter to redraw that card's position.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class DetailWaitingTimerTask implements Runnable {
    public final BookingExpandCard host;

    public DetailWaitingTimerTask(BookingExpandCard host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            OrderItem orderItem = host.getTaggedItem();

            if (orderItem != null) {
                Log.d("KDS-Log", "waittingTimer triggered! " + orderItem.getOrderNo());
                // The false argument is passed through to bindItem unchanged on each tick.
                host.bindItem(orderItem, false);
            }

            RecyclerView.Adapter adapter = host.getAdapter();
            if (adapter != null) {
                // Runs even when no order is tagged, so the row is still redrawn.
                adapter.notifyItemChanged(host.getAdapterPosition());
            }
        } catch (Exception ex) {
            // Any exception is logged and swallowed so a failing tick does not crash the caller.
            DeviceHelper.logException(ex);
        }
    }

}
