package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference

class OutOfStockAllItemsCoroutine(
    private val items: List<InventoryItemMaterialOutOfStockReference>
) {
    /**
     * Saves the reference list in its own transaction (the true flag passed first).
     */
    suspend fun invoke() =
        DLOutOfStock.getInstance().saveMaterialOutOfStockReferenceListWithTransaction(true, items)
}
