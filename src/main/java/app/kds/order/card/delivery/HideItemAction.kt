/*
 * A suspend action that hides the holder's tagged item at its current adapter position, but only
 * when that item is an OrderItem.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class HideItemAction(private val holder: AtRestaurantExpandViewHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            if (it is OrderItem) {
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            }
        }
    }

}
