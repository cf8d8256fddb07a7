/*
 * Handles a closed connection for the manager. When it is force-stopped, any pending reconnect is
 * cancelled; otherwise reconnectTask is scheduled after the manager's current reconnectDelay,
 * which ReconnectTask lengthens on each run.
 */
package app.realtime;

import android.os.Handler;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        if (manager.forceStop) {
            Handler handler = manager.handler;
            // On the force-stop path a null handler throws NullPointerException, whereas the other
            // path just skips scheduling.
            if (handler == null) {
                Intrinsics.throwNpe();
            }

            handler.removeCallbacks(manager.reconnectTask);
            Log.d(manager.tag, "onClosed: Force stop");
        } else {
            Handler handler = manager.handler;
            if (handler != null) {
                handler.postDelayed(manager.reconnectTask, manager.reconnectDelay);
            }

            Log.d(manager.tag, "onClosed");
        }
    }

    public ClosedTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
