/*
 * Click handler for a take-away card that returns the tagged order whatever its action type; with
 * no tagged item it does nothing.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ReturnOrderHandler(private val holder: TakeAwayOrderCard2) : suspend (CoroutineScope, View?) -> Unit {


    override suspend fun invoke(scope: CoroutineScope, view: View?) {

        holder.taggedItem?.apply {
            holder.actionHandler.returnOrder(this)
        }
    }
}
