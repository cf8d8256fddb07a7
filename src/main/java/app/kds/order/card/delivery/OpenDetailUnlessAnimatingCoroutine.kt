package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Open detail for the order card.
 * Shows order detail dialog unless the card is animating.
 */
suspend fun openDetail(scope: CoroutineScope, view: View?, holder: TakeAwayOrderCard) {
    val item = holder.taggedItem
    // Skipped while the card animates or when no item is tagged.
    if (item != null && !holder.isAnimating()) {
        holder.actionHandler.openDetailOrderDialog(item)
    }
}
