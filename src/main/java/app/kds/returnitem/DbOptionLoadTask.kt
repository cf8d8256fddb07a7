/*
 * Loads one branch's DB options through the presenter's model and passes them to the callback.
 */
package app.kds.returnitem

import vn.com.cyretro.qlnh.obnodex.model.DBOption

class DbOptionLoadTask(
    private val presenter: MainPresenter, private val branchId: String,
    private val callback: (List<DBOption>) -> Unit) {
    suspend fun run() {
        val dbOptions = presenter.model?.getDBOptionListByBranchID(branchId)
        // Falls back to an empty list when the model or its result is null.
        callback(dbOptions ?: arrayListOf())
    }
}
