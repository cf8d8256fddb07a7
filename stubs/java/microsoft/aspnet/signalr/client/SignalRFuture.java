// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CompletableFuture;

/** The outcome of a connection start or a hub invocation. */
public class SignalRFuture<V> extends CompletableFuture<V> {
}
