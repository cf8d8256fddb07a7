package app.orderlist.serve

import app.database.dl.inventory.OrderDataLayer

class UpdateOrderDetailServedTask(private val itemId: String) {
    /**
     * Marks the detail with this itemId as served, using the shared OrderDataLayer instance.
     */
    suspend operator fun invoke() = OrderDataLayer.getInstance().updateOrderDetailServed(itemId)
}
