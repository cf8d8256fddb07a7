package vn.com.cyretro.qlnh.obnodex.common

import app.kitchen.dispatch.NotificationTextFormatter
import vn.com.cyretro.qlnh.obnodex.model.Notification

/**
 * Titles the notifications the main screen receives as the bell list titles them (sync leaves the
 * title empty), so their pop-ups show it.
 */
class NotificationQueue {
    fun addNotifications(list: List<Notification>) {
        NotificationTextFormatter().updateNotificationTitles(list)
    }
}
