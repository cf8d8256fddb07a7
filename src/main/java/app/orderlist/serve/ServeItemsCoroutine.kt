package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Trả món theo danh sách order hoặc booking
 */
suspend fun serveItems(
    repository: OrderListModel,
    isOrder: Boolean,
    model: List<OrderItem>,
    isPrepareTimer: Boolean
): Boolean {
    // Only the repository call differs between order and booking. Its result is returned
    // unchanged.
    return if (isOrder) {
        repository.serveOrderDetailItemList(model, isPrepareTimer)
    } else {
        repository.serveBookingDetailItemList(model, isPrepareTimer)
    }
}
