/*
 * Reads options from the local DBOption table through the DBOptionDB DAO and from stored
 * procedures on dal. getDateWithBranchStartTime takes the branch held in AppController's
 * dataMemoryStore and its StartTimeAsInt option. From these it builds a date at that branch's
 * start time on a given day.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.AppController
import app.util.DateFormats
import app.util.DeviceHelper
import app.format.DateUtilsKt
import app.format.StringParseKt
import libraries.sqlite.IDAL
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.DBOptionDB
import vn.com.cyretro.qlnh.obnodex.model.DBOption

class DLDBOption(val dal: IDAL? = App.app.getDal()) {

    companion object {
        private var currentInstance: DLDBOption? = null
        @Keep
        @JvmStatic
        fun getInstance(): DLDBOption {
            if (currentInstance == null) {
                currentInstance = DLDBOption()
            }
            return currentInstance as DLDBOption
        }
    }

    fun getResetVersion(): Int {
        val listDBOptions = DBOptionDB.getInstance().getAll("SELECT * FROM DBOption where OptionID = 'ResetVersion'")
        if (listDBOptions != null && listDBOptions.size > 0) {
            val item = listDBOptions[0]
            // toInt throws when optionValue is null, empty or not numeric, and -1 is returned only
            // when no ResetVersion row exists.
            return item.optionValue.orEmpty().toInt()
        }
        return -1
    }

    fun getStartDateTime(branchID: String): String? {
        return dal?.excuteScalar(
            "dbo.Proc_GetDateTimeStart",
            listOf(branchID),
            null
        ) as? String
    }

    fun getDateWithBranchStartTime(currentDate: Date): Date {
        // Starts as the current moment, which is returned when no branch or start time is found or
        // anything throws, so currentDate is never the fallback.
        var resultDate = Date()
        try {
            val branchSelected = AppController.getInstance().dataMemoryStore.branchSelected
            val branchID = branchSelected?.branchID
            if (!branchID.isNullOrEmpty()) {
                val startTimeString = getStartTimeAsInt(branchID)
                if (!startTimeString.isNullOrEmpty()) {//We have data
                    // The value is treated as minutes: 450 gives hour 7 and minutes 30, producing
                    // the yyyy-MM-dd part of currentDate followed by 7:30. Values under 10 are not
                    // zero-padded, so 425 gives 7:5.
                    var startTimeValue = startTimeString.toInt()
                    val hour = startTimeValue / 60
                    startTimeValue %= 60
                    val minutes = startTimeValue
                    val datetime = "${DateUtilsKt.formatDate(currentDate, "yyyy-MM-dd")} $hour:$minutes"
                    resultDate = StringParseKt.toDate(datetime, DateFormats.dateTime24Pattern)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        return resultDate
    }

    fun getStartTimeAsInt(branchID: String): String? {
        // Single quotes are doubled so the value cannot break out of the SQL literal
        val listDBOptions = DBOptionDB.getInstance()
            .getAll(String.format("SELECT * FROM DBOption where OptionID = 'StartTimeAsInt' AND BranchID = '%s'", branchID.replace("'", "''")))
        if (listDBOptions != null && listDBOptions.size > 0) {
            val item = listDBOptions[0]
            return item.optionValue
        }
        return null
    }

    fun getAllDBOptions(branchID: String): List<DBOption>? {
        return dal?.excuteDataTable(
            "dbo.Proc_GetAllDBOption",
            listOf(branchID),
            DBOption::class.java
        )
    }

}
