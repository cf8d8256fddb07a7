package app.orderlist.serve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification

/**
 * Passes [orderID] with the selected kitchen's ID and area service ID to
 * [DLNotification] and returns its result, or `false` when no kitchen is
 * selected.
 */
suspend fun OrderListModel.isNotificationEnabled(orderID: String): Boolean = withContext(Dispatchers.IO) {
    // Without a selected kitchen nothing is deleted and the result is false.
    val selectedKitchen = kitchenSelected ?: return@withContext false
    val kitchenID = selectedKitchen.kitchenID
    val areaServiceID = selectedKitchen.areaServiceIDWithDefault
    val dlNotification: DLNotification = DLNotification.getInstance()
    // The result is the return value of this delete call for the kitchen and area service.
    dlNotification.deleteByObjectIDAndKitchenID(orderID, kitchenID, areaServiceID)
}
