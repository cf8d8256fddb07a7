package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime

/**
 * getSyncGroups runs the procedure on every call, with no caching, and is null when dal is null.
 */
class DLLastSyncTime(private val dal: IDAL? = App.app.getDal()) {

    /**
     * Hàm lấy thông tin lần đồng bộ cuối cùng
     */
    fun getSyncGroups(): List<LastSyncTime>? =
        if (dal != null) dal.excuteDataTable("dbo.Proc_Sync_GetSyncGroup", null, LastSyncTime::class.java) else null

    /**
     * Cập nhật lại thời gian đồng bộ cho nhóm dữ liệu
     */
    fun updateLastSyncTime(key: String, value: String) {
        // Parameters are passed by position, value first and then key, so swapping these two lines
        // swaps the arguments. When dal is null nothing is updated.
        val arrParam = ArrayList<String>()
        arrParam.add(value)
        arrParam.add(key)
        dal?.excuteNonQuery("dbo.Proc_UpdateLastSyncTime", arrParam)

    }

    companion object {

        var cachedInstance: DLLastSyncTime? = null

        @Keep
        fun getInstance(): DLLastSyncTime {
            if (cachedInstance == null) {
                cachedInstance = DLLastSyncTime()
            }
            return cachedInstance as DLLastSyncTime
        }
    }

}
