/*
 * Keeps an item when its showing name, lowercased and passed through removeVietnameseAccents,
 * contains the keyword normalized the same way.
 */
package app.inventory.group

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem

internal class ItemNameFilter(
    private val keyword: String
) : Predicate<TotalInventoryItem> {
    /**
     * Items with a null or empty showing name, or with detailGroupByKitchen set, pass without any
     * keyword match.
     */
    override fun test(it: TotalInventoryItem): Boolean {
        return it.getItemNameShowing()?.toLowerCase()?.removeVietnameseAccents()
            ?.contains(keyword.toLowerCase().removeVietnameseAccents().orEmpty()) == true
                || it.getItemNameShowing().isNullOrEmpty()
                || it.detailGroupByKitchen != null
    }
}
