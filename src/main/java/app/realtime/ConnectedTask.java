/*
 * Runs once the connection is up: it clears the force-stop flag, resets the retry delay to its
 * 5000 ms start so ReconnectTask's growth begins again, and cancels any scheduled reconnect.
 */
package app.realtime;

import android.os.Handler;
import android.util.Log;

public final class ConnectedTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        manager.forceStop = false;
        manager.reconnectDelay = 5000L;
        Handler handler = manager.handler;
        if (handler != null) {
            handler.removeCallbacks(manager.reconnectTask);
        }

        Log.d(manager.tag, "onConnected");
    }

    public ConnectedTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
