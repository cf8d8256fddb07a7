/*
 * Reads booking details and the kitchens linked to them through stored procedures on dal, and
 * hides detail rows by calling a procedure with a fixed first argument. hideBookingDetails runs
 * the single-row hide for each item inside a DatabaseManager transaction, which is marked
 * successful only after every row reports true. areChildMaterialsServed turns a count of unserved
 * child rows into a Boolean.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.util.DeviceHelper
import database.update.DatabaseManager
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.SendKitchenWrapper

class DLBookingDetail(val dal: IDAL? = App.app.getDal()) {

    companion object {
        private var currentInstance: DLBookingDetail? = null
        @Keep
        @JvmStatic
        fun getInstance(): DLBookingDetail {
            if (currentInstance == null) {
                currentInstance = DLBookingDetail()
            }
            return currentInstance as DLBookingDetail
        }
    }

    /**
     *  Hàm lấy ta các các dòng chi tiết của phiếu bán hàng
     */
    fun getBookingDetailsByBookingId(bookingId: String): List<BookingDetailBase>? {
        return dal?.excuteDataTable(
            "dbo.Proc_GetBookingDetailByBookingID",
            listOf(bookingId),
            BookingDetailBase::class.java
        )
    }

    /**
     *  Hàm lấy ta các các bếp có món từ phiếu bán hàng
     */
    fun getKitchenListByBookingDetailId(bookingDetailID: String): List<SendKitchenWrapper>? {
        return dal?.excuteDataTable(
            "dbo.Proc_GetKitchenListByBookingDetailID",
            listOf(bookingDetailID),
            SendKitchenWrapper::class.java
        )
    }

    /**
     * The procedure receives "1" before the id, and a null dal yields false.
     */
    fun hideBookingDetail(bookingDetailID: String): Boolean {
        return dal?.excuteNonQuery(
            "dbo.Proc_HideBookingDetail",
            listOf("1", bookingDetailID)
        ) ?: false
    }

    fun getBookingDetailById(bookingDetailID: String): BookingDetailBase? {
        // Returns only the first matching row, or null when dal is null or nothing matches.
        return dal?.excuteDataTable(
            "dbo.Proc_GetBookingDetailByBookingDetailID",
            listOf(bookingDetailID),
            BookingDetailBase::class.java
        )?.firstOrNull()
    }

    fun hideBookingDetails(bookingDetailList: List<OrderDetailItem>): Boolean {
        if (bookingDetailList.isNotEmpty()) {
            try {
                DatabaseManager.getInstance().database.beginTransaction()
                for (bookingDetail in bookingDetailList) {
                    // A null bookingDetailID is sent as an empty string instead of skipping the
                    // row.
                    val hideBookingDetailStatus = hideBookingDetail(bookingDetail.bookingDetailID.orEmpty())
                    if (!hideBookingDetailStatus) {
                        // Returning here still runs finally, which ends the transaction without
                        // setTransactionSuccessful.
                        return false
                    }
                }
                DatabaseManager.getInstance().database.setTransactionSuccessful()

            } catch (e: Exception) {
                DeviceHelper.logException(e)
                return false
            } finally {
                // Ends with database.endTransaction directly, not with the endTransactionAndNotify
                // that the other batch writers use.
                DatabaseManager.getInstance().database.endTransaction()
            }
        }
        // An empty list returns true without opening a transaction.
        return true
    }

    fun areChildMaterialsServed(parentID: String, childIgnoreList: String): Boolean {
        val result = dal?.excuteScalar(
            "dbo.Proc_GetCountChildBookingDetailMaterialNotServe",
            listOf(childIgnoreList, parentID),
            null
        )

        // Only an Int scalar of 0 counts as served; a null result, a count such as 2, or a number
        // of another type such as Long gives false.
        return (result as? Int ?: -1) == 0
    }

}
