package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

suspend fun OrderListPresenter.processServedItemCoroutine(
    detailItemWrapper: OrderDetailItemWrapper,
    orderItem: OrderItem,
    callback: (hasServableGroup: Boolean, hasServableItem: Boolean) -> Unit
) {
    // List order detail item from group
    val orderDetailList = this.serveBusiness.flattenWrapperItems(detailItemWrapper)
    // Returns without invoking the callback when the wrapper yields no details.
    if (orderDetailList.isNullOrEmpty()) return
    // Get master order id
    val isOrderId = !orderItem.orderID.isNullOrEmpty()
    val masterOrderId = if (isOrderId) orderItem.orderID else orderItem.bookingID
    // Check order validation by checking groups
    val hasServableGroup = this.hideDetailsAsync(isOrderId, orderDetailList)
    // The callback is not invoked when no group can be served.
    if (!hasServableGroup) return
    // Remove served wrapper from its group
    this.removeWrapperFromGroup(orderItem, detailItemWrapper)

    // Check served all order
    val orderCanBeServed = this.isOrderServedAll(orderItem)
    // The master update is awaited before its notifications are deleted.
    if (orderCanBeServed && masterOrderId != null) {
        this.updateMasterAfterServedAllAsync(masterOrderId, true).await()
        this.model?.deleteNotificationAsync(masterOrderId)
        this.model?.deleteNotificationByItemDetailList(orderDetailList)
    }
    this.model?.deleteNotificationByItemDetailList(orderDetailList)

    // The second argument reports whether the whole order can be served.
    callback(hasServableGroup, orderCanBeServed)
}
