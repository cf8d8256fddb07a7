package vn.com.cyretro.qlnh.obnodex.common

import app.kitchen.dispatch.NotificationTextFormatter
import vn.com.cyretro.qlnh.obnodex.model.Notification

/**
 * Holds, in arrival order, the notifications the main screen has received, titled as the bell
 * list titles them (sync leaves the title empty), so their pop-ups show it.
 */
class NotificationQueue {
    val notifications = mutableListOf<Notification>()

    fun addNotifications(list: List<Notification>) {
        NotificationTextFormatter().updateNotificationTitles(list)
        notifications.addAll(list)
    }
}
