package app.inventory.filter

import io.reactivex.functions.Predicate
import java.util.Locale
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

/**
 * Accepts items whose name contains the keyword, ignoring case.
 */
class InventoryNameFilter(private val keyword: String) : Predicate<InventoryItem> {

    override fun test(item: InventoryItem): Boolean {
        // A null name never matches, and an empty keyword matches every item with a non-null name.
        return item.inventoryItemName?.lowercase(Locale.getDefault())?.contains(keyword.lowercase(Locale.getDefault())) ?: false
    }
}
