/*
 * Runs the served-detail update for one order on the IO dispatcher and returns its Boolean result.
 */
package app.kds.returnorder.data

import app.database.dl.inventory.OrderDataLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCacheValueCoroutine(orderId: String): Boolean = withContext(Dispatchers.IO) {
    OrderDataLayer.getInstance().updateOrderDetailServed(orderId)
}
