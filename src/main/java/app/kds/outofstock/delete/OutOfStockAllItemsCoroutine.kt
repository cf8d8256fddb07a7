package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock

class OutOfStockAllItemsCoroutine(
    private val items: List<InventoryItemOutOfStock>
) {
    /**
     * Saves the list with a fixed true flag passed first.
     */
    suspend fun invoke() =
        DLOutOfStock.getInstance().saveInventoryItemOutOfStockList(true, items)
}
