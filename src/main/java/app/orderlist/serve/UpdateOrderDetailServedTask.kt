/*
 * Coroutine task that marks the detail with itemId served through the shared order data layer.
 */
package app.orderlist.serve

import app.database.dl.inventory.OrderDataLayer
import kotlinx.coroutines.CoroutineScope

class UpdateOrderDetailServedTask(private val itemId: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = OrderDataLayer.getInstance().updateOrderDetailServed(itemId)
}
