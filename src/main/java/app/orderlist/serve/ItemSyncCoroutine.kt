/*
 * Wraps one order item and forwards it to the presenter's pending-item lookup.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class ItemSyncCoroutine(
    private val presenter: OrderListPresenter,
    private val item: OrderItem
) {
    fun sync() = presenter.serveBusiness.getKitchenPendingItemsForOrder(item)
}
