package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen

class ServeKitchenCoroutine(private val presenter: OrderListPresenter, private val kitchenGroup: DetailGroupByKitchen?) {
    /**
     * Asks the serve business whether kitchenGroup can be served; null is passed on as is.
     */
    suspend operator fun invoke() = presenter.getServeBusiness().isGroupServable(kitchenGroup)
}
