// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls. Hub messages {"H":hub,"M":method,"A":[args]} go to
// the subscriptions of the hub's proxy.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class HubConnection extends Connection {
    static final Gson GSON = new Gson();
    private final Map<String, HubProxy> hubs = new ConcurrentHashMap<>();

    /** useDefaultUrl: the endpoint is url + "/signalr". */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        super(useDefaultUrl ? url.replaceAll("/+$", "") + "/signalr" : url, queryString, logger);
    }

    /** The app's callback for a kitchen reminder pushed by the hub (its JSON payload). */
    public interface IRemindKitchenListener {
        void onRemindKitchen(String json);
    }

    /** Hubs are named before the connection starts; names are not case-sensitive. */
    public HubProxy createHubProxy(String hubName) {
        if (getState() != ConnectionState.Disconnected) throw new IllegalStateException("A hub proxy cannot be created after the connection starts");
        return hubs.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), key -> new HubProxy(hubName));
    }

    @Override
    protected String getConnectionData() {
        JsonArray data = new JsonArray();
        for (HubProxy hub : hubs.values()) {
            JsonObject name = new JsonObject();
            name.addProperty("name", hub.getHubName());
            data.add(name);
        }
        return data.toString();
    }

    @Override
    protected void onReceived(JsonElement message) {
        JsonObject invocation = message.getAsJsonObject();
        if (!invocation.has("H") || !invocation.has("M")) return;
        HubProxy hub = hubs.get(invocation.get("H").getAsString().toLowerCase(Locale.ROOT));
        if (hub == null) return;
        try {
            JsonArray args = invocation.has("A") ? invocation.getAsJsonArray("A") : new JsonArray();
            hub.onEvent(invocation.get("M").getAsString(), args);
        } catch (RuntimeException e) {
            getLogger().log("Error in a hub handler: " + e, LogLevel.Critical);
        }
    }
}
