/*
 * Reads and updates order-detail data by calling named stored procedures through an IDAL supplied
 * at construction, which defaults to the application's DAL. Every call goes through the nullable
 * dal. When it is absent, the list and object queries return null, the status queries return 0 and
 * the writes return false. hideOrderDetails runs repeated hideOrderDetail calls inside a
 * transaction on the DatabaseManager database. getInstance hands out one lazily created shared
 * instance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep

import database.update.DatabaseManager
import app.util.DeviceHelper

import libraries.sqlite.IDAL

import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.ReturnItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.SendKitchenWrapper

class DLOrderDetail constructor(val dal: IDAL? = App.app.getDal()) {

    fun getKitchenListByOrderDetailID(orderDetailID: String): List<SendKitchenWrapper>? {
        return dal?.excuteDataTable("dbo.Proc_GetKitchenListByOrderDetailID", listOf(orderDetailID), SendKitchenWrapper::class.java)
    }

    fun getReturnItemsByOrderDetailID(orderDetailID: String): List<ReturnItemWrapper>? {
        return dal?.excuteDataTable("dbo.Proc_GetKitchenListByOrderDetailIDForReturnItem", listOf(orderDetailID), ReturnItemWrapper::class.java)
    }

    fun getOrderDetailByID(orderDetailID: String): OrderDetailBase? {
        val orderList = dal?.excuteDataTable("dbo.Proc_GetOrderDetailByOrderDetailID", listOf(orderDetailID), OrderDetailBase::class.java)
        // Keeps only the first row, so the result is null when dal is absent or the procedure
        // returns no rows.
        return orderList?.firstOrNull()
    }

    fun getOrderDetailsByOrderID(orderID: String): List<OrderDetailItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetOrderDetailByOrderID", listOf(orderID), OrderDetailItem::class.java)
    }

    fun getOrderDetailListByOrderID(orderID: String): List<OrderDetailItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetOrderDetailListByOrderID", listOf(orderID), OrderDetailItem::class.java)
    }

    fun getOrderStatus(orderDetailID: String): Int {
        // The scalar is cast with as?, so a null dal, a null result or a non-Int value all come
        // back as 0.
        return dal?.excuteScalar("dbo.Proc_GetOrderStatusOfOrderDetail", listOf(orderDetailID), null) as? Int ?: 0
    }

    fun hideOrderDetail(orderDetailID: String): Boolean {
        val params = listOf("1", orderDetailID)
        dal ?: return false

        return dal.excuteNonQuery("dbo.Proc_HideOrderDetail", params)
    }

    fun getBookingStatus(bookingDetailID: String): Int {
        return dal?.excuteScalar("dbo.Proc_GetBookingStatusOfBookingDetail", listOf(bookingDetailID), null) as? Int ?: 0
    }

    fun hasNoUnservedChildren(parentID: String, childIgnoreList: String): Boolean {
        // The ignore list is sent before the parent ID. The default is -1 rather than 0, so a
        // missing dal or a non-Int scalar counts as having unserved children and returns false.
        // Only an exact count of 0 returns true.
        val unservedCount = dal?.excuteScalar("dbo.Proc_GetCountChildOrderDetailMaterialNotServe", listOf(childIgnoreList, parentID), null) as? Int ?: -1
        return unservedCount == 0
    }

    fun updateSendKitchenBarDate(date: String, orderID: String): Boolean {
        return dal?.excuteNonQuery("dbo.UpdateSendKitchenBarDateByDate", listOf(date, orderID)) ?: false
    }

    fun getSendKitchenForMoveItem(itemID: String, areaServiceID: String): List<SendKitchenWrapper>? {
        return dal?.excuteDataTable("dbo.Proc_GetSendKitchenForMoveItemNotification", listOf(itemID, areaServiceID), SendKitchenWrapper::class.java)
    }

    /**
     * Hides all order details in one transaction. Returns false when hiding an item fails;
     * an exception is logged and also yields false.
     */
    fun hideOrderDetails(orderDetailList: List<OrderDetailItem>): Boolean {
        if (orderDetailList.isEmpty()) {
            // An empty list returns before any transaction is opened.
            return true
        }
        var result = true
        try {
            DatabaseManager.getInstance().database.beginTransaction()
            for (item in orderDetailList) {
                // A null orderDetailID is sent as an empty string rather than skipped.
                result = hideOrderDetail(item.orderDetailID.orEmpty())
                if (result == false) {
                    // Returning here skips setTransactionSuccessful. The finally block still ends
                    // the transaction, so it closes without being marked successful.
                    return false
                }
            }
            if (result) {
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
        } catch (ex: Exception) {
            result = false
            DeviceHelper.logException(ex)
        } finally {
            DatabaseManager.getInstance().database.endTransaction()
        }
        return result
    }

    companion object {
        private var instance: DLOrderDetail? = null

        @Keep
        fun getInstance(): DLOrderDetail {
            if (instance == null) {
                instance = DLOrderDetail()
            }
            return instance as DLOrderDetail
        }
    }
}
