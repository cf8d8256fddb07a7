/*
 * Wraps stored-procedure calls made through an IDAL in typed Kotlin methods for orders, bookings,
 * order details and inventory totals. Each method passes its arguments as a positional string list
 * and maps the returned rows to a model class, with booleans sent as the strings "1" and "0".
 * Reads and the two update procedures go through dataAccess. saveOrderDetails instead writes
 * through OrderDetailDB inside a transaction opened on DatabaseManager's database, so it does not
 * use dataAccess at all. Callers can share one instance obtained from getInstance.
 */
package app.database.dl.inventory

import app.format.CollectionUtilsKt
import app.kitchen.enums.EditMode
import app.kitchen.enums.SendStatus
import app.util.DeviceHelper
import app.util.OrderDetailMapper
import libraries.sqlite.IDAL
import database.update.DatabaseManager
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDetailDB
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.SendKitchenWrapper
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

/**
 * dataAccess defaults to App.app.getDal(), read once when the object is built. Every query returns
 * null when it is null.
 */
class OrderDataLayer(private val dataAccess: IDAL? = App.app.getDal()){
    companion object {
        /**
         * Shared cached instance; it stays null until getInstance is first called.
         */
        private var instance: OrderDataLayer? = null

        /**
         * Builds the instance on the first call with the default dataAccess, so it keeps whatever
         * App.app.getDal() returned at that moment; every later call returns that same object.
         */
        fun getInstance(): OrderDataLayer {
            if (instance == null)
                instance = OrderDataLayer()
            return instance as OrderDataLayer
        }
    }

    fun getBookingListByKitchen(kitchenID: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingListByKitchen", listOf(kitchenID), OrderItem::class.java)
    }

    /**
     * The list order differs from the parameter order: the procedure receives kitchenID,
     * fromDateGetData, areaServiceID, then the take-away flag, so keep the list positions when
     * changing the signature.
     */
    fun getOrderListFromDateByKitchenAndAreaService(kitchenID: String, areaServiceID: String, fromDateGetData: String, isTakeAway: Boolean): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderListFromDateByKitchenAndAreaService", listOf(kitchenID, fromDateGetData, areaServiceID, if (isTakeAway) "1" else "0"), OrderItem::class.java)
    }

    fun getOrderListByKitchenAndAreaService(kitchenID: String, areaServiceID: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderListByKitchenAndAreaService", listOf(kitchenID, areaServiceID), OrderItem::class.java)
    }

    fun getOrderDetailListFromDateByKitchen(kitchenID: String, fromDateGetData: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderDetailListFromDateByKitchen", listOf(kitchenID, fromDateGetData), OrderItem::class.java)
    }

    fun getOrderById(orderID: String): OrderBase? {
        // Null when dataAccess or the table is null, or no order matches.
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderByOrderId", listOf(orderID), OrderBase::class.java)?.firstOrNull()
    }

    /**
     * Uses the same procedure as getOrderById but maps rows to OrderItem instead of OrderBase,
     * returning the first row or null.
     */
    fun getOrderItemById(orderID: String): OrderItem? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderByOrderId", listOf(orderID), OrderItem::class.java)?.firstOrNull()
    }

    fun getOrderDetailByOrderDetailId(orderDetailId: String?): OrderDetailItem? {
        // Returns the row at index 0 of the mapped table, or null when dataAccess or the table is
        // null.
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderDetailByOrderDetailID", listOf(orderDetailId), OrderDetailItem::class.java)?.get(0)
    }

    /**
     * arrOrderID goes to the procedure as one string, so the caller must join several ids into the
     * form the procedure parses.
     */
    fun getAllOrdersByIdList(arrOrderID: String): List<OrderBase>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetAllOrderByOrderIDList", listOf(arrOrderID), OrderBase::class.java)
    }

    fun getOrderListByKitchen(kitchenID: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderListByKitchen", listOf(kitchenID), OrderItem::class.java)
    }

    fun getReturnOrderListFromDate(fromDateGetData: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetReturnOrderListFromDate", listOf(fromDateGetData), OrderItem::class.java)
    }

    /**
     * Cập nhật thông tin đã phục vụ cho chi tiết hóa đơn theo OrderID
     */
    fun updateOrderDetailServed(orderID: String): Boolean {
        // The elvis turns a null dataAccess into false; otherwise the result is whatever
        // excuteNonQuery reports, with no mapping class passed.
        return dataAccess?.excuteNonQuery("dbo.UpdateOrderDetailServedByOrderID", listOf(orderID), null) ?: false
    }

    fun getBookingListByKitchenAndAreaService(kitchenID: String, areaServiceID: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingListByKitchenAndAreaService", listOf(kitchenID, areaServiceID), OrderItem::class.java)
    }

    fun getOrderDetailListForKitchenManager(isTakeAway: Boolean, strJoinOrderID: String): List<OrderDetailItem>? {
        // The first argument is always the literal "1", followed by the take-away flag and the
        // joined order id string; the detail-list queries below also start with this "1".
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderDetailListForKitchenManager", listOf("1", if (isTakeAway) "1" else "0", strJoinOrderID), OrderDetailItem::class.java)
    }

    fun getBookingListByKitchenManager(kitchenID: String): List<OrderItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingListByKitchenManager", listOf(kitchenID), OrderItem::class.java)
    }

    fun getKitchenListByOrderId(orderID: String): List<SendKitchenWrapper>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetKitchenListByOrderID", listOf(orderID), SendKitchenWrapper::class.java)
    }

    fun getLastSendKitchenBarDateForKitchenManager(refID: String): String? {
        // The single value from excuteScalar is turned into text with toString; a null dataAccess
        // or a null scalar gives null.
        return dataAccess?.excuteScalar("dbo.Proc_GetLastSendKitchenBarDateForKitchenManagerByRefID", listOf(refID), null)?.toString()
    }

    fun getBookingDetailListForKitchenManager(isTakeAway: Boolean, strJoinBookingID: String): List<OrderDetailItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingDetailListForKitchenManager", listOf("1", if (isTakeAway) "1" else "0", strJoinBookingID), OrderDetailItem::class.java)
    }

    fun getOrderDetailListByKitchen(kitchenID: String, isTakeAway: Boolean, strJoinOrderID: String): List<OrderDetailItem>? {
        // Positions are the constant "1", kitchenID, the take-away flag, then the joined ids.
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderDetailListByKitchen", listOf("1", kitchenID, if (isTakeAway) "1" else "0", strJoinOrderID), OrderDetailItem::class.java)
    }

    fun getOrderListByKitchenManager(kitchenID: String, isGetProcess: Boolean, fromDateGetData: String): List<OrderItem>? {
        // isGetProcess becomes "1" or "0" in second position, between kitchenID and the date.
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderListByKitchenManager", listOf(kitchenID, if (isGetProcess) "1" else "0", fromDateGetData), OrderItem::class.java)
    }

    fun getBookingDetailListByKitchen(kitchenID: String, isTakeAway: Boolean, strJoinBookingID: String): List<OrderDetailItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingDetailListByKitchen", listOf("1", kitchenID, if (isTakeAway) "1" else "0", strJoinBookingID), OrderDetailItem::class.java)
    }

    fun getOrderDetailListByKitchenAndAreaService(kitchenID: String, isTakeAway: Boolean, areaServiceID: String, strJoinOrderID: String): List<OrderDetailItem>? {
        // After the leading constant "1", the five values follow the signature's own order:
        // kitchenID, flag, areaServiceID, joined ids.
        return dataAccess?.excuteDataTable("dbo.Proc_GetOrderDetailListByKitchenAndAreaService", listOf("1", kitchenID, if (isTakeAway) "1" else "0", areaServiceID, strJoinOrderID), OrderDetailItem::class.java)
    }

    fun getInventoryMaterialDetailByIdFromDate(inventoryMaterialID: String?, toDateString: String): List<TotalInventoryItemDetail>? {
        // inventoryMaterialID may be null and is placed in the list as it is.
        return dataAccess?.excuteDataTable("dbo.Proc_GetInventoryMaterialDetailByIDFromDate", listOf(inventoryMaterialID, toDateString), TotalInventoryItemDetail::class.java)
    }

    fun getBookingDetailListByKitchenAndAreaService(kitchenID: String, isTakeAway: Boolean, areaServiceID: String, strJoinBookingID: String): List<OrderDetailItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingDetailListByKitchenAndAreaService", listOf("1", kitchenID, if (isTakeAway) "1" else "0", areaServiceID, strJoinBookingID), OrderDetailItem::class.java)
    }

    fun getLastSendKitchenBarDateByOrderId(kitchenID: String, areaServiceID: String, orderID: String): String? {
        return dataAccess?.excuteScalar("dbo.Proc_GetLastSendKitchenBarDateByOrderID", listOf(kitchenID, areaServiceID, orderID), null)?.toString()
    }

    fun isOrderVisible(kitchenID: String, areaServiceID: String?, orderID: String): Boolean {
        // Negates isNullOrEmpty, so the result is true only when the procedure returns at least
        // one row; a null dataAccess makes the whole chain null and yields false. A null
        // areaServiceID is passed through orDefault with the fixed literal before the call.
        return !dataAccess?.excuteDataTable("dbo.Proc_GetOrderToCheckVisibleByOrderID", listOf(kitchenID, CollectionUtilsKt.orDefault(areaServiceID, "00000000-0000-0000-0000-000000000000"), orderID), OrderBase::class.java).isNullOrEmpty()
    }

    /**
     * Phương thức lưu chi tiết hóa đơn
     */
    fun saveOrderDetails(itemDetailServeList: List<OrderDetailItem>, longTransaction: Boolean = true): Boolean {
        val listOrderDetail = mutableListOf<OrderDetailBase>()
        // An empty input returns true before any transaction is opened, so nothing is begun or
        // ended.
        if (itemDetailServeList.isEmpty()) return true
        // The transaction is on DatabaseManager's database, not on dataAccess; it is opened before
        // the try so that the finally block always has one to end.
        DatabaseManager.getInstance().database.beginTransaction()
        // Starts true, so a list whose items all carry an editMode other than ADD, EDIT or DELETE
        // still counts as a success, with no writes made.
        var success = true
        try {
            // cập nhật dữ liệu vào bàn
            for (itemDetailServe in itemDetailServeList) {
                val orderDetailServe = OrderDetailBase()
                // Each OrderDetailItem is copied into a fresh OrderDetailBase, the type that
                // OrderDetailDB writes.
                OrderDetailMapper.copyProperties(orderDetailServe, itemDetailServe)
                listOrderDetail.add(orderDetailServe)
                // nếu là thêm mới
                if (orderDetailServe.editMode == EditMode.ADD.value) {
                    // longTransaction picks insert when true and insertSync when false; the same
                    // flag picks between update and updateSync, and between delete and deleteSync,
                    // below.
                    success = if (longTransaction) OrderDetailDB.getInstance().insert(orderDetailServe) else OrderDetailDB.getInstance().insertSync(orderDetailServe)
                    // The first failed write stops the loop, so later items are not attempted.
                    // Example: with items ADD (succeeds), EDIT (fails), DELETE, the loop stops at
                    // the second item, the transaction is not marked successful, and the method
                    // returns false.
                    if (!success) break
                }
                // nếu chỉ là cập nhật
                else if (orderDetailServe.editMode == EditMode.EDIT.value) {
                    success = if (longTransaction) OrderDetailDB.getInstance().update(orderDetailServe) else OrderDetailDB.getInstance().updateSync(orderDetailServe)
                    if (!success) break
                }
                // nếu xóa bỏ
                else if (orderDetailServe.editMode == EditMode.DELETE.value) {
                    success = if (longTransaction) OrderDetailDB.getInstance().delete(orderDetailServe) else OrderDetailDB.getInstance().deleteSync(orderDetailServe)
                    if (!success) break
                }
            }
            // The transaction is marked successful only when no write reported failure.
            if (success) DatabaseManager.getInstance().database.setTransactionSuccessful()
        } catch (ex: Exception) {
            // Any exception from copying or writing is logged and reported as false instead of
            // being rethrown.
            success = false
            DeviceHelper.logException(ex)
        } finally {
            // Runs on every path after beginTransaction, including failed writes and exceptions,
            // so the transaction is always ended; whether the writes are kept depends on the
            // earlier setTransactionSuccessful call.
            DatabaseManager.getInstance().endTransactionAndNotify()
        }
        return success
    }

    fun getInventoryDetailByIdForKitchenManagerFromDate(inventoryMaterialID: String?, toDateString: String, isTakeAway: Boolean): List<TotalInventoryItemDetail>? {
        // toDateString comes first here, ahead of inventoryMaterialID, which is the reverse of the
        // signature.
        return dataAccess?.excuteDataTable("dbo.Proc_GetInventoryDetailByIDForKitchenManagerFromDate", listOf(toDateString, inventoryMaterialID, if (isTakeAway) "1" else "0"), TotalInventoryItemDetail::class.java)
    }

    fun getInventoryDetailByIdFromDate(inventoryMaterialID: String?, kitchenID: String, toDateString: String, isTakeAway: Boolean): List<TotalInventoryItemDetail>? {
        // Positions are kitchenID, toDateString, inventoryMaterialID, then the take-away flag.
        return dataAccess?.excuteDataTable("dbo.Proc_GetInventoryDetailByIDFromDate", listOf(kitchenID, toDateString, inventoryMaterialID, if (isTakeAway) "1" else "0"), TotalInventoryItemDetail::class.java)
    }

    fun getChildInventoryMaterialDetailByParentId(parentID: String?, kitchenID: String): List<TotalInventoryItemDetail>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetChildInventoryMaterialDetailByParentID", listOf(parentID, kitchenID), TotalInventoryItemDetail::class.java)
    }

    fun getPaidOrdersNotInDts(): List<OrderBase>? {
        // The procedure takes no arguments, so an empty list is passed.
        return dataAccess?.excuteDataTable("dbo.GetOrderPaidNotInDTSKB", emptyList(), OrderBase::class.java)
    }

    fun getAllInventoryProcessingExPayedByAreaServiceId(kitchenID: String, date: String, areaServiceID: String, isTakeAway: Boolean): List<TotalInventoryItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetAllInventoryProcessingExPayedByAreaServiceID", listOf(kitchenID, date, areaServiceID, if (isTakeAway) "1" else "0"), TotalInventoryItem::class.java)
    }

    fun getAllInventoryProcessingExPayedForKitchenManager(date: String, isTakeAway: Boolean): List<TotalInventoryItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetAllInventoryProcessingExPayedForKitchenManager", listOf(date, if (isTakeAway) "1" else "0"), TotalInventoryItem::class.java)
    }

    fun getAllInventoryProcessingExPayed(kitchenID: String, date: String, isTakeAway: Boolean): List<TotalInventoryItem>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetAllInventoryProcessingExPayed", listOf(kitchenID, date, if (isTakeAway) "1" else "0"), TotalInventoryItem::class.java)
    }

    fun getInventoryDetailByIdWithAreaServiceFromDate(inventoryMaterialID: String?, kitchenID: String, areaServiceID: String, toDateString: String, isTakeAway: Boolean): List<TotalInventoryItemDetail>? {
        // Positions are toDateString, inventoryMaterialID, kitchenID, areaServiceID, then the
        // take-away flag.
        return dataAccess?.excuteDataTable("dbo.Proc_GetInventoryDetailByIDWithAreaServiceFromDate", listOf(toDateString, inventoryMaterialID, kitchenID, areaServiceID, if (isTakeAway) "1" else "0"), TotalInventoryItemDetail::class.java)
    }

    fun getBookingDetailByBookingDetailId(orderDetailId: String?): OrderDetailItem? {
        // Same index-0 lookup as getOrderDetailByOrderDetailId, run against the booking detail
        // procedure.
        return dataAccess?.excuteDataTable("dbo.Proc_GetBookingDetailByBookingDetailID", listOf(orderDetailId), OrderDetailItem::class.java)?.get(0)
    }

    fun getChildInventoryMaterialDetailByParentIdWithAreaServiceId(parentID: String?, kitchenID: String, areaServiceID: String): List<TotalInventoryItemDetail>? {
        return dataAccess?.excuteDataTable("dbo.Proc_GetChildInventoryMaterialDetailByParentIDWithAreaServiceID", listOf(parentID, kitchenID, areaServiceID), TotalInventoryItemDetail::class.java)
    }

    fun updateOrderDetailWithExpectStatus(status: SendStatus, orderID: String): Boolean {
        // The status is sent as the text of status.type, ahead of orderID; a null dataAccess gives
        // false.
        return dataAccess?.excuteNonQuery("dbo.UpdateOrderDetailWithExpectStatusByOrderID", listOf(status.type.toString(), orderID), null) ?: false
    }
}
