/*
 * Runs when a BookingCollapseHolder's waiting timer fires. It refreshes the holder's views from
 * its current order, then asks the adapter to redraw that row. Any exception is logged instead of
 * thrown.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Refreshes the bound order and its list row when the waiting timer fires.
 */
public final class WaitingTimerTaskHolder implements Runnable {

	public final BookingCollapseHolder owner;

	@Override
	public final void run() {
		try {
			OrderItem order = owner.getOrderItem();

			if (order != null) {
				Log.d("KDS-Log", "waittingTimer triggered! " + order.getOrderNo());
				// The views are updated before the notify below, so the redraw reflects the
				// refreshed order.
				owner.updateItemViews(order, false);
			}

			RecyclerView.Adapter adapter = owner.getAdapter();

			if (adapter != null) {
				// This runs even when no order is bound, provided an adapter exists.
				adapter.notifyItemChanged(owner.getAdapterPosition());
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}
	}

	public WaitingTimerTaskHolder(BookingCollapseHolder owner) {
		this.owner = owner;
	}
}
