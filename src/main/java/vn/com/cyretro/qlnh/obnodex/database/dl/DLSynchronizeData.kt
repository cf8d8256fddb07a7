/*
 * Wraps the synchronization stored procedures behind one lazily created shared instance. Most
 * methods pass a procedure name and an empty or null parameter list to the data-access object.
 * They turn the result into a count, a row list, a joined name string or a success flag. A null
 * data-access object gives 0, null or false instead of an error.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.SynchronizeDataDB
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData
import app.util.DeviceHelper

class DLSynchronizeData(val dal: IDAL? = App.app.getDal()) {

    companion object {
        private var sharedInstance: DLSynchronizeData? = null
        @JvmStatic
        @Keep
        fun getInstance(): DLSynchronizeData {
            // Created on the first getInstance call and reused afterwards, so every caller shares
            // the data-access object captured at that moment.
            if (sharedInstance == null) {
                sharedInstance = DLSynchronizeData()
            }
            return sharedInstance as DLSynchronizeData
        }
    }
    fun countSynchronizeData(): Int {
        try {
            val params = emptyList<String>()
            val lstData = dal?.excuteDataTable("dbo.Proc_GetSynchronizeData", params, SynchronizeData::class.java)
            // Counts by loading every row of the result, and a null result, including one caused
            // by a null dal, counts as 0.
            return if (lstData != null && lstData.size > 0) lstData.size else 0
        } catch (ex: Exception){
            DeviceHelper.logException(ex)
        }
        return  0
    }

    fun getSyncDataCount(): Int {
        // A null scalar or a null dal falls back to 0.
        return dal?.excuteScalar("dbo.Proc_GetSyncDataCount",null,null) as Int? ?: 0
    }

    fun getForceSyncTableNames(): String? {
        val params: List<String> = emptyList()
        try {
            val ls = dal?.excuteDataTable("dbo.Proc_GetForceSynchronizeTable", params, SynchronizeData::class.java)
            // No rows give null rather than an empty string, and a null table name becomes an
            // empty segment, e.g. names A, null and B give "A;;B".
            return if (!ls.isNullOrEmpty()) {
                ls?.joinToString(";") { it.tableName.orEmpty() }
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Same procedure as getForceSyncTableNames, but the rows come back as they are and exceptions
     * reach the caller.
     */
    fun getForceSynchronizeData(): List<SynchronizeData>? {
        val params = ArrayList<String>()
        return dal?.excuteDataTable("dbo.Proc_GetForceSynchronizeTable", params, SynchronizeData::class.java)
    }

    fun getSynchronizeData(): List<SynchronizeData>? {
        val params = ArrayList<String>()
        return dal?.excuteDataTable("dbo.Proc_GetSynchronizeData", params, SynchronizeData::class.java)
    }

    fun resetLastSyncTime(): Boolean {
        // A null dal reports false.
        return dal?.excuteNonQuery("dbo.ResetLastSyncTime", null) ?: false
    }

    fun deleteSynchronizeData(lisSynchronizeData: List<SynchronizeData>): Boolean {
        // An empty list counts as success without touching the database; otherwise the deletion is
        // handed to SynchronizeDataDB.
        if (lisSynchronizeData.isNotEmpty())
            return SynchronizeDataDB.getInstance().deleteByID(lisSynchronizeData)
        else return true
    }
}
