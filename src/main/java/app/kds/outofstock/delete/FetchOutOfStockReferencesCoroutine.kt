/*
 * Passes the given ID to InventoryItemDal as a material ID and returns the inventory items that
 * reference it.
 */
package app.kds.outofstock.delete

import app.database.dl.inventory.InventoryItemDal

internal suspend fun getFetchOutOfStockReferencesCoroutine(inventoryItemId: String) =
    InventoryItemDal.getInstance().getInventoryItemsByMaterialId(inventoryItemId)
