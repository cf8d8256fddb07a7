/*
 * Click handler that hides the card's tagged order at the holder's adapter position; it does
 * nothing unless the tagged item is an OrderItem.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class HideItemClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val item = holder.taggedItem
        if (item is OrderItem) {
            holder.actionHandler.hideItem(holder.adapterPosition, item)
        }
    }
}
