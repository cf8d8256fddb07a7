/*
 * Hides the OrderDetailItem tagged on a child row's lnRootView by passing it to the action handler
 * with the holder's adapter position and the current order.
 */
package app.orderlist.itemdetail

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class HideItemAction(
    private val holder: ChildItemViewHolder,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // If the tag is null or not an OrderDetailItem, the chain ends without calling hideItem;
        // the view argument is never used.
        holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag
            .let { it as? OrderDetailItem }
            ?.let { item ->
                actionHandler.hideItem(holder.adapterPosition, item, holder.dataProvider.provideOrderItem())
            }
    }
}
