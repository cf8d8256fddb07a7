package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import kotlinx.coroutines.CoroutineScope

/**
 * Item action for the order card.
 * Hides the item when its master action is CLOSE, otherwise serves it.
 */
suspend fun hideOrServeItem(scope: CoroutineScope, view: View?, holder: TakeAwayOrderCard) {
    // Does nothing when no item is tagged on the card.
    holder.taggedItem?.let {
        // Only CLOSE hides the item; every other action serves it.
        if (it.eMasterActionType == ServeCommand.CLOSE) {
            holder.actionHandler.hideItem(holder.adapterPosition, it)
        } else {
            holder.actionHandler.serveOrder(it)
        }
    }
}
