/*
 * Click action for a dine-in card that hides or serves its tagged item; nothing happens when no
 * item is tagged.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

class ServeOrHideItemAction(val holder: DineInOrderCard)  : suspend (CoroutineScope, View?) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope, p2: View?) {
        holder.taggedItem?.let {
            // CLOSE hides the item at the card's adapter position; any other command serves the
            // whole order.
            if (it.eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            } else {
                holder.actionHandler.serveOrder(it)
            }
        }
    }
}
