/*
 * Marks a material inventory item out of stock by building every record the presenter's model then
 * saves in one call. One material reference is made per child item the model finds for the item
 * ID. Each reference whose item is not yet out of stock gets a new item out-of-stock record. If
 * the first item found with this ID as material ID is a dish-by-material, its record goes to the
 * front of that list.
 */
package app.kds.outofstock.delete

import app.kitchen.enums.ItemType
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock

class OutOfStockSaveCoroutine(
    private val presenter: OutOfStockMaterialPresenter,
    private val inventoryItem: InventoryItem,
    private val callback: (Boolean) -> Unit
) {
    suspend fun invoke() {
        val itemId = inventoryItem.inventoryItemID.orEmpty()
        val children = presenter.model?.getChildInventoryItemByChildItemID(itemId)
        val materialRefs: MutableList<InventoryItemMaterialOutOfStockReference> = mutableListOf()
        if (children != null) {
            for (child in children) {
                materialRefs.add(presenter.createInventoryItemMaterialOutOfStockReference(itemId, child))
            }
        }

        val itemsToSave = mutableListOf<InventoryItemOutOfStock>()
        for (ref in materialRefs) {
            val exists = presenter.model?.isInventoryItemOutOfStock(ref.inventoryItemID.orEmpty()) ?: false
            if (!exists) {
                itemsToSave.add(presenter.createOutOfStockFromReference(ref))
            }
        }

        val materialItem = presenter.createInventoryItemMaterialOutOfStock(inventoryItem)

        // A dish made from this material is marked out of stock first
        val parentItem = presenter.model?.getInventoryItemByMaterialID(itemId)
            ?.firstOrNull()
        if (parentItem != null && parentItem.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) {
            val parentStock = presenter.createInventoryItemOutOfStock(parentItem)
            itemsToSave.add(0, parentStock)
        }

        // With no model, nothing is saved and the callback still runs, reporting false.
        val success = presenter.model?.saveItemOutOfStockData(
            materialItem,
            materialRefs,
            itemsToSave
        ) ?: false
        callback(success)
    }
}
