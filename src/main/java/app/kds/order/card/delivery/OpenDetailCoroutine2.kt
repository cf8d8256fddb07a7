/*
 * Opens a detail dialog for the holder's tagged order when one exists and the holder is not
 * selectable.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.openDetailOrderDialog(view: View?, holder: BookingCollapseHolder) {
    val order = holder.taggedItem
    if (order != null && !holder.isSelectable()) {
        holder.actionHandler.openDetailOrderDialog(order)
    }
}
