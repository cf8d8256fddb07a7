package socket.client;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import app.util.AppCache;

import app.util.DeviceHelper;

/**
 * Class kết nối đến Push để nhận thông tin sự thay đổi dữ liệu
 */
public final class SocketClient {

    // Log TAG
    public final String tag = "OrderHubSocket";

    // Socket
    public Socket mSocket;

    // true: kết nối đến server push bằng HTTP, false: HTTPS
    public boolean isHttp = false;

    /**
     * Set by AuthenticatedHandler and cleared on disconnect. ConnectHandler reads it to avoid a
     * second AuthentRequest.
     */
    public boolean isAuthenticated = false;

    public final String httpUrl = "http://push%s";
    public final String httpsUrl = "https://push%s";

    // Lắng nghe các event của server socket Push
    public Emitter.Listener eventHandler = DataChangedListener.INSTANCE;
    // Lắng nghe sự kiện Connect
    public Emitter.Listener connectHandler = new ConnectHandler(this);
    // Lắng nghe sự kiện ErrorConnection
    public Emitter.Listener errorHandler = new DisconnectHandler(this);

    public final boolean isAuthenticated() {
        return isAuthenticated;
    }

    /**
     * Lấy đường dẫn của server Push
     * @param isHttp true: HTTP, false: HTTPS
     * @return Đường dẫn
     */
    public final String getSocketUrl(boolean isHttp) {
        String url;
        String format = isHttp ? this.httpUrl : this.httpsUrl;
        String subDomain = AppCache.getInstance()
                .getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".orderhub.example");
        url = String.format(format, subDomain);
        return url;
    }

    /**
     * Kết nối đến server Push
     */
    public final void connect(boolean isHttp) {
        try {
            // Kept so DisconnectHandler knows whether to reconnect.
            this.isHttp = isHttp;

            // Each call builds a new socket and does not close the previous one here, so
            // disconnect must come first, as DisconnectHandler does.
            this.mSocket = IO.socket(this.getSocketUrl(isHttp));
            this.mSocket.on("connect", this.connectHandler);
            this.mSocket.on("connect_error", this.errorHandler);
            this.mSocket.on("connect_timeout", this.errorHandler);
            this.mSocket.on("disconnect", this.errorHandler);
            this.mSocket.on("ClientAuthenticated", new AuthenticatedHandler(this));
            // Mở kết nối socket
            this.mSocket.connect();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Ngắt kết nối
     */
    public final void disconnect() {
        try {
            // Cleared first, so the next connect authenticates again even if closing throws.
            this.isAuthenticated = false;
            // Đóng kết nối socket
            this.mSocket.disconnect();
            this.mSocket.off("connect", this.connectHandler);
            this.mSocket.off("connect_error", this.errorHandler);
            this.mSocket.off("connect_timeout", this.errorHandler);
            this.mSocket.off("disconnect", this.errorHandler);
            this.mSocket.off("ClientAuthenticated", this.eventHandler);
            this.mSocket.off("ClientDataChanged", this.eventHandler);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    // Ném lại ngoại lệ mà không cần khai báo throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable propagates unchanged. The return type
        // only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
