/*
 * Passes the model's unsynced-data count to the callback, or zero when there is no model.
 */
package app.kds.returnitem

class DataNotSyncCountTask(private val presenter: MainPresenter, private val callback: (Int) -> Unit) {
    suspend fun run() {
        val count = presenter.model?.getDataNotSyncCount()
        callback(count ?: 0)
    }
}
