package app.kds.returnitem

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import vn.com.cyretro.qlnh.obnodex.model.DBOption

class DbOptionLoadTask(
    private val presenter: MainPresenter, private val branchId: String,
    private val callback: (List<DBOption>) -> Unit) {

    /** Runs [run] in the presenter's scope on [context]; the Java presenter starts tasks this way. */

    fun start(context: CoroutineContext) = presenter.launch(context) { run() }


    suspend fun run() {
        val dbOptions = presenter.model?.getDBOptionListByBranchID(branchId)
        // The callback is always invoked, with an empty list when nothing loads.
        callback(dbOptions ?: arrayListOf())
    }
}
