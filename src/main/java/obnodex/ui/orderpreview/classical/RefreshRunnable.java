/*
 * Runs on the main thread and re-binds the task's holder with the item the task captured.
 */
package obnodex.ui.orderpreview.classical;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class RefreshRunnable implements Runnable {
	public final RefreshTimerTask holder;

	@Override
	public final void run() {
		// The captured item is cast to OrderItem. updateOrderItem skips the bind if the holder now
		// shows a different item.
		TimedOrderViewHolder.updateOrderItem(holder.viewHolder, (OrderItem) holder.item);
	}

	public RefreshRunnable(RefreshTimerTask holder) {
		this.holder = holder;
	}
}
