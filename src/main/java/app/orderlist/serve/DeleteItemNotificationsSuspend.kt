package app.orderlist.serve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

/**
 * Deletes the notification of each item in turn, keyed by its order detail
 * ID or, when that is empty, its booking detail ID. Returns `true`.
 */
suspend fun OrderListModel.deleteItemNotifications(
    detailItems: List<OrderDetailItem>,
): Boolean = withContext(Dispatchers.IO) {
    detailItems.forEach { item ->
        val id = if (!item.orderDetailID.isNullOrEmpty()) item.orderDetailID else item.bookingDetailID
        deleteNotificationAsync(id.orEmpty())
    }
    // Always true, because per-item deletion results are never checked.
    true
}
