/*
 * The same CLOSE-or-serve dispatch as ServeOrCloseAction, but bound to a DeliveryOrderCard2
 * holder. CLOSE hides the tagged item at its adapter position, and anything else serves it.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrHideAction(private val holder: DeliveryOrderCard2) {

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
