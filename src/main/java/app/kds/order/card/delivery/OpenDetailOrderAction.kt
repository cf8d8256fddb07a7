/*
 * Opens the order detail dialog for a BookingCollapseHolder's tagged item and logs any exception
 * from the call instead of letting it escape the coroutine.
 */
package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper
import kotlinx.coroutines.CoroutineScope

class OpenDetailOrderAction(private val holder: BookingCollapseHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        try {
            holder.taggedItem?.let {
                holder.actionHandler.openDetailOrderDialog(it)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

}
