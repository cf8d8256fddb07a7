/*
 * Sends every SignalR client log message to Logcat at debug level under the manager's tag,
 * prefixed with the library's own log level.
 */
package app.realtime;

import android.util.Log;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public final class SignalRLogger implements Logger {
    public final ConnectionManager manager;

    @Override
    public final void log(String message, LogLevel level) {
        Log.d(manager.tag, level + ": " + message);
    }

    public SignalRLogger(ConnectionManager manager) {
        this.manager = manager;
    }
}
