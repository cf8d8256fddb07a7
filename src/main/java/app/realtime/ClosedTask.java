package app.realtime;

import android.os.Handler;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        // A force stop cancels any pending reconnect instead of scheduling one. Here the handler
        // must be non-null.
        if (ConnectionManager.isForceStop(manager)) {
            Handler handler = ConnectionManager.getHandler(manager);
            if (handler == null) {
                Intrinsics.throwNpe();
            }

            handler.removeCallbacks(ConnectionManager.getReconnectTask(manager));
            Log.d(ConnectionManager.getTag(manager), "onClosed: Force stop");
        } else {
            Handler handler = ConnectionManager.getHandler(manager);
            if (handler != null) {
                // Schedules a reconnect after the current backoff delay. Without a handler, no
                // reconnect happens.
                handler.postDelayed(ConnectionManager.getReconnectTask(manager), ConnectionManager.getReconnectDelay(manager));
            }

            Log.d(ConnectionManager.getTag(manager), "onClosed");
        }
    }

    public ClosedTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
