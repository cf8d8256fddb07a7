/*
 * Flattens kitchen wrappers into one item list, keeping the wrapper order and each wrapper's own
 * item order.
 */
package app.inventory.group

import android.util.Log
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemByKitchenWrapper

internal class InventoryItemCollector(
    private val items: List<TotalInventoryItemByKitchenWrapper>
) {
    /**
     * A wrapper whose eachKitchenTotalInventoryItem is null or empty adds nothing; for example,
     * wrappers holding [a, b], null and [c] give [a, b, c].
     */
    fun collect(): List<TotalInventoryItem> {
        val resultList = mutableListOf<TotalInventoryItem>()
        for (item in items) {
            Log.d("===========", "groupForKitchenManagerV2: addAll output")
            val eachKitchenItems = item.eachKitchenTotalInventoryItem
            if (!eachKitchenItems.isNullOrEmpty())
                resultList.addAll(eachKitchenItems)
        }
        return resultList
    }
}
