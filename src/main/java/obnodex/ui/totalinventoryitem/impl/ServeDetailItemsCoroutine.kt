/*
 * Serves detail items through the presenter and reports the outcome to the callback only while a
 * view is attached; a null result counts as failure.
 */
package obnodex.ui.totalinventoryitem.impl

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

class ServeDetailItemsCoroutine(
    private val model: TotalInventoryItemDetailPresenter,
    private val items: List<TotalInventoryItemDetail>,
    private val callback: (Boolean) -> Unit
) {
    suspend fun serveItems() {
        val success = model.serveListDetailSuspend(items)
        if (model.getView() != null) {
            callback(success == true)
        }
    }
}
