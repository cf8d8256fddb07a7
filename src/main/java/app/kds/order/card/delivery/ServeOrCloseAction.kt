/*
 * A two-way serve dispatch. CLOSE hides the tagged item at the holder's current adapter position,
 * and every other action type, RETURN_ORDER included, serves the order.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrCloseAction(private val holder: AtRestaurantExpandViewHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            if (it.eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            } else {
                holder.actionHandler.serveOrder(it)
            }
        }
    }

}
