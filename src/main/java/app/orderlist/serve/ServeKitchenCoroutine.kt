package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen

class ServeKitchenCoroutine(private val presenter: OrderListPresenter, private val kitchenGroup: DetailGroupByKitchen) {
    /**
     * Returns the serve business's pending items of kitchenGroup.
     */
    suspend operator fun invoke() = presenter.serveBusiness.getKitchenPendingItems(kitchenGroup)
}
