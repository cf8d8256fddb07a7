package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import app.util.OrderDetailMapper
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.DateTimeSendKitchenBarReferenceDB
import vn.com.cyretro.qlnh.obnodex.database.entities.DateTimeSendKitchenBarReferenceBase
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference
import database.update.DatabaseManager

/**
 * dal defaults to the application's shared IDAL and may be null; findByOrderID then returns null.
 */
class DLDateTimeSendKitchenBarReference(private val dal: IDAL? = App.app.getDal()) {


    /**
     * hàm thực hiện lấy thời gian gửi đến bếp/ bar theo orderID
     */
    fun findByOrderID(orderID: String, kitchenID: String, areaService: String): DateTimeSendKitchenBarReference? {
        // Parameters are passed by position in the order orderID, kitchenID, areaService. Only the
        // first row is used. The result is null when dal is null or nothing matches.
        val listDateTimeSendKitchenBar = dal?.excuteDataTable("dbo.Proc_GetDateTimeSendKitchenBarRefByOrderID", listOf(orderID, kitchenID, areaService), DateTimeSendKitchenBarReference::class.java)
        if (listDateTimeSendKitchenBar != null && !listDateTimeSendKitchenBar.isEmpty())
            return listDateTimeSendKitchenBar[0]
        return null
    }

    /**
     * hàm lưu DateTimeSendKitchenBarReference theo editMode
     */
    fun save(itemSendKitchenBar: DateTimeSendKitchenBarReference): Boolean {
        val dateTimeKitchenBarBase = DateTimeSendKitchenBarReferenceBase()
        // The model is copied into the entity type, and its editMode decides which write runs
        // below.
        OrderDetailMapper.copyProperties(dateTimeKitchenBarBase, itemSendKitchenBar)

        // An editMode other than ADD, EDIT or DELETE writes nothing and returns false.
        return when {
            dateTimeKitchenBarBase.editMode == EditMode.ADD.value -> DateTimeSendKitchenBarReferenceDB.getInstance().insertSync(dateTimeKitchenBarBase)
            dateTimeKitchenBarBase.editMode == EditMode.EDIT.value -> DateTimeSendKitchenBarReferenceDB.getInstance().updateSync(dateTimeKitchenBarBase)
            dateTimeKitchenBarBase.editMode == EditMode.DELETE.value -> DateTimeSendKitchenBarReferenceDB.getInstance().deleteSync(dateTimeKitchenBarBase)
            else -> false
        }

    }

    /**
     * hàm lưu tất cả list dateTimeSendKitchenBarReference
     */
    fun saveAll(dateTimeSendKitchenBarList: List<DateTimeSendKitchenBarReference>): Boolean {
        // This is overwritten for each item, so the method returns only the last item's save
        // result, or false after an exception. Earlier false results neither stop the loop nor
        // prevent the commit. An empty list returns false without opening a transaction.
        var resultSave = false
        if (!dateTimeSendKitchenBarList.isEmpty()) {
            DatabaseManager.getInstance().database.beginTransaction()
            try {
                dateTimeSendKitchenBarList.forEach {
                    resultSave = save(it)
                }
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            } catch (exception: Exception) {
                resultSave = false
                DeviceHelper.logException(exception)
            } finally {
                // This runs on every path, so the transaction is always closed. After an exception
                // it ends without being marked successful.
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }

        return resultSave
    }

    companion object {

        var cachedInstance: DLDateTimeSendKitchenBarReference? = null

        @JvmStatic
        @Keep
        fun getInstance(): DLDateTimeSendKitchenBarReference {
            // The instance is created lazily on the first call, with no locking, and the dal
            // captured then is kept for every later call.
            if (cachedInstance == null) {
                cachedInstance = DLDateTimeSendKitchenBarReference()
            }
            return cachedInstance as DLDateTimeSendKitchenBarReference
        }
    }
}
