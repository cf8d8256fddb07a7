// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;


public class HubProxy {
    private final String hubName;
    private final Map<String, List<Consumer<JsonArray>>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(String hubName) {
        this.hubName = hubName;
    }

    public String getHubName() {
        return hubName;
    }

    /** handler gets the method's first argument, converted by Gson to parameter1. */
    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(Locale.ROOT), key -> new CopyOnWriteArrayList<>())
                .add(args -> handler.run(HubConnection.GSON.fromJson(args.size() > 0 ? args.get(0) : JsonNull.INSTANCE, parameter1)));
    }

    void onEvent(String eventName, JsonArray args) {
        List<Consumer<JsonArray>> handlers = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
        if (handlers != null) {
            for (Consumer<JsonArray> handler : handlers) handler.accept(args);
        }
    }
}
