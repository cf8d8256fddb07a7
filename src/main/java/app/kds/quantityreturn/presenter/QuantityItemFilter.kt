/*
 * Decides whether one kitchen quantity item passes the screen's filters, as an RxJava Predicate so
 * a stream can drop items that do not match. The checks run in a fixed order, and each later check
 * runs only while the item still passes. The order is: the keyword against the item's unitID, then
 * category, then simple item type, then a text search over the item's code and name.
 */
package app.kds.quantityreturn.presenter

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen
import java.util.Locale

class QuantityItemFilter(
        val keyword: String?,
        val inventoryItemCategoryId: String?,
        val inventoryItemType: Int,
        val unitId: String?) : Predicate<QuantityInventoryItemFromKitchen> {
    override fun test(it: QuantityInventoryItemFromKitchen): Boolean {
        var result = true
        // A value of "-1" skips this check. Otherwise the value must equal the item's unitID
        // exactly, so a null keyword passes only items whose unitID is also null.
        if (keyword != "-1" && keyword != it.unitID) {
            result = false
        }
        if (result) {
            if (inventoryItemCategoryId != "-1" && inventoryItemCategoryId != it.inventoryItemCategoryID) {
                result = false
            }
        }
        if (result) {
            if (inventoryItemType != -1) {
                if (inventoryItemType != it.inventoryItemTypeSimple) {
                    result = false
                }
            }

            if (result) {
                // The text is not normalized here; WelriRelPresenter.filterData lowercases it and
                // strips accents before passing it in. Null or empty text keeps the item.
                // Otherwise the item passes only if its lowercased code or name contains the text;
                // for example, code "ABC01" becomes "abc01", which contains "c01".
                unitId?.let { unit ->
                    if (!unit.isNullOrEmpty()) {
                        result = false

                        if (it.inventoryItemCode?.isNotEmpty() == true && it.inventoryItemCode?.toLowerCase(Locale.getDefault())?.removeVietnameseAccents()?.contains(unit) == true) {
                            result = true
                        }

                        if (!result) {
                            // The name is tried only when the code did not match. An empty or null
                            // name leaves the result false.
                            if (it.inventoryItemName?.isNotEmpty() == true) {
                                result = it.inventoryItemName?.toLowerCase(Locale.getDefault())?.removeVietnameseAccents()?.contains(unit) == true
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
