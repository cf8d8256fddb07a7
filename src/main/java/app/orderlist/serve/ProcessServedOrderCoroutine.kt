package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

suspend fun OrderListPresenter.processServedOrderCoroutine(
    detailItem: OrderDetailItem,
    orderItem: OrderItem,
    callback: (hasServableGroup: Boolean, hasServableItem: Boolean, isFullServed: Boolean) -> Unit
) {
    // List order detail item from group
    val orderDetailList = this.serveBusiness.wrapSingleItem(detailItem)
    // Returns without invoking the callback, so the caller gets no result for an empty detail
    // list.
    if (orderDetailList.isNullOrEmpty()) return
    // Get master order id
    val isOrderId = !orderItem.orderID.isNullOrEmpty()
    // Falls back to bookingID when orderID is null or empty.
    val masterOrderId = if (isOrderId) orderItem.orderID else orderItem.bookingID
    // Check order validation by checking groups
    val hasServableGroup = this.hideDetailsAsync(isOrderId, orderDetailList)
    // The callback is also skipped when no group can be served.
    if (!hasServableGroup) return
    // Find the group holding the served detail
    val groupToModify = this.serveBusiness.findKitchenForItem(
        orderItem.detailGroupByKitchenList,
        detailItem
    )
    // Delete detail
    if (groupToModify != null) {
        // Removal must come before isOrderServedAll so that the check sees only the remaining
        // groups.
        this.removeChildFromGroup(orderItem, groupToModify, detailItem)
    }

    var hasServableItem = true
    // Check served all order
    val orderCanBeServed = this.isOrderServedAll(orderItem)
    if (orderCanBeServed && masterOrderId != null) {
        this.updateMasterAfterServedAllAsync(masterOrderId, true).await()
        this.model?.deleteNotificationAsync(masterOrderId)
    }
    this.model?.deleteNotificationByItemDetailList(orderDetailList)
    // Only recomputed when the order is not fully served; otherwise it stays true.
    if (!orderCanBeServed) hasServableItem = this.serveBusiness.isItemCompleted(
        orderItem.detailGroupByKitchenList,
        detailItem
    )
    callback(hasServableGroup, hasServableItem, orderCanBeServed)
}
