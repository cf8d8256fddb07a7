package obnodex.ui.orderpreview.classical;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Runs on the main thread and rebinds the holder with the item captured when the task was created.
 */
public final class RefreshRunnable2 implements Runnable {
    public final WaitingTimerTask timerTask;

    public RefreshRunnable2(WaitingTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {
        WaitingTimerTask task = this.timerTask;
        OrderItemViewHolder.refreshOrderItem(task.holder, (OrderItem) task.item);
    }
}
