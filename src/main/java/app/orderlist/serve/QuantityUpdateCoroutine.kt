/*
 * Holds a quantity, an order item and a detail item, and passes all three to the presenter's serve
 * business in one call.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class QuantityUpdateCoroutine(
    private val presenter: OrderListPresenter,
    private val quantity: Double,
    private val orderItem: OrderItem,
    private val detailItem: OrderDetailItem
) {
    fun update() = presenter.serveBusiness.cookItemAndCollect(quantity, orderItem, detailItem)
}
