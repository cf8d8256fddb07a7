/*
 * Hands a whole list of item out-of-stock records to DLOutOfStock's transactional list save with
 * true as the first argument, returning that call's result.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock

class OutOfStockAllItemsCountCoroutine(
    private val items: List<InventoryItemOutOfStock>
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().saveInventoryItemOutOfStockListWithTransaction(true, items)
}
