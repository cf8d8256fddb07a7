/*
 * Click action that opens the order detail dialog for a dine-in card's tagged item, but only while
 * isSelectable() returns false.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenOrderDetailAction(val holder: DineInOrderCard)  : suspend (CoroutineScope, View?) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope, p2: View?) {
        holder.taggedItem?.let {
            if (!holder.isSelectable()) {
                holder.actionHandler.openDetailOrderDialog(it)
            }
        }
    }
}
