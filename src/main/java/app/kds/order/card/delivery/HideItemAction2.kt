/*
 * Click action that hides a take-away card's tagged order item through its action handler, logging
 * instead of rethrowing any exception.
 */
package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class HideItemAction2(val holder: TakeAwayOrderCard2)  : suspend (CoroutineScope, View?) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope, p2: View?) {
        try {
            val tag = holder.taggedItem
            // Tags of any other type, including null, fall through and do nothing.
            when (tag) {
                is OrderItem -> holder.actionHandler.hideItem(holder.adapterPosition, tag)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }
}
