package vn.com.cyretro.qlnh.obnodex.util.hub

import app.realtime.ConnectionManager
import microsoft.aspnet.signalr.client.hubs.HubConnection

/**
 * The hub connection to the LAN server, on app.realtime.ConnectionManager: its pushes start a sync
 * through the event bus, and the listener runs after each (re)connect, to catch up on changes made
 * while the connection was down. Kitchen reminders pushed by the hub go to the remind listener.
 */
class HubConnectionManager private constructor(url: String, hubName: String, listener: () -> Unit, remindKitchen: HubConnection.IRemindKitchenListener) {
    private val manager = ConnectionManager(url, hubName, Runnable(listener), remindKitchen)

    fun connect() = manager.start()

    fun disconnect() = manager.stop()

    class Builder {
        private var url = ""
        private var hubName = ""
        private var listener: () -> Unit = {}
        private var remindKitchen = HubConnection.IRemindKitchenListener {}

        fun setUrl(url: String) = apply { this.url = url }

        fun setHubName(hubName: String) = apply { this.hubName = hubName }

        fun setListener(listener: () -> Unit) = apply { this.listener = listener }

        fun setRemindKitchenListener(remindKitchen: HubConnection.IRemindKitchenListener) = apply { this.remindKitchen = remindKitchen }

        fun build() = HubConnectionManager(url, hubName, listener, remindKitchen)
    }
}
