/*
 * Asks the action handler to return the holder's tagged order; nothing happens when no item is
 * tagged.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ReturnOrderAction(private val holder: AtRestaurantExpandViewHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            holder.actionHandler.returnOrder(it)
        }
    }

}
