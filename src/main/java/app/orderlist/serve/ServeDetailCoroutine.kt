package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper

class ServeDetailCoroutine(private val presenter: OrderListPresenter, private val quantity: Double?, private val orderWrapper: OrderDetailItemWrapper?) {
    /**
     * Both nullable arguments are passed to the serve business unchanged.
     */
    suspend operator fun invoke() = presenter.getServeBusiness().fetchChildItemsAsync(quantity, orderWrapper)
}
