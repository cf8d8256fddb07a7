/*
 * Runs when the socket connects and, unless the client is already authenticated, sends an
 * AuthentRequest naming the room to join. The server's ClientAuthenticated reply is then handled
 * by AuthenticatedHandler, which SocketClient.connect registers.
 */
package socket.client;

import android.util.Log;

import app.util.AppCache;

import app.util.DeviceHelper;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class ConnectHandler implements Emitter.Listener {
    public final SocketClient client;

    public ConnectHandler(SocketClient client) {
        this.client = client;
    }

    @Override
    public final void call(Object... args) {
        Log.d(client.tag, "Socket connected!!!");
        // DisconnectHandler clears the flag, so the request is sent again after any reconnect.
        if (!client.isAuthenticated()) {
            try {
                String companyCode = AppCache.getInstance()
                        .getStringOrNull("Cache_Sync_CompanyCode");
                String branchId = AppCache.getInstance()
                        .getStringOrNull("Cache_Sync_BranchID");
                JSONObject authentRequest = new JSONObject();
                authentRequest.put("Token", "");
                // Company code "ABC" and branch "12" give the room "ABC_12"; if either cache
                // lookup returns null, string concatenation inserts the text "null".
                authentRequest.put("Room", companyCode + "_" + branchId);
                client.mSocket.emit("AuthentRequest", authentRequest);
            } catch (Exception ex) {
                DeviceHelper.logException(ex);
            }
        }
    }
}
