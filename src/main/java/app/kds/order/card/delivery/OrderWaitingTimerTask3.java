/*
 * Runs when a DeliveryOrderCard2's waiting timer fires. It rebinds the card's current order, then
 * has the adapter redraw the card's row, logging any exception instead of throwing it.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Refreshes the bound order and its list row when the waiting timer fires.
 */
public final class OrderWaitingTimerTask3 implements Runnable {

	public final DeliveryOrderCard2 owner;

	@Override
	public final void run() {
		try {
			OrderItem order = owner.getOrderItem();

			if (order != null) {
				Log.d("KDS-Log", "waittingTimer triggered! " + order.getOrderNo());
				// The order is rebound before the row is notified, so the refresh shows the
				// updated binding.
				owner.bindOrderItem(order, false);
			}

			RecyclerView.Adapter adapter = owner.getAdapter();

			if (adapter != null) {
				// This is reached even without a bound order, as long as an adapter exists.
				adapter.notifyItemChanged(owner.getAdapterPosition());
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}
	}

	public OrderWaitingTimerTask3(DeliveryOrderCard2 owner) {
		this.owner = owner;
	}
}
