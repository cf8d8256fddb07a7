package app.realtime;

import android.os.Handler;
import android.util.Log;

public final class ConnectedTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        // A successful connect clears any force stop and resets the backoff to its 5000 ms
        // starting point.
        ConnectionManager.setForceStop(manager, false);
        ConnectionManager.setReconnectDelay(manager, 5000L);
        Handler handler = ConnectionManager.getHandler(manager);
        if (handler != null) {
            // Cancels any pending reconnect so a connection that is already open is not restarted.
            handler.removeCallbacks(ConnectionManager.getReconnectTask(manager));
        }

        Log.d(ConnectionManager.getTag(manager), "onConnected");
    }

    public ConnectedTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
