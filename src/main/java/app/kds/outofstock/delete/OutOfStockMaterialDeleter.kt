package app.kds.outofstock.delete

import app.kitchen.enums.EditMode
import app.kitchen.enums.ItemType
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference

class OutOfStockMaterialDeleter(
    private val presenter: OutOfStockMaterialPresenter,
    private val item: InventoryItem,
    private val callback: (Boolean) -> Unit
) {
    /**
     * Calls the callback exactly once on every path, with the outcome of the last step attempted.
     */
    suspend fun delete() {
        var result = false
        val inventoryItemID = item.inventoryItemID.orEmpty()
        awaitModel<List<InventoryItemMaterialOutOfStock>?> { presenter.model?.getInventoryItemMaterialOutOfStockList(inventoryItemID, it) }
            ?.firstOrNull()
            ?.let { outOfStock ->
                outOfStock.editMode = EditMode.DELETE.value
                result = awaitModel<Boolean?> { presenter.model?.saveInventoryItemMaterialOutOfStock(outOfStock, it) } ?: false
            }
        // Dependent dish entries are cleared only after the material's own record was saved as
        // deleted.
        if (result) {
            awaitModel<List<InventoryItem>?> { presenter.model?.getInventoryItemByMaterialID(inventoryItemID, it) }
                ?.firstOrNull()
                ?.let { refInventoryItem ->
                    if (refInventoryItem.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) {
                        presenter.deleteOutOfStockItems(refInventoryItem.inventoryItemID.orEmpty())
                    }
                }
        }
        val refList = awaitModel<List<InventoryItemMaterialOutOfStockReference>?> {
            presenter.model?.getInventoryItemMaterialOutOfStockRefListByMaterialID(inventoryItemID, it)
        }
        // Reference cleanup runs even if the first save failed; with no references, the first
        // result is reported.
        if (refList.isNullOrEmpty()) {
            callback(result)
            return
        }
        refList.forEach { it.editMode = EditMode.DELETE.value }
        // Replaces the first result, so the callback reflects only the reference deletion and
        // removal.
        result =
            awaitModel<Boolean?> { presenter.model?.deleteInventoryItemMaterialOutOfStockByOutOfStockList(refList, it) } ?: false
        if (result) {
            // Each referencing item counts once; ids reach the presenter as one comma-joined
            // string.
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
