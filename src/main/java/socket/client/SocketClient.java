package socket.client;

import f.c.b.J;
import f.c.b.b_2;
import f.c.c.a_2;

import app.util.AppCache;
import app.util.DeviceHelper;

/**
 * Class kết nối đến Push để nhận thông tin sự thay đổi dữ liệu
 */
public final class SocketClient {

    // Log TAG
    public final String tag = "OrderHubSocket";

    // Socket
    public J mSocket;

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
    public a_2.a_3 eventHandler = DataChangedListener.INSTANCE;
    // Lắng nghe sự kiện Connect
    public a_2.a_3 connectHandler = new ConnectHandler(this);
    // Lắng nghe sự kiện ErrorConnection
    public a_2.a_3 errorHandler = new DisconnectHandler(this);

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
        String subDomain = AppCache.Companion.instance()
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
            this.mSocket = b_2.a(this.getSocketUrl(isHttp));
            this.mSocket.b("connect", this.connectHandler);
            this.mSocket.b("connect_error", this.errorHandler);
            this.mSocket.b("connect_timeout", this.errorHandler);
            this.mSocket.b("disconnect", this.errorHandler);
            this.mSocket.b("ClientAuthenticated", new AuthenticatedHandler(this));
            // Mở kết nối socket
            this.mSocket.d();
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
            this.mSocket.f();
            this.mSocket.a("connect", this.connectHandler);
            this.mSocket.a("connect_error", this.errorHandler);
            this.mSocket.a("connect_timeout", this.errorHandler);
            this.mSocket.a("disconnect", this.errorHandler);
            this.mSocket.a("ClientAuthenticated", this.eventHandler);
            this.mSocket.a("ClientDataChanged", this.eventHandler);
        } catch (Exception ex) {
            DeviceHelper.Companion.logException(ex);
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
