// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls.
// The only transport: the connection reads a Server-Sent Events stream and posts what it sends.
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class ServerSentEventsTransport {
    /** The connection logs through its own logger, which is the one passed here. */
    public ServerSentEventsTransport(Logger logger) {
    }

    public String getName() {
        return "serverSentEvents";
    }
}
