package vn.com.cyretro.qlnh.obnodex.common

import vn.com.cyretro.qlnh.obnodex.model.Notification

/**
 * Holds, in arrival order, the notifications the main screen has received.
 */
class NotificationQueue {
    val notifications = mutableListOf<Notification>()

    fun addNotifications(list: List<Notification>) {
        notifications.addAll(list)
    }
}
