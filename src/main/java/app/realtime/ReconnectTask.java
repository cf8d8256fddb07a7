/*
 * Timer step that calls the manager's reconnect when it is not force-stopped and the connection is
 * not connected, connecting or reconnecting. It then lengthens reconnectDelay by 5000 ms, up to a
 * cap. ClosedTask uses that delay when it schedules the next run, and ConnectedTask resets it to
 * 5000.
 */
package app.realtime;

import android.util.Log;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;

public final class ReconnectTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        // Returning here also skips the delay increase below.
        if(manager.forceStop){
            Log.d(manager.tag, "Reconnect timer: Force stop");
            return;
        }

        // A missing connection counts as neither connected, connecting nor reconnecting
        Connection connection = manager.connection;
        if ((connection != null ? connection.getState() : null) != ConnectionState.Connected) {
            connection = manager.connection;
            if ((connection != null ? connection.getState() : null) != ConnectionState.Connecting) {
                connection = manager.connection;
                if ((connection != null ? connection.getState() : null) != ConnectionState.Reconnecting) {
                    Log.d(manager.tag, "Reconnect");
                    manager.reconnect();
                }
            }
        }

        // Starting from 5000, the delay grows to 10000, 15000 and so on up to 30000, where the
        // check fails and it stays; it grows even when no reconnect was needed.
        if(manager.reconnectDelay < 30000){
            manager.reconnectDelay = manager.reconnectDelay + 5000;
        }
        Log.d(manager.tag, "Reconnect " + manager.reconnectDelay);
    }

    public ReconnectTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
