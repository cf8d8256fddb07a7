/*
 * Opens the order detail dialog for the holder's tagged item only when collapseOnBind is false;
 * with no tagged item it does nothing.
 */
package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenDetailConditionalAction(private val holder: AtRestaurantExpandViewHolder) {

    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        holder.taggedItem?.let {
            if (!holder.collapseOnBind) {
                holder.actionHandler.openDetailOrderDialog(it)
            }
        }
    }

}
