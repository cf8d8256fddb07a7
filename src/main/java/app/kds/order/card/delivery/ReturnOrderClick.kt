/*
 * Click handler that returns the holder's tagged order; it does nothing while no item is tagged.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ReturnOrderClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        holder.taggedItem?.let {
            holder.actionHandler.returnOrder(it)
        }
    }
}
