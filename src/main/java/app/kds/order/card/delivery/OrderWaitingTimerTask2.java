/*
 * Runs when a DeliveryOrderCard's waiting timer fires. It rebinds the card's current order, then
 * has the adapter redraw the card's row. Any exception is logged instead of being thrown.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Refreshes the bound order and its list row when the waiting timer fires.
 */
public final class OrderWaitingTimerTask2 implements Runnable {

	public final DeliveryOrderCard owner;

	@Override
	public final void run() {
		try {
			OrderItem order = owner.getOrderItem();

			if (order != null) {
				Log.d("KDS-Log", "waittingTimer triggered! " + order.getOrderNo());
				// The order is rebound before the notify below, so the redrawn row shows the
				// refreshed binding.
				owner.bindOrder(order, false);
			}

			RecyclerView.Adapter adapter = owner.getAdapter();

			if (adapter != null) {
				// This runs even when no order is bound, as long as an adapter exists.
				adapter.notifyItemChanged(owner.getAdapterPosition());
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}
	}

	public OrderWaitingTimerTask2(DeliveryOrderCard owner) {
		this.owner = owner;
	}
}
