package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenDetailClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val item = holder.taggedItem
        // No dialog opens when there is no item or on a card built collapsible (the detail dialog's).
        if (item == null || holder.collapsible) return
        holder.actionHandler.openDetailOrderDialog(item)
    }
}
