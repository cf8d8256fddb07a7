package app.orderlist.serve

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
