/*
 * Handles the non-grouped path: filters the items for the kitchen through the presenter, runs
 * OrderItemMerger.recalculateMaterialTotals on the filtered list, and returns that same list.
 */
package app.inventory.group

import app.kitchen.dispatch.OrderItemMerger
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem

internal class LoadInventoryCoroutine(
    private val mapper: TotalInventoryItemMasterPresenter,
    private val inventoryItems: List<TotalInventoryItem>,
    private val kitchen: Kitchen
) {
    /**
     * This is not a suspend function, so it runs entirely on the caller's thread or coroutine
     * context.
     */
    operator fun invoke(): List<TotalInventoryItem> {
        val filtered = mapper.filterInventoryItems(inventoryItems, kitchen)
        OrderItemMerger.INSTANCE.recalculateMaterialTotals(filtered)
        return filtered
    }
}
