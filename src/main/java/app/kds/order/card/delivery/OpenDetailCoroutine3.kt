package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the detail dialog of the tagged order unless the card is selectable.
 */
class OpenDetailCoroutine3(private val holder: DeliveryOrderCard2) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val order = holder.taggedItem
        if (order != null && !holder.isSelectable()) {
            holder.actionHandler.openDetailOrderDialog(order)
        }
    }
}
