/*
 * Gives an RxJava predicate that keeps inventory items whose name contains the query, with both
 * strings lowercased and passed through removeVietnameseAccents.
 */
package inventoryitemlist.impl

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

class InventoryItemNameFilter<T>(private val query: String) : Predicate<InventoryItem> {
    override fun test(it: InventoryItem): Boolean {
        // A null name never matches. For example, the query "CA" matches the name "Cake" because
        // both sides are lowercased before the contains check.
        return it.inventoryItemName?.toLowerCase()?.removeVietnameseAccents()
            ?.contains(query.toLowerCase().removeVietnameseAccents().orEmpty()) == true
    }
}
