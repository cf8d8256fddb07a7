/*
 * A TimerTask that fires on the Timer's own thread and hands the refresh to the main looper, where
 * the views can be updated.
 */
package obnodex.ui.orderpreview.classical;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.DeviceHelper;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
    public final TimedOrderViewHolder viewHolder;
    public final Object item;

    @Override
    public void run() {
        // Any exception is logged instead of thrown, because an exception escaping a TimerTask
        // ends the Timer's thread and all later runs.
        try {
            Log.d("KDS-Log", "Mini Order waittingTimer triggered!!!");
            (new Handler(Looper.getMainLooper())).post(new RefreshRunnable(this));
        } catch (Exception caught) {
            Exception ex = caught;
            DeviceHelper.logException(ex);
        }

    }

    /**
     * Captures the holder and the item bound at scheduling time; RefreshRunnable compares them
     * later.
     */
    public RefreshTimerTask(TimedOrderViewHolder viewHolder, Object item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }
}
