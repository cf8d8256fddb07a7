/*
 * Hides the card's tagged item when it is an OrderItem, passing any Exception to
 * DeviceHelper.logException instead of letting it propagate.
 */
package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Hide item action for the order card with exception handling.
 */
suspend fun hideItemSafe(scope: CoroutineScope, view: View?, holder: TakeAwayOrderCard) {
    try {
        holder.taggedItem?.let {
            // A tagged item of any other type is skipped without hiding anything.
            if (it is OrderItem) {
                holder.actionHandler.hideItem(holder.adapterPosition, it)
            }
        }
    } catch (e: Exception) {
        DeviceHelper.logException(e)
    }
}
