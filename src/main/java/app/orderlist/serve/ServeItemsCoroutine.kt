/*
 * Runs the serve request on the IO dispatcher. It sends the list to the repository's order or
 * booking method, chosen by isOrder, and returns that call's Boolean result.
 */
package app.orderlist.serve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

/**
 * Trả món theo danh sách order hoặc booking
 */
suspend fun serveItems(
    repository: OrderListModel,
    isOrder: Boolean,
    model: List<OrderDetailItem>,
    isPrepareTimer: Boolean
): Boolean = withContext(Dispatchers.IO) {
    if (isOrder) {
        repository.serveOrderDetailItemList(model, isPrepareTimer)
    } else {
        repository.serveBookingDetailItemList(model, isPrepareTimer)
    }
}
