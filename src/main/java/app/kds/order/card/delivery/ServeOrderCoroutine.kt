/*
 * Acts on the holder's tagged order, if any: CLOSE orders are hidden at the holder's adapter
 * position, others are served, and exceptions are logged instead of thrown.
 */
package app.kds.order.card.delivery

import android.view.View
import app.kitchen.enums.ServeCommand
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.serveOrder(view: View?, holder: BookingCollapseHolder) {
    try {
        val order = holder.taggedItem
        if (order != null) {
            if (order.eMasterActionType == ServeCommand.CLOSE) {
                holder.actionHandler.hideItem(holder.adapterPosition, order)
            } else {
                holder.actionHandler.serveOrder(order)
            }
        }
    } catch (ex: Exception) {
        DeviceHelper.logException(ex)
    }
}
