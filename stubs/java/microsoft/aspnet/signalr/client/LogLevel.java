// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical,
    Information,
    Verbose
}
