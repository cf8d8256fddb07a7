/*
 * Splits inventory details into booking lines and order lines, looks up each line's full record,
 * and passes it through serveBusiness. It then saves the bookings first and the orders second. A
 * detail whose record lookup returns null is skipped. The result is true only if every save that
 * was attempted succeeded.
 */
package obnodex.ui.totalinventoryitem.impl

import app.kitchen.enums.OrderType
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

class SplitAndServeDetailsCoroutine(
    private val model: TotalInventoryItemDetailPresenter,
    private val details: MutableList<TotalInventoryItemDetail>
) {
    suspend fun serveSplitDetails(): Boolean {
        val bookingItems: MutableList<OrderDetailItem> = ArrayList()
        val orderItems: MutableList<OrderDetailItem> = ArrayList()

        for (detail in details) {
            if (detail.orderType == OrderType.BOOKING.type) {
                val orderDetailItem = model.getModel()?.getBookingDetailByBookingDetailID(detail.detailID)
                if (orderDetailItem != null) {
                    model.serveBusiness.markCookedAvailable(orderDetailItem)
                    bookingItems.add(orderDetailItem)
                }
            } else {
                val orderDetailItem = model.getModel()?.getOrderDetailByOrderDetailID(detail.detailID)
                if (orderDetailItem != null) {
                    model.serveBusiness.markReturnedAvailable(orderDetailItem)
                    orderItems.add(orderDetailItem)
                }
            }
        }

        // An empty booking list counts as success. A missing model or a null save result counts as
        // failure.
        var isSuccess = if (bookingItems.isEmpty()) true else model.getModel()?.serveBookingDetailItemList(bookingItems) ?: false

        // Orders are saved only after the bookings succeed, so a failed booking save leaves the
        // order lines unsaved. For example, no bookings and two orders yields the result of the
        // order save.
        if (isSuccess && !orderItems.isEmpty()) {
            isSuccess = model.getModel()?.serveOrderDetailItemList(orderItems) ?: false
        }

        return isSuccess
    }
}
