/*
 * Looks up the materials of an inventory item by its ID through InventoryItemDal.
 */
package app.kds.outofstock.delete

import app.database.dl.inventory.InventoryItemDal

internal suspend fun getFetchOutOfStockItemsCoroutine(inventoryItemId: String) =
    InventoryItemDal.getInstance().getMaterialsByInventoryItemId(inventoryItemId)
