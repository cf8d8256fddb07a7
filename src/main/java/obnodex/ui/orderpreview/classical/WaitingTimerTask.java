package obnodex.ui.orderpreview.classical;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.TimerTask;

import app.util.DeviceHelper;

/**
 * Runs on the Timer's background thread, so it only posts the refresh to the main looper and never
 * touches views itself.
 */
public final class WaitingTimerTask extends TimerTask {
    public final OrderItemViewHolder holder;
    public final Object item;

    public WaitingTimerTask(OrderItemViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        // An exception escaping a TimerTask kills the Timer thread, so failures are logged and
        // swallowed here.
        try {
            Log.d("KDS-Log", "Mini Order waittingTimer triggered!!!");
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new RefreshRunnable2(this));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
