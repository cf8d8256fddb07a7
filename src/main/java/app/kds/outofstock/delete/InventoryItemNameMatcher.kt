/*
 * Filters inventory items by keyword: the name and the keyword are each lowercased with the
 * default locale and passed through removeVietnameseAccents before a substring check.
 */
package app.kds.outofstock.delete

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import java.util.Locale
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

class InventoryItemNameMatcher(private val keyword: String) : Predicate<InventoryItem> {

    override fun test(item: InventoryItem): Boolean {
        val name = item.inventoryItemName ?: return false
        val normalized = name.lowercase(Locale.getDefault()).removeVietnameseAccents() ?: return false
        // An empty key matches every named item.
        val key = keyword.lowercase(Locale.getDefault()).removeVietnameseAccents().orEmpty()
        return normalized.contains(key)
    }
}
