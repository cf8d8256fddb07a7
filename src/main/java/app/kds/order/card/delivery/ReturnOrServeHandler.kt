/*
 * Click handler for a take-away card that picks one action from the tagged item's
 * eMasterActionType. RETURN_ORDER returns the order, CLOSE hides the item at the holder's adapter
 * position, and any other value serves it. Without a tagged item nothing happens.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ReturnOrServeHandler(private val holder: TakeAwayOrderCard2) : suspend (CoroutineScope, View?) -> Unit {


    override suspend fun invoke(scope: CoroutineScope, view: View?) {

        holder.taggedItem?.apply {
            if (eMasterActionType == ServeCommand.RETURN_ORDER) {
                holder.actionHandler.returnOrder(this)
            } else if (eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, this)
            } else {
                holder.actionHandler.serveOrder(this)
            }

        }
    }
}
