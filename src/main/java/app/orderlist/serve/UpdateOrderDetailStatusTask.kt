/*
 * Coroutine task that passes status and orderId to the shared order data layer's expected-status
 * update and returns its Boolean result.
 */
package app.orderlist.serve

import app.database.dl.inventory.OrderDataLayer
import app.kitchen.enums.SendStatus
import kotlinx.coroutines.CoroutineScope

class UpdateOrderDetailStatusTask(
    private val status: SendStatus,
    private val orderId: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = OrderDataLayer.getInstance().updateOrderDetailWithExpectStatus(status, orderId)
}
