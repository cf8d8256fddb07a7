/*
 * Click handler for the card's main button: a RETURN_ORDER order is returned, a CLOSE order is
 * hidden at the holder's position, and any other order is served; a null tagged item does nothing.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ReturnOrServeClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        holder.taggedItem?.let {
            if (it.eMasterActionType == ServeCommand.RETURN_ORDER)
                holder.actionHandler.returnOrder(it)
            else if (it.eMasterActionType == ServeCommand.CLOSE)
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            else
                holder.actionHandler.serveOrder(it)
        }
    }
}
