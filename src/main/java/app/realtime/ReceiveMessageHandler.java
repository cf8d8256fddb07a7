/*
 * Ignores the message content and posts a ReceiveMessageTask to the main looper, so each server
 * message only triggers a data-changed notification on the UI thread.
 */
package app.realtime;

import android.os.Handler;
import android.os.Looper;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

public final class ReceiveMessageHandler<E> implements SubscriptionHandler1<Object> {
    public final ConnectionManager manager;

    @Override
    public final void run(Object o) {
        new Handler(Looper.getMainLooper()).post(new ReceiveMessageTask(this));
    }

    public ReceiveMessageHandler(ConnectionManager manager) {
        this.manager = manager;
    }
}
