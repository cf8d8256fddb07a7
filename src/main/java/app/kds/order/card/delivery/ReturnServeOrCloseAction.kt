/*
 * Dispatches on the tagged item's master action type, like BookingCollapseHolder's serve button:
 * RETURN_ORDER returns the order, CLOSE hides it at the holder's current adapter position, and any
 * other value serves it.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ReturnServeOrCloseAction(private val holder: AtRestaurantExpandViewHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            if (it.eMasterActionType == ServeCommand.RETURN_ORDER) {
                holder.actionHandler.returnOrder(it)
            } else if (it.eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            } else {
                holder.actionHandler.serveOrder(it)
            }
        }
    }

}
