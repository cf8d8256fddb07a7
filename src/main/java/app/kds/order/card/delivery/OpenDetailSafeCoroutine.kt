package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Open detail for the order card with exception handling.
 * Shows order detail dialog.
 */
suspend fun openDetailSafe(scope: CoroutineScope, view: View?, holder: TakeAwayOrderCard) {
    // Exceptions are logged and swallowed; nothing happens when no item is tagged.
    try {
        holder.taggedItem?.let {
            holder.actionHandler.openDetailOrderDialog(it)
        }
    } catch (e: Exception) {
        DeviceHelper.logException(e)
    }
}
