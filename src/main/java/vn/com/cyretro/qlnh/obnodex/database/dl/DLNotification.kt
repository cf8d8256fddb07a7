/*
 * Reads, counts and deletes kitchen notifications through stored procedures on the IDAL, and
 * writes them through NotificationDB according to each item's editMode. Queries return null, 0 or
 * false when dal is null. saveAll wraps repeated save calls in one DatabaseManager transaction and
 * marks it successful only when every save returned true. getInstance hands out one lazily created
 * shared instance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import app.util.OrderDetailMapper
import database.update.DatabaseManager
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.NotificationDB
import vn.com.cyretro.qlnh.obnodex.database.entities.NotificationBase
import vn.com.cyretro.qlnh.obnodex.model.Notification

class DLNotification(private val dal: IDAL? = App.app.getDal()) {

    /**Lấy notification all theo screen nhà bếp
     */
    fun getAllByKitchenID(kitchenID: String, areaServiceID: String): List<Notification>? {
        return dal?.excuteDataTable("dbo.Proc_GetAllNotificationByKitchenID",listOf(kitchenID,areaServiceID),Notification::class.java)
    }

    /**Hàm lấy notification theo id
     */
    fun getNotificationByID(notificationID:String):Notification?{
        // A null dal or an empty result gives null; with several rows only the first is returned.
        val notifications = dal?.excuteDataTable("dbo.Proc_GetNotificationByNotificationID", listOf(notificationID),Notification::class.java)
        if(notifications!=null){
            val notification = notifications.firstOrNull()
            if(notification!=null){
                return notification
            }
        }
        return null
    }

    /**Hàm đếm số lượng notifcation theo screen nhà bếp
     */
    fun countByKitchenID(kitchenID: String, areaServiceID: String): Int {
        val result = dal?.excuteScalar("dbo.Proc_GetNumNotificationByKitchenID",
                listOf(kitchenID,areaServiceID), null)
        // A null dal or null scalar gives 0; a non-null result is cast to Int, so a value of
        // another type throws ClassCastException.
        return if (result != null) result as Int else 0
    }
    /**Xóa notification theo id
     */
    fun deleteByID(objectID: String): Boolean {
        // The && short-circuits, so with a null dal the procedure is not run and false is
        // returned.
        return dal!=null && dal.excuteNonQuery("dbo.Proc_DeleteNotificationByID", listOf(objectID),null)
    }
    /**Xóa Notification theo objectID, kitchenID và areaServiceID
     */
    fun deleteByObjectIDAndKitchenID(objectID:String, kitchenID: String, areaServiceID: String): Boolean {
        return dal!=null && dal.excuteNonQuery("dbo.Proc_DeleteNotificationByObjectIDAndKitchenID",listOf(objectID,kitchenID,areaServiceID),null)
    }
    /**Xóa notification theo type và thời gian bắt đầu bán hàng
     */
    fun deleteByTypeAndStartTime(notificationType:String,startTimeTrade:String):Boolean?{
        return dal!=null && dal.excuteNonQuery("dbo.Proc_DeleteNotificationByTypeAndStartTime",listOf(notificationType,startTimeTrade),null)
    }
    /**Xóa notification theo ID và type
     */
    fun deleteByIDWithoutType(objectID:String,type:Int):Boolean{
        return dal!=null && dal.excuteNonQuery("dbo.Proc_DeleteNotificationByIDWithoutType",listOf(objectID,type.toString()),null)
    }
    /**Hàm lưu notification
     */
    fun save(notification: Notification, isLocal: Boolean = false): Boolean {
        val notificationBase = NotificationBase()
        // The model's properties are copied onto a NotificationBase so the DAO receives its entity
        // type; editMode is read from that copy.
        OrderDetailMapper.copyProperties(notificationBase,notification)
        // isLocal chooses NotificationDB's plain insert, update or delete over the Sync ones; any
        // other editMode writes nothing and returns false.
        return when {
            notificationBase.editMode==EditMode.ADD.value -> if(isLocal) NotificationDB.getInstance().insert(notificationBase) else NotificationDB.getInstance().insertSync(notificationBase)
            notificationBase.editMode==EditMode.EDIT.value -> if(isLocal) NotificationDB.getInstance().update(notificationBase) else NotificationDB.getInstance().updateSync(notificationBase)
            notificationBase.editMode==EditMode.DELETE.value -> if(isLocal) NotificationDB.getInstance().delete(notificationBase) else NotificationDB.getInstance().deleteSync(notificationBase)
            else -> false
        }
    }
    /**Hàm lưu danh sách notification, dừng lại khi lưu một notification thất bại
     */
    fun saveAll(notificationList:List<Notification>, isLocal: Boolean = false): Boolean {
        var result = false
        if (!notificationList.isEmpty()) {
            DatabaseManager.getInstance().database.beginTransaction()
            try {
                notificationList.forEach {
                    result = save(it, isLocal)
                    // This return leaves saveAll itself from inside the inline forEach, skipping
                    // setTransactionSuccessful for the whole batch while finally still runs.
                    if (!result) {
                        return false
                    }
                }
                // Reached only when every save returned true; e.g. three items all saving true are
                // marked successful, while a false at the second stops before the third.
                if (result) {
                    DatabaseManager.getInstance().database.setTransactionSuccessful()
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed. The transaction is not marked successful,
                // and result is set to false.
                result = false
                DeviceHelper.logException(e)
            } finally {
                // Runs on every path, including the early return and the exception, so the
                // transaction begun above is always ended.
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }

        // An empty list opens no transaction and returns false.
        return result
    }

    /**Hàm kiểm tra món hủy đã tồn tại
     */
    fun existsCancelItemByRefDetailID(refDetailID: String, kitchenID: String, areaServiceID: String): Boolean{
        val listNoti = dal?.excuteDataTable("dbo.Proc_GetNotificationTypeCancelItemByRefDetailID", listOf(refDetailID, kitchenID, areaServiceID), NotificationBase::class.java)
        // Only existence matters: true when the procedure returns at least one row, false for no
        // rows or a null dal.
        val notificationBase = if(listNoti!=null) listNoti.firstOrNull() else null
        return notificationBase!=null
    }
    companion object {
        var cachedInstance: DLNotification? = null
        @JvmStatic
        @Keep
        fun getInstance(): DLNotification {
            // The instance is created on the first call and reused afterwards; cachedInstance is a
            // public var, so callers can also set it.
            if(cachedInstance==null){
                cachedInstance = DLNotification()
            }
            return cachedInstance as DLNotification
        }
    }

}
