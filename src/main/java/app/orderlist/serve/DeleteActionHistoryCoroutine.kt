package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.database.dl.DLActionHistory

/**
 * Chạy thao tác của DLActionHistory trên danh sách đã cho và trả về kết quả.
 */
suspend fun deleteActionHistoryCoroutine(list: MutableList<DLActionHistory>) =
    DLActionHistory.getInstance().insertAll(list)
