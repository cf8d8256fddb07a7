/*
 * Asks the DLOutOfStock singleton whether the given inventory item has an out-of-stock record, as
 * one suspend call.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock

class ItemOutOfStockFlagCoroutine(
    private val itemId: String
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().hasInventoryItemOutOfStock(itemId)
}
