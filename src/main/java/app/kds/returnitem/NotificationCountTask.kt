/*
 * Passes the model's received-notification count to the callback, or zero when there is no model.
 */
package app.kds.returnitem

class NotificationCountTask(private val presenter: MainPresenter, private val callback: (Int) -> Unit) {
    suspend fun run() {
        val count = presenter.model?.getNotificationReceivedCount()
        callback(count ?: 0)
    }
}
