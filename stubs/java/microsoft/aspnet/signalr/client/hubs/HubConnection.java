// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls. Hub messages {"H":hub,"M":method,"A":[args]} go to
// the subscriptions of the hub's proxy; invocations are sent as {"H","M","A","I"}.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubConnection extends Connection {
    static final Gson GSON = new Gson();
    private final Map<String, HubProxy> hubs = new ConcurrentHashMap<>();
    private final AtomicInteger callbackId = new AtomicInteger();

    /** useDefaultUrl: the endpoint is url + "/signalr". */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        super(useDefaultUrl ? url.replaceAll("/+$", "") + "/signalr" : url, queryString, logger);
    }

    /** The app's callback for a kitchen reminder pushed by the hub (its JSON payload). */
    public interface IRemindKitchenListener {
        void onRemindKitchen(String json);
    }

    public HubConnection(String url) {
        this(url, null, true, null);
    }

    /** Hubs are named before the connection starts; names are not case-sensitive. */
    public HubProxy createHubProxy(String hubName) {
        if (getState() != ConnectionState.Disconnected) throw new IllegalStateException("A hub proxy cannot be created after the connection starts");
        return hubs.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), key -> new HubProxy(this, hubName));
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

    SignalRFuture<Void> invoke(String hubName, String method, Object[] args) {
        JsonObject data = new JsonObject();
        data.addProperty("H", hubName);
        data.addProperty("M", method);
        data.add("A", GSON.toJsonTree(args));
        data.addProperty("I", String.valueOf(callbackId.getAndIncrement()));
        SignalRFuture<Void> result = new SignalRFuture<>();
        send(data.toString()).whenComplete((answer, error) -> {
            JsonElement hubError = error == null ? JsonParser.parseString(answer).getAsJsonObject().get("E") : null;
            if (error != null) result.completeExceptionally(error);
            else if (hubError != null && !hubError.isJsonNull()) result.completeExceptionally(new IllegalStateException(hubError.getAsString()));
            else result.complete(null);
        });
        return result;
    }
}
