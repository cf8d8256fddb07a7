package app.realtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

/**
 * The LAN server's SignalR hub connection. Each "clientDataChanged" message starts a sync
 * (ReceiveMessageHandler) and is checked for a pushed error (PushErrorHandler); a "remindKitchen"
 * message's JSON goes to the kitchen reminder listener. A closed connection
 * is retried after a growing delay (ClosedTask, ReconnectTask) until stop. The connection work runs
 * on one background thread, because starting blocks (StartConnectionTask).
 */
public final class ConnectionManager {
    final String tag = "SignalR";
    final HubConnection connection;
    final Handler handler;
    final ReconnectTask reconnectTask = new ReconnectTask(this);
    long reconnectDelay = 5000L;
    boolean forceStop;
    private final Runnable onConnected;

    /**
     * url: the server's root URL; onConnected runs on the main thread after each successful start.
     */
    public ConnectionManager(String url, String hubName, Runnable onConnected, HubConnection.IRemindKitchenListener remindKitchen) {
        this.onConnected = onConnected;
        HandlerThread thread = new HandlerThread(tag);
        thread.start();
        handler = new Handler(thread.getLooper());
        connection = new HubConnection(url, null, true, new SignalRLogger(this));
        HubProxy hub = connection.createHubProxy(hubName);
        hub.on("clientDataChanged", new ReceiveMessageHandler<>(this), Object.class);
        hub.on("clientDataChanged", new PushErrorHandler<>(this), Object.class);
        hub.on("remindKitchen", remindKitchen::onRemindKitchen, String.class);
        connection.closed(() -> handler.post(new ClosedTask(this)));
    }

    public void start() {
        forceStop = false;
        reconnect();
    }

    public void stop() {
        forceStop = true;
        handler.removeCallbacks(reconnectTask);
        connection.stop();
    }

    void reconnect() {
        handler.post(new StartConnectionTask(this));
    }

    void afterStart() {
        if (connection.getState() == ConnectionState.Connected) {
            handler.post(new ConnectedTask(this));
            new Handler(Looper.getMainLooper()).post(onConnected);
        }
    }
}
