/*
 * Moves booking data between stored procedures and the local booking-detail table. The lookups by
 * id list, by booking id and for the last kitchen/bar send date call procedures on dal and yield
 * null when dal is null or nothing comes back. saveBookingDetails maps each OrderDetailItem to a
 * BookingDetailBase. It then applies an insert, update or delete chosen by the row's editMode, all
 * inside one DatabaseManager transaction that is marked successful only if every write reports
 * true.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import app.util.OrderDetailMapper
import database.update.DatabaseManager
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.BookingDetailDB
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class DLBooking(val dal: IDAL? = App.app.getDal()) {

    companion object {
        /**
         * Filled by the first getInstance call, so the shared instance keeps the dal that
         * App.app.getDal() returned then.
         */
        private var currentInstance: DLBooking? = null
        @Keep
        @JvmStatic
        fun getInstance(): DLBooking {
            if (currentInstance == null) {
                currentInstance = DLBooking()
            }
            return currentInstance as DLBooking
        }
    }

    /**
     * arrBookingID is passed as one string parameter, so any list formatting it needs is up to the
     * caller.
     */
    fun getBookingsByIdList(arrBookingID: String): List<BookingBase>? {
        return dal?.excuteDataTable(
            "dbo.Proc_GetAllBookingByBookingIDList",
            listOf(arrBookingID),
            BookingBase::class.java
        )
    }

    fun getBookingByBookingId(orderID: String): OrderItem? {
        val result = dal?.excuteDataTable(
            "dbo.Proc_GetBookingByBookingId",
            listOf(orderID),
            OrderItem::class.java
        )

        // Returns the first row, or null when dal is null or the procedure returns no rows.
        return if (!result.isNullOrEmpty()) {
            result.firstOrNull()
        } else {
            null
        }
    }

    fun getLastSendKitchenBarDate(kitchenID: String, areaServiceID: String, bookingID: String): String? {
        // The scalar is converted with toString, and a null scalar or a null dal yields null.
        return dal?.excuteScalar(
            "dbo.Proc_GetLastSendKitchenBarDateByBookingID",
            listOf(kitchenID, areaServiceID, bookingID), null
        )
            ?.toString()
    }

    /**
     * Saves the booking details in one transaction and stops at the first failure
     */
    fun saveBookingDetails(itemDetailServeList: List<OrderDetailItem>, useAsync: Boolean = true): Boolean {
        var result = true
        val listBookingDetailBase = ArrayList<BookingDetailBase>()
        if (itemDetailServeList.isNotEmpty()) {
            DatabaseManager.getInstance().database.beginTransaction()
            try {
                for (item in itemDetailServeList) {
                    val bookingDetailBase = BookingDetailBase()
                    OrderDetailMapper.copyProperties(bookingDetailBase, item)
                    listBookingDetailBase.add(bookingDetailBase)
                    // A row whose editMode is none of ADD, EDIT or DELETE is copied but not
                    // written, and result keeps its previous value.
                    if (bookingDetailBase.editMode == EditMode.ADD.value) {
                        // useAsync only chooses between the DAO's insert, update and delete and
                        // their Sync variants; either way the call returns a Boolean success flag.
                        result = if (useAsync) {
                            BookingDetailDB.getInstance().insert(bookingDetailBase)
                        } else {
                            BookingDetailDB.getInstance().insertSync(bookingDetailBase)
                        }
                    } else if (bookingDetailBase.editMode == EditMode.EDIT.value) {
                        result = if (useAsync) {
                            BookingDetailDB.getInstance().update(bookingDetailBase)
                        } else {
                            BookingDetailDB.getInstance().updateSync(bookingDetailBase)
                        }
                    } else if (bookingDetailBase.editMode == EditMode.DELETE.value) {
                        result = if (useAsync) {
                            BookingDetailDB.getInstance().delete(bookingDetailBase)
                        } else {
                            BookingDetailDB.getInstance().deleteSync(bookingDetailBase)
                        }
                    }

                    // The early return still ends the transaction in finally without it being
                    // marked successful, covering writes already made in this call.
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
                // An exception from mapping or from any DAO call is logged and turned into false.
                result = false
                DeviceHelper.logException(e)
            } finally {
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }
        return result
    }
}
