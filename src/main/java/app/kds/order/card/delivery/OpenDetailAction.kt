/*
 * Click handler for a booking card that opens the detail dialog for the card's tagged order, but
 * only when the card reports it is not expandable.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenDetailAction(private val owner: BookingExpandCard) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(p1: CoroutineScope, p2: View?) {
        // action khi click
        val item = owner.taggedItem
        if (item != null) {
            if (!owner.isExpandable()) {
                owner.getActionHandler().openDetailOrderDialog(item)
            }
        }
    }
}
