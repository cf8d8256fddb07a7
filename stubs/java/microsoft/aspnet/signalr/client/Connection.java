// Stand-in for the ASP.NET SignalR 1.x Java client (microsoft.aspnet.signalr.client), not served by
// any registry: written from the app's calls. Over HTTP with OkHttp: negotiate, then a Server-Sent
// Events stream whose messages go to onReceived. It does not reconnect by
// itself: when the stream ends, the connection is closed.
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

public class Connection {
    // The server writes a keep-alive every 10 s: a stream silent for longer than this has died.
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    private final String url;
    private final String queryString;
    private final Logger logger;
    private ConnectionState state = ConnectionState.Disconnected;
    private int session;
    private String transport;
    private String token;
    private Call stream;
    private volatile Runnable onClosed;

    /** url: the SignalR endpoint (…/signalr); queryString: appended to every request, may be null. */
    public Connection(String url, String queryString, Logger logger) {
        this.url = url.replaceAll("/+$", "");
        this.queryString = queryString;
        this.logger = logger != null ? logger : (message, level) -> { };
    }

    public Logger getLogger() {
        return logger;
    }

    public synchronized ConnectionState getState() {
        return state;
    }

    public void closed(Runnable handler) {
        onClosed = handler;
    }

    /** Completes once the server has sent "initialized"; fails if that never comes. */
    public SignalRFuture<Void> start(ServerSentEventsTransport transport) {
        SignalRFuture<Void> started = new SignalRFuture<>();
        int id;
        synchronized (this) {
            if (state != ConnectionState.Disconnected) {
                started.complete(null);
                return started;
            }
            state = ConnectionState.Connecting;
            this.transport = transport.getName();
            id = ++session;
        }
        new Thread(() -> run(id, started), "SignalR-" + id).start();
        return started;
    }

    /** Ends the stream; the closed handler runs. */
    public void stop() {
        int id;
        String stopped;
        synchronized (this) {
            id = session;
            stopped = token;
        }
        if (stopped != null) post("abort", stopped, new FormBody.Builder().build());
        disconnect(id);
    }

    /** The value of the connectionData parameter, or null. */
    protected String getConnectionData() {
        return null;
    }

    /** One element of the "M" array of a message from the server. */
    protected void onReceived(JsonElement message) {
    }

    private void run(int id, SignalRFuture<Void> started) {
        try {
            logger.log("Negotiating with " + url, LogLevel.Information);
            String negotiated = execute(request("negotiate", null, null));
            String connectionToken = JsonParser.parseString(negotiated).getAsJsonObject().get("ConnectionToken").getAsString();
            Call call = HTTP.newCall(request("connect", connectionToken, null));
            synchronized (this) {
                if (id != session || state == ConnectionState.Disconnected) return;
                token = connectionToken;
                stream = call;
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("connect: HTTP " + response.code());
                BufferedSource source = response.body().source();
                for (String line; (line = source.readUtf8Line()) != null; ) {
                    if (!line.startsWith("data:")) continue;
                    String data = line.substring(5).trim();
                    logger.log("Received: " + data, LogLevel.Verbose);
                    if (data.equals("initialized")) {
                        execute(request("start", connectionToken, null));
                        synchronized (this) {
                            if (id != session) return;
                            state = ConnectionState.Connected;
                        }
                        started.complete(null);
                        logger.log("Connected", LogLevel.Information);
                    } else if (data.startsWith("{")) {
                        // Only each message's M array is read. The SignalR 1.x Java client also
                        // keeps the C message id and G groups token for reconnecting, and this
                        // stub keeps neither.
                        JsonElement messages = JsonParser.parseString(data).getAsJsonObject().get("M");
                        if (messages != null && messages.isJsonArray()) {
                            for (JsonElement message : messages.getAsJsonArray()) onReceived(message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            boolean current;
            synchronized (this) {
                current = id == session && state != ConnectionState.Disconnected;
            }
            if (current) {
                logger.log("Error: " + e, LogLevel.Critical);
            }
            started.completeExceptionally(e);
        } finally {
            started.completeExceptionally(new IOException("The connection was closed"));
            disconnect(id);
        }
    }

    private void disconnect(int id) {
        Call ended;
        synchronized (this) {
            if (id != session || state == ConnectionState.Disconnected) return;
            state = ConnectionState.Disconnected;
            ended = stream;
            stream = null;
            token = null;
        }
        if (ended != null) ended.cancel();
        logger.log("Closed", LogLevel.Information);
        Runnable handler = onClosed;
        if (handler != null) handler.run();
    }

    /** negotiate when connectionToken is null, else an operation of the transport. */
    private Request request(String operation, String connectionToken, RequestBody body) {
        HttpUrl.Builder target = HttpUrl.get(url + "/" + operation).newBuilder();
        if (connectionToken == null) {
            target.addQueryParameter("clientProtocol", "1.5");
        } else {
            target.addQueryParameter("transport", transport).addQueryParameter("connectionToken", connectionToken);
        }
        String connectionData = getConnectionData();
        if (connectionData != null) target.addQueryParameter("connectionData", connectionData);
        String extra = queryString == null || queryString.isEmpty() ? "" : "&" + queryString;
        return new Request.Builder().url(target.build() + extra).method(body == null ? "GET" : "POST", body).build();
    }

    private static String execute(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(request.url().encodedPath() + ": HTTP " + response.code());
            return response.body().string();
        }
    }

    private SignalRFuture<String> post(String operation, String connectionToken, RequestBody body) {
        SignalRFuture<String> answer = new SignalRFuture<>();
        HTTP.newCall(request(operation, connectionToken, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException(operation + ": HTTP " + r.code());
                    answer.complete(r.body().string());
                } catch (IOException e) {
                    answer.completeExceptionally(e);
                }
            }
        });
        return answer;
    }
}
