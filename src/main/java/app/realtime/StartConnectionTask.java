/*
 * Starts the manager's SignalR connection over server-sent events, waits for the start to finish,
 * then calls afterStart on the manager. A null connection throws NullPointerException before
 * anything starts.
 */
package app.realtime;

import kotlin.jvm.internal.Intrinsics;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public final class StartConnectionTask implements Runnable {
    public final ConnectionManager manager;

    @Override
    public final void run() {
        Connection connection = manager.connection;
        if (connection == null) {
            Intrinsics.throwNpe();
        }

        Logger logger = connection.getLogger();
        // The transport logs through the same logger as the connection.
        ServerSentEventsTransport transport = new ServerSentEventsTransport(logger);
        connection = manager.connection;
        if (connection == null) {
            Intrinsics.throwNpe();
        }

        SignalRFuture<Void> task = connection.start(transport);

        try {
            // This blocks the calling thread until the start completes or fails; a failure is only
            // printed, so afterStart runs in both cases.
            task.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        manager.afterStart();
    }

    public StartConnectionTask(ConnectionManager manager) {
        this.manager = manager;
    }
}
