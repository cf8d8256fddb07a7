/*
 * Reads and writes AutoID rows through the AutoIDDB DAO: insertAutoId stores one entity through
 * insertSync, and getAutoIdByBranchAndDevice builds a raw SQL filter and returns the first match
 * or null.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.AutoIDDB
import vn.com.cyretro.qlnh.obnodex.database.entities.AutoIDBase

class DLAutoID(val dal: IDAL? = App.app.getDal()) {

    companion object {
        private var currentInstance: DLAutoID? = null
        @Keep
        @JvmStatic
        fun getInstance(): DLAutoID {
            if (currentInstance == null) {
                currentInstance = DLAutoID()
            }
            return currentInstance as DLAutoID
        }
    }

    fun insertAutoId(autoIDBase: AutoIDBase): Boolean {
        return AutoIDDB.getInstance().insertSync(autoIDBase)
    }

    fun getAutoIdByBranchAndDevice(branchID: String?, lastDeviceID: String?): AutoIDBase? {
        // Single quotes are doubled so the values cannot break out of the SQL literals
        val sql = "SELECT * FROM [AutoID] WHERE BranchID = '${branchID?.replace("'", "''")}' AND LastDeviceID = '${lastDeviceID?.replace("'", "''")}' AND RefType = 550"

        val listAutoId = AutoIDDB.getInstance().getAll(sql)
        if (!listAutoId.isNullOrEmpty()) return listAutoId[0]
        return null
    }
}
