package app.orderlist.serve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

class HideItemsCoroutine(
    private val presenter: OrderListPresenter,
    private val isOrder: Boolean,
    private val details: List<OrderDetailItem>
) {
    fun hide(): Boolean {
        // isOrder picks order-level or booking-level hiding. A missing model or a null result
        // yields false.
        return if (isOrder) presenter.model?.hideOrderDetailItemList(details) == true
        else presenter.model?.hideBookingDetailItemList(details) == true
    }
}

/** Hides [details] in the order tables when [isOrder], else in the booking tables, on the IO dispatcher. */
suspend fun OrderListPresenter.hideDetailsAsync(isOrder: Boolean, details: List<OrderDetailItem>): Boolean =
    withContext(Dispatchers.IO) { HideItemsCoroutine(this@hideDetailsAsync, isOrder, details).hide() }
