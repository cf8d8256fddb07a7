/*
 * Notifies a listener once a minute on the given Handler by reposting itself after each run.
 * Posting this runnable once starts the chain, and cancel removes any pending post of it.
 */
package app.kds.order.format;

import android.os.Handler;
import android.util.Log;

import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.TimerTaskListener;

public final class TimerTaskRunnable implements Runnable {
    public final TimerTaskListener listener;
    /**
     * Not final, so it can be replaced after construction; cancel and run both use the current
     * value.
     */
    public Handler handler;
    public TimerTaskRunnable(
            @NotNull Handler handler,
            @Nullable TimerTaskListener listener
    ) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void cancel() {
        try {
            Log.d("KDS-LOG", "TimerTaskRunnable removeCallbacks " + this);
            // Only pending posts of this instance are removed; a run already underway still
            // reposts itself when it ends.
            this.handler.removeCallbacks(this);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
    // Notifies the listener, then reschedules itself one minute later.
    @Override
    public void run() {
        try {
            if (listener != null) listener.run();
            // The repost comes after the listener, so if the listener throws, the repost is
            // skipped and the ticks stop.
            handler.postDelayed(this, 60000L);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
