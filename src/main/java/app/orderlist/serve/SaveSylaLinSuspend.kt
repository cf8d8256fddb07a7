package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperKt

/**
 * Persists serve-history rows built from [kitchenDetail], [orderItem] and
 * [items].
 *
 * Returns `null` when [OrderListPresenter.model] is null, otherwise the value
 * returned by the model's `saveSylaLin`.
 */
suspend fun OrderListPresenter.saveSylaLin(
    kitchenDetail: OrderDetailItemWrapper,
    orderItem: OrderItem,
    items: List<OrderDetailItem>?,
): Boolean? {
    // The wrapper is converted into a one-element list before the model is checked.
    val detailList = arrayListOf(OrderDetailItemWrapperKt.convertToSimpleObj(kitchenDetail))
    // With no model nothing is saved and null tells the caller it was skipped.
    val currentModel = model ?: return null
    return currentModel.saveSylaLin(
        buildActionHistories(orderItem, detailList, items as MutableList<OrderDetailItem>),
    )
}
