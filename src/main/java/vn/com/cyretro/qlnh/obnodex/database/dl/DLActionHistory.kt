/*
 * Copies ActionHistory models into ActionHistoryBase rows and inserts them in one DatabaseManager
 * transaction through the ActionHistoryDB DAO. Reads and deletes go through stored procedures on
 * dal instead, so they yield null or false when dal is null.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.util.DeviceHelper
import app.util.OrderDetailMapper
import database.update.DatabaseManager
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.ActionHistoryDB
import vn.com.cyretro.qlnh.obnodex.database.entities.ActionHistoryBase
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory

class DLActionHistory(val dal: IDAL? = App.app.getDal()) {

    companion object {
        /**
         * Holds the instance built by the first getInstance call, which keeps whatever
         * App.app.getDal() returned at that moment.
         */
        private var currentInstance: DLActionHistory? = null
        @Keep
        @JvmStatic
        fun getInstance(): DLActionHistory {
            if (currentInstance == null) {
                currentInstance = DLActionHistory()
            }
            return currentInstance as DLActionHistory
        }
    }

    fun insertAll(listActionHistory: List<ActionHistory>): Boolean {
        var result = true
        if (listActionHistory.isNotEmpty()) {
            DatabaseManager.getInstance().database.beginTransaction()
            try {
                for (item in listActionHistory) {
                    val actionHistoryBase = ActionHistoryBase()
                    OrderDetailMapper.copyProperties(actionHistoryBase, item)
                    result = ActionHistoryDB.getInstance().insert(actionHistoryBase)
                    // Returning from inside try still runs the finally block, so the transaction
                    // is ended without setTransactionSuccessful having been called.
                    if (!result) {
                        // Dừng ngay lập tức nếu có lỗi
                        return false
                    }
                }

                //set successful
                if (result) {
                    DatabaseManager.getInstance().database.setTransactionSuccessful()
                }

            } catch (e: Exception) {
                DeviceHelper.logException(e)
                // An exception from mapping or from any DAO insert is logged, and the method
                // returns false after the transaction is ended.
                result = false
            } finally {
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }
        // An empty list skips the transaction entirely and returns true.
        return result
    }

    /**
     * The procedure receives date first, then kitchenID and areaServiceID, which is not the order
     * of this method's own arguments.
     */
    fun getActionHistoryFromDate(kitchenID: String, areaServiceID: String, date: String): List<ActionHistory>? {
        return dal?.excuteDataTable(
            "dbo.Proc_GetActionHistoryFromDate",
            listOf(date, kitchenID, areaServiceID),
            ActionHistory::class.java
        )
    }


    fun deleteActionHistoryByStartTime(startTimeTrade: String): Boolean? {
        return dal?.excuteNonQuery(
            "dbo.Proc_DeleteActionHistoryByStartTime",
            listOf(startTimeTrade), null
        ) ?: false
    }
}
