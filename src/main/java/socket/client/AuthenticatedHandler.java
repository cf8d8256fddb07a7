/*
 * Handles the server's ClientAuthenticated event by marking the client authenticated and only then
 * subscribing the client's eventHandler to ClientDataChanged, so data-change pushes are received
 * only after authentication.
 */
package socket.client;

import android.util.Log;

import app.util.DeviceHelper;

import io.socket.emitter.Emitter;

public final class AuthenticatedHandler implements Emitter.Listener {
    public final SocketClient client;

    public AuthenticatedHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object... args) {
        try {
            client.isAuthenticated = true;
            // SocketClient.disconnect removes this listener again, so each new connection
            // subscribes afresh after it authenticates.
            client.mSocket.on("ClientDataChanged", client.eventHandler);
            Log.d(client.tag, "Authentication success!!! Ready to receive data");
        } catch (Exception ex) {
            // Failures are logged, not thrown back into the socket's event dispatch.
            DeviceHelper.logException(ex);
        }
    }
}
