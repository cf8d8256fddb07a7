/*
 * RxJava predicate that keeps an item when its lowercased, accent-stripped showing name contains
 * the keyword normalized the same way.
 */
package app.inventory.group

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem

internal class ShowingNameFilter(
    private val keyword: String
) : Predicate<TotalInventoryItem> {
    /**
     * Unlike ItemNameFilter, detailGroupByKitchen is not checked; only a null or empty showing
     * name passes without a match.
     */
    override fun test(it: TotalInventoryItem): Boolean {
        return it.getItemNameShowing()?.toLowerCase()?.removeVietnameseAccents()
            ?.contains(keyword.toLowerCase().removeVietnameseAccents().orEmpty()) == true
                || it.getItemNameShowing().isNullOrEmpty()
    }
}
