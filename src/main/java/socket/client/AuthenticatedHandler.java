package socket.client;

import android.util.Log;

import app.util.DeviceHelper;

import f.c.c.a_2;

public final class AuthenticatedHandler implements a_2.a_3 {
    public final SocketClient client;

    public AuthenticatedHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object... args) {
        try {
            // The flag is set before eventHandler is bound to ClientDataChanged, so ConnectHandler
            // will not send AuthentRequest again. Failures are only logged.
            client.isAuthenticated = true;
            client.mSocket.b("ClientDataChanged", client.eventHandler);
            Log.d(client.tag, "Authentication success!!! Ready to receive data");
        } catch (Exception ex) {
            DeviceHelper.Companion.logException(ex);
        }
    }
}
