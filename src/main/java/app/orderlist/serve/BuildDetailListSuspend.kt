package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

/**
 * Wraps [inventoryItem] in a list and passes it, together with each order
 * item and its index, to [serveTotalItems] in turn.
 */
suspend fun OrderListPresenter.buildDetailList(
    itemDetailList: List<OrderItem>?,
    inventoryItem: TotalInventoryItemDetail,
) {
    val toServeDetailList = itemDetailList ?: return
    if (toServeDetailList.isEmpty()) return
    val detailList: MutableList<TotalInventoryItemDetail> = mutableListOf()
    // The same one-element list is passed for every order item.
    detailList.add(inventoryItem)
    var index = 0
    for (itemDetail in toServeDetailList) {
        // The empty callback means per-item results are ignored.
        serveTotalItems(null, index, itemDetail, detailList) { _, _ -> }
        // The index counts order items from zero, in list order.
        index++
    }
}
