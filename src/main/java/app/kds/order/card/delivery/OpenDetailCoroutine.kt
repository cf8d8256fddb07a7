/*
 * When the card has a tagged item and is not selectable, opens that item's order detail dialog.
 */
package app.kds.order.card.delivery

import android.view.View

import kotlinx.coroutines.CoroutineScope

class OpenDetailCoroutine(private val card: DeliveryOrderCard) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        card.taggedItem?.let {
            if (!card.isSelectable()) {
                card.actionHandler.openDetailOrderDialog(it)
            }
        }

    }
}
