package app.kds.returnorder.data

import app.database.dl.inventory.OrderDataLayer

/**
 * Marks the order's details as served through the shared OrderDataLayer.
 */
suspend fun loadCacheValueCoroutine(orderId: String) =
        OrderDataLayer.getInstance().updateOrderDetailServed(orderId)
