package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Loads the order-item detail rows for the kitchen and runs them through
 * [hideDetailsAsync]. When that succeeds and the order can be served, marks
 * the master as served via [updateMasterAfterServedAllAsync] and deletes its
 * notification; the notifications of the detail rows are deleted afterwards.
 * [callback] receives `(isServedAll, canServeOrderOfVar)`; it is not called
 * when there are no detail rows.
 */
suspend fun OrderListPresenter.serveAllNotification(
    kitchenSelected: DetailGroupByKitchen,
    notificationItem: OrderItem,
    callback: (Boolean, Boolean) -> Unit,
) {
    val dataList = serveBusiness.getKitchenAllItems(kitchenSelected)
    // Returns without calling the callback when the kitchen has no detail rows.
    if (dataList.isNullOrEmpty()) return
    var isServedAll = false
    val isOrderID = !notificationItem.orderID.isNullOrEmpty()
    // The order ID wins; the booking ID is used only when the order ID is null or empty.
    val id = if (isOrderID) notificationItem.orderID else notificationItem.bookingID
    isServedAll = hideDetailsAsync(isOrderID, dataList)
    val canServeOrderOfVar = isOrderServedAll(notificationItem)
    if (isServedAll) {
        if (canServeOrderOfVar && id != null) {
            // Awaited so the master is marked served before its notification is deleted.
            updateMasterAfterServedAllAsync(id, true).await()
            model?.deleteNotificationAsync(id)
        }
        // Detail notifications are deleted whenever all groups are served, even if the master was
        // not updated.
        model?.deleteNotificationByItemDetailList(dataList)
    }
    callback.invoke(isServedAll, canServeOrderOfVar)
}
