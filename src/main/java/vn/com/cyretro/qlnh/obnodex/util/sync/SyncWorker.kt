package vn.com.cyretro.qlnh.obnodex.util.sync

import socket.client.SocketClient

/**
 * The online push channel: a socket to the push server, whose ClientDataChanged events start a
 * sync (socket.client.DataChangedListener). Once stopped it stays closed.
 */
class SyncWorker {
    private val socketClient = SocketClient()
    private var closed = false

    fun isClosed() = closed

    /**
     * isHttp: connect over HTTP, which also reconnects after an error, rather than HTTPS.
     */
    fun start(isHttp: Boolean) {
        if (socketClient.mSocket != null) socketClient.disconnect()
        socketClient.connect(isHttp)
    }

    fun stop() {
        closed = true
        if (socketClient.mSocket != null) socketClient.disconnect()
    }
}
