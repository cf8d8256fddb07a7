package socket.client;

import app.util.DeviceHelper;

import f.c.c.a_2;

public final class DisconnectHandler implements a_2.a_3 {
    public final SocketClient client;

    public DisconnectHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object... args) {
        try {
            // Bound to connect_error, connect_timeout and disconnect. Only HTTP mode rebuilds the
            // socket; HTTPS leaves it as it is.
            client.isAuthenticated = false;
            if (client.isHttp) {
                client.disconnect();
                client.connect(false);
            }
        } catch (Exception ex) {
            DeviceHelper.Companion.logException(ex);
        }
    }
}
