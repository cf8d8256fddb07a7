/*
 * Click handler that hides a CLOSE order at the holder's adapter position and serves any other
 * order; with no tagged item it does nothing.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrderClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        holder.taggedItem?.let {
            if (it.eMasterActionType == ServeCommand.CLOSE)
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            else {
                holder.actionHandler.serveOrder(it)
            }
        }
    }
}
