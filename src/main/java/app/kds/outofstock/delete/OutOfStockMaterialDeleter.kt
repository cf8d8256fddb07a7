/*
 * Deletes a material's out-of-stock record and cascades to dependent items, reporting one Boolean
 * to the callback. The material's own record is marked DELETE and saved, and on success a linked
 * dish-by-material item is cleared too. Reference records are then bulk-deleted and their items
 * cleared.
 */
package app.kds.outofstock.delete

import app.kitchen.enums.EditMode
import app.kitchen.enums.ItemType
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

class OutOfStockMaterialDeleter(
    private val presenter: OutOfStockMaterialPresenter,
    private val item: InventoryItem,
    private val callback: (Boolean) -> Unit
) {
    suspend fun delete() {
        var result = false
        val inventoryItemID = item.inventoryItemID.orEmpty()
        // Only the first record found is deleted, and if there is none, result stays false.
        presenter.model?.getInventoryItemMaterialOutOfStockList(inventoryItemID)
            ?.firstOrNull()
            ?.let { outOfStock ->
                outOfStock.editMode = EditMode.DELETE.value
                result = presenter.model?.saveInventoryItemMaterialOutOfStock(outOfStock) ?: false
            }
        if (result) {
            presenter.model?.getInventoryItemByMaterialID(inventoryItemID)
                ?.firstOrNull()
                ?.let { refInventoryItem ->
                    if (refInventoryItem.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) {
                        // This call's outcome is not kept in result.
                        presenter.deleteOutOfStockItems(refInventoryItem.inventoryItemID.orEmpty())
                    }
                }
        }
        // This step runs whatever the first save returned, and result is overwritten below.
        val refList = presenter.model?.getInventoryItemMaterialOutOfStockRefListByMaterialID(inventoryItemID)
        if (refList.isNullOrEmpty()) {
            // The callback is called once on each exit path.
            callback(result)
            return
        }
        refList.forEach { it.editMode = EditMode.DELETE.value }
        result =
            presenter.model?.deleteInventoryItemMaterialOutOfStockByOutOfStockList(refList) ?: false
        if (result) {
            // Rows with duplicate inventoryItemID are dropped, and the mapped IDs are joined with
            // ", ", so A and B become "A, B".
            refList.distinctBy { it.inventoryItemID }.takeIf { it.isNotEmpty() }?.let { ids ->
                presenter.validateMaterials(ids)
                    .map(ReferenceItemIdMapper.INSTANCE)
                    .let { inventoryIds ->
                        result = presenter.deleteOutOfStockItems(
                            inventoryIds.joinToString()
                        )
                    }
            }
        }
        callback(result)
    }
}
