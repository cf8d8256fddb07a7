/*
 * Wrapper-based counterpart of the child item action: it opens the enter-serve-quantity dialog for
 * the wrapper returned by wrapperProvider. The gates are the same: the national setting is not
 * GERMANY, the holder is not in serve mode, the wrapper is not null, neither status is CANCELED,
 * and quantity available for cooking is above zero.
 */
package app.orderlist.itemdetail

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.view.View
import app.PermissionManager
import app.kitchen.enums.Language2
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.SendStatus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class EnterServeQuantityWrapperAction(
    private val holder: ItemDetailViewHolder,
    private val wrapperProvider: ItemWrapperProvider,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // The provider is called before any gate is checked, even when the national setting or
        // serve mode later stops the action.
        val wrapper = wrapperProvider()
        if (PermissionManager.getInstance().getNational() != Language2.GERMANY && !holder.isServeMode)
            if (wrapper != null &&
                wrapper.orderDetail.orderDetailStatus != SendStatus.CANCELED.type &&
                wrapper.orderDetail.bookingDetailStatus != OrderStatus2.CANCELED.type &&
                OrderDetailItemKt.getQuantityAvailableForCooking(wrapper.orderDetail) > 0
            )
                actionHandler.openEnterServeQuantityDialog(holder.adapterPosition, wrapper, holder.dataProvider.provideOrderItem())
    }
}
