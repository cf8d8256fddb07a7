/*
 * Fetches the out-of-stock records for one inventory item ID through the DLOutOfStock singleton.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock

class ItemOutOfStockCheckCoroutine(
    private val itemId: String
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().getInventoryItemOutOfStockListByID(itemId)
}
