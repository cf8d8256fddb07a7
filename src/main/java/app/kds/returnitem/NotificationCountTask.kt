package app.kds.returnitem

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class NotificationCountTask(private val presenter: MainPresenter, private val callback: (Int) -> Unit) {

    /** Runs [run] in the presenter's scope on [context]; the Java presenter starts tasks this way. */

    fun start(context: CoroutineContext) = presenter.launch(context) { run() }


    suspend fun run() {
        val count = presenter.model?.getNotificationReceivedCount()
        // The callback is always invoked. A missing model or count reports 0.
        callback(count ?: 0)
    }
}
