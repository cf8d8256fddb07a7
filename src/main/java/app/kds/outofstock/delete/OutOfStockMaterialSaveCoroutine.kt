/*
 * Saves one material out-of-stock record through the DLOutOfStock singleton and returns that
 * call's result to the suspending caller.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock

class OutOfStockMaterialSaveCoroutine(
    private val stock: InventoryItemMaterialOutOfStock
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().saveInventoryItemMaterialOutOfStock(stock)
}
