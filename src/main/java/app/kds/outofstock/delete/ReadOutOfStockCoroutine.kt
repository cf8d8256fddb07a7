/*
 * Reads out-of-stock material records for an inventory item ID through the DLOutOfStock singleton.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock

internal suspend fun getReadOutOfStockCoroutine(inventoryItemId: String) =
    DLOutOfStock.getInstance().getInventoryItemMaterialOutOfStockByInventoryID(inventoryItemId)
