/*
 * Saves a list of material out-of-stock records through DLOutOfStock, using the list save that
 * takes no transaction flag, unlike the item-list save.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock

class OutOfStockCountCoroutine(
    private val items: List<InventoryItemMaterialOutOfStock>
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().saveInventoryItemMaterialOutOfStockList(items)
}
