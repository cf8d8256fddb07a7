/*
 * Fetches out-of-stock material references by inventory item ID through the DLOutOfStock
 * singleton.
 */
package app.kds.outofstock.delete

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock

internal suspend fun getRemoveOutOfStockCoroutine(inventoryItemId: String) =
    DLOutOfStock.getInstance().getInventoryItemMaterialOutOfStockRefByInventoryItemID(inventoryItemId)
