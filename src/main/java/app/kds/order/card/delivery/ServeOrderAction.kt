/*
 * Click handler that sends the card's tagged order to the action handler according to its master
 * action type: return it, hide it at the card's adapter position, or serve it.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrderAction(private val owner: BookingExpandCard) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        // action khi click
        val item = owner.taggedItem
        if (item != null) {
            if (item.eMasterActionType == ServeCommand.RETURN_ORDER) {
                owner.getActionHandler().returnOrder(item)
            } else if (item.eMasterActionType == ServeCommand.CLOSE) {
                owner.getActionHandler().hideItem(owner.adapterPosition, item)
            } else {
                // Any other action type falls through to serving.
                owner.getActionHandler().serveOrder(item)
            }
        }
    }
}
