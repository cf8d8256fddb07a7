/*
 * Plain mutable record for one server entry: a display name, an address, a port, an
 * offline-connection flag and an identifier. Each value is reachable as a public field or through
 * a getter/setter pair backed by that same field. Nothing is validated or defaulted, so the
 * strings start null and AllowConnectOffline starts false.
 */
package vn.com.cyretro.qlnh.obnodex.model;

public class ServerIP {

    public String ServerName;
    public String ServerAddress;
    /**
     * The port is kept as text, so no numeric parse or range check happens here.
     */
    public String ServerPort;
    public boolean AllowConnectOffline;
    public String ServerIdentifier;

    public String getServerAddress() {
        return ServerAddress;
    }

    public boolean isAllowConnectOffline() {
        return AllowConnectOffline;
    }

    public void setServerIdentifier(String serverIdentifier) {
        ServerIdentifier = serverIdentifier;
    }

    public String getServerIdentifier() {
        return ServerIdentifier;
    }

    public void setAllowConnectOffline(boolean allowConnectOffline) {
        AllowConnectOffline = allowConnectOffline;
    }

    public void setServerAddress(String serverAddress) {
        ServerAddress = serverAddress;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getServerPort() {
        return ServerPort;
    }

    public void setServerPort(String serverPort) {
        ServerPort = serverPort;
    }
}
