/*
 * Opens the enter-serve-quantity dialog for the OrderDetailItem stored as the tag of a child row's
 * lnRootView; neither the scope nor the view argument is read. It returns early when the national
 * setting is GERMANY or when the holder is in serve mode.
 */
package app.orderlist.itemdetail

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import app.PermissionManager
import app.kitchen.enums.Language2
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.SendStatus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class EnterServeQuantityAction(
    private val holder: ChildItemViewHolder,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        if (PermissionManager.getInstance().getNational() == Language2.GERMANY) return
        if (holder.isServeMode()) return
        // A missing tag, or one that is not an OrderDetailItem, makes detailData null, so nothing
        // happens.
        val detailData = holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag as? OrderDetailItem
        // The dialog opens only if neither the order detail status nor the booking detail status
        // equals its CANCELED type and some quantity is still available for cooking; an available
        // quantity of 0 skips it.
        detailData?.also { item ->
            if (item.orderDetailStatus != SendStatus.CANCELED.type &&
                item.bookingDetailStatus != OrderStatus2.CANCELED.type &&
                OrderDetailItemKt.getQuantityAvailableForCooking(item) > 0
            ) {
                actionHandler.openEnterServeQuantityDialog(holder.adapterPosition, item, holder.dataProvider.provideOrderItem())
            }
        }
    }
}
