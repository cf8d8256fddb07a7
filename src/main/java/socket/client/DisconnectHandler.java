/*
 * Registered by SocketClient for connect_error, connect_timeout and disconnect. It clears the
 * authenticated flag and, when the current connection uses HTTP, tears that connection down and
 * reconnects over HTTPS.
 */
package socket.client;

import app.util.DeviceHelper;

import io.socket.emitter.Emitter;

public final class DisconnectHandler implements Emitter.Listener {
    public final SocketClient client;

    public DisconnectHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object... args) {
        try {
            client.isAuthenticated = false;
            if (client.isHttp) {
                client.disconnect();
                // connect(false) sets isHttp to false, so later failures on the HTTPS connection
                // only clear the flag and do not reconnect again.
                client.connect(false);
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
