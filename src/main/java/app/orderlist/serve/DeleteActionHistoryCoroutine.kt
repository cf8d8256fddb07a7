package app.orderlist.serve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.database.dl.DLActionHistory
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory

/**
 * Chạy thao tác của DLActionHistory trên danh sách đã cho và trả về kết quả.
 */
suspend fun deleteActionHistoryCoroutine(list: List<ActionHistory>): Boolean = withContext(Dispatchers.IO) {
    DLActionHistory.getInstance().insertAll(list)
}
