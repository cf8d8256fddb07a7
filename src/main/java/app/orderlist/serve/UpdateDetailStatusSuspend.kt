package app.orderlist.serve

import android.util.Log
import app.kitchen.enums.SendStatus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Updates the status of the order's details through the model, hides the
 * loading indicator, logs the outcome and passes it to [callback]. The
 * outcome is `false` when there is no model or it returns no result.
 */
suspend fun OrderListPresenter.updateDetailStatus(
    sendStatus: SendStatus,
    orderItem: OrderItem,
    callback: (Boolean?) -> Unit,
) {
    // A missing model or a null result both become false, so the callback never receives null.
    val isUpant = model?.updateOrderDetailWithStatusByOrderID(sendStatus, orderItem.orderID.orEmpty()) ?: false
    // The loading indicator is hidden before the outcome is logged and passed on, whether it
    // succeeded or not.
    view?.dismissLoading()
    Log.d("KDS-UpdateDetailStatus", sendStatus.toString() + " Order: " + isUpant + " --- " + orderItem.orderID)
    callback.invoke(isUpant)
}

/** The coroutine SaveOrderItemAction launches: [updateDetailStatus] with the action's status, order and callback. */
class UpdateDetailStatusSuspend(private val action: SaveOrderItemAction) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        action.owner.updateDetailStatus(action.status, action.orderItem, action.callback as (Boolean?) -> Unit)
}
