/*
 * Receives an error push from the SignalR subscription on the thread that delivers it and posts a
 * PushErrorTask carrying the payload to the main looper, so the handling runs on the UI thread.
 */
package app.realtime;

import android.os.Handler;
import android.os.Looper;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

public final class PushErrorHandler<E> implements SubscriptionHandler1<Object> {
    public final ConnectionManager manager;

    @Override
    public final void run(Object o) {
        new Handler(Looper.getMainLooper()).post(new PushErrorTask(this, o));
    }

    public PushErrorHandler(ConnectionManager manager) {
        this.manager = manager;
    }
}
