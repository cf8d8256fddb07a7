package app.orderlist.serve

import app.database.dl.inventory.OrderDataLayer
import app.kitchen.enums.SendStatus

class UpdateOrderDetailStatusTask(
    private val status: SendStatus,
    private val orderId: String
) {
    /**
     * Applies status to the details of orderId through the shared data layer.
     */
    suspend operator fun invoke() = OrderDataLayer.getInstance().updateOrderDetailWithExpectStatus(status, orderId)
}
