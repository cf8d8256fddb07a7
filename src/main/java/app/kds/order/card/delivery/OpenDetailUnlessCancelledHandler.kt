/*
 * Click handler for a take-away card that opens the tagged item's detail dialog, but only when an
 * item is tagged and hideDetailByDefault is false.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenDetailUnlessCancelledHandler(private val holder: TakeAwayOrderCard2) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            if (!holder.hideDetailByDefault) {
                holder.actionHandler.openDetailOrderDialog(it)
            }
        }
    }
}
