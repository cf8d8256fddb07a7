/*
 * Click handler for a take-away card. A tagged item whose eMasterActionType is CLOSE is hidden at
 * the holder's adapter position, and any other item, including RETURN_ORDER, is served.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrderHandler(private val holder: TakeAwayOrderCard2) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {


        holder.taggedItem?.apply {


            if (eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, this)
            } else {
                holder.actionHandler.serveOrder(this)
            }

        }
    }

}
