/*
 * Toggles the fragment's stock state on each invocation: an out-of-stock item is marked available,
 * and any other item is marked out of stock.
 */
package app.ui.inventory.detail.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ItemServeClickLambda (private val holder: TotalInventoryItemDetailFragment) {
    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        if (holder.isOutOfStock) {
            holder.markAvailable()
        } else {
            holder.markOutOfStock()
        }
    }
}
