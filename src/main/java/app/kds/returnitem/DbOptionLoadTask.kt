package app.kds.returnitem

class DbOptionLoadTask(
    private val presenter: MainPresenter, private val branchId: String,
    private val callback: (Any) -> Unit) {

    suspend fun run() {
        val dbOptions = presenter.model?.getDBOptionListByBranchID(branchId)
        // The callback is always invoked, with an empty list when nothing loads.
        callback(dbOptions ?: arrayListOf<Any>())
    }
}
