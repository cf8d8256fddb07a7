/*
 * Runs when an AtRestaurantExpandViewHolder's waiting timer fires. It rebinds the holder's current
 * order and then asks the adapter to redraw that row. Exceptions are logged, not propagated.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Refreshes the bound order and its list row when the waiting timer fires.
 */
public final class OrderWaitingTimerTask22 implements Runnable {

	public final AtRestaurantExpandViewHolder owner;

	@Override
	public final void run() {
		try {
			OrderItem order = owner.getOrderItem();

			if (order != null) {
				Log.d("KDS-Log", "waittingTimer triggered! " + order.getOrderNo());
				// The data is rebound before the notify below, so the redraw picks up the new
				// state.
				owner.bindItemData(order, false);
			}

			RecyclerView.Adapter adapter = owner.getAdapter();

			if (adapter != null) {
				// The row is still redrawn when no order is bound, provided an adapter is present.
				adapter.notifyItemChanged(owner.getAdapterPosition());
			}
		} catch (Exception e) {
			DeviceHelper.logException(e);
		}
	}

	public OrderWaitingTimerTask22(AtRestaurantExpandViewHolder owner) {
		this.owner = owner;
	}
}
