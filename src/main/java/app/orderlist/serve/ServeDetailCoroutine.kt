package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper

class ServeDetailCoroutine(private val presenter: OrderListPresenter, private val quantity: Double?, private val orderWrapper: OrderDetailItemWrapper) {
    /**
     * The quantity, null for all that is left, is passed to the serve business unchanged.
     */
    suspend operator fun invoke() = presenter.serveBusiness.getStackItemsForCooking(quantity, orderWrapper)
}
