/*
 * Serves a whole order: it gathers the order's details from its kitchen groups, stops when
 * hideDetailsAsync finds no servable group, and otherwise marks the master order as served-all
 * before deleting its notifications.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderItem

suspend fun OrderListPresenter.serveOrderItemCoroutine(
    orderItem: OrderItem,
    callback: (isEnabled: Boolean) -> Unit,
) {
    val orderDetailList = this.serveBusiness.getOrderItemsFromKitchens(orderItem)
    // Returns without calling the callback, unlike the false case below.
    if (orderDetailList.isNullOrEmpty()) return
    // Get master order id
    val isOrderId = !orderItem.orderID.isNullOrEmpty()
    // Check order validation by checking groups
    val hasServableGroup = this.hideDetailsAsync(isOrderId, orderDetailList)
    if (!hasServableGroup) return callback.invoke(hasServableGroup)
    // Falls back to bookingID when orderID is null or empty.
    val masterOrderId =
        if (isOrderId) orderItem.orderID else orderItem.bookingID
    // Update master order after serving all
    this.updateMasterAfterServedAllAsync(masterOrderId.orEmpty(), true).await()
    // Delete notification
    this.model?.deleteNotificationAsync(masterOrderId.orEmpty())
    this.model?.deleteNotificationByItemDetailList(orderDetailList)
    callback.invoke(hasServableGroup)
}
