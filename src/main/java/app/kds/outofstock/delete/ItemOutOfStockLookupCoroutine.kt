/*
 * Looks up material out-of-stock data by passing the stored itemId to DLOutOfStock as a material
 * ID.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock

class ItemOutOfStockLookupCoroutine(
    private val itemId: String
) {
    suspend fun invoke() =
        DLOutOfStock.getInstance().getMaterialOutOfStockByMaterialID(itemId)
}
