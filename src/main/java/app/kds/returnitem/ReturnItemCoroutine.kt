/*
 * For each order item ID in the map, run looks up the order item and groups its details by the
 * kitchen and area pairs that the presenter collects under the filters. It builds one return-item
 * notification per group and shows the return-item popup for a group that matches the selected
 * kitchen and area. It then saves that item's notifications through the model. A null map makes
 * run return at once.
 */
package app.kds.returnitem

import android.text.TextUtils
import app.kitchen.change.NotificationCreator
import app.kitchen.enums.OrderOperation
import app.database.dl.inventory.OrderDataLayer
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification
import vn.com.cyretro.qlnh.obnodex.model.Notification

class ReturnItemCoroutine(
    private val presenter: MainPresenter,
    private val entriesMap: Map<String, List<OrderDetailBase>>?,
    private val filters: List<OrderDetailBase>,
) {
    suspend fun run() {
        val map = entriesMap ?: return
        map.forEach { (orderItemID, orderDetailList) ->
            // Group the order details by "kitchenID,areaServiceID"
            val kitchenAreaItemPairHashMap = HashMap<String, MutableList<OrderDetailBase>>()
            // Looked up once per order item ID and shared by every group's notification and popup.
            val orderItem = OrderDataLayer.getInstance().getOrderItemById(orderItemID)
            orderDetailList.forEach orderDetail@{ item ->
                presenter.collectKitchenAreaPairs(item, filters).forEach pair@{ pair ->
                    val key = "${pair.first},${pair.second}"
                    val currentList = kitchenAreaItemPairHashMap[key]
                    if (currentList.isNullOrEmpty()) {
                        kitchenAreaItemPairHashMap[key] = mutableListOf<OrderDetailBase>(item)
                    } else {
                        kitchenAreaItemPairHashMap[key]?.add(item)
                    }
                }
            }

            val listNotification = ArrayList<Notification>()
            kitchenAreaItemPairHashMap.forEach { (key, value) ->
                val pair = key.split(",")
                // The key is split back into its two parts, so "K1,A2" gives kitchenID K1 and
                // areaServiceID A2.
                val kitchenID = pair[0].orEmpty()
                val areaServiceID = pair[1].orEmpty()
                val notificationCreator = NotificationCreator.NotificationCreatorBuilder()
                notificationCreator.withKitchenID(kitchenID)
                notificationCreator.withAreaServiceID(areaServiceID)
                notificationCreator.withOrderDetailList(value)
                notificationCreator.withOrderItem(orderItem)
                notificationCreator.withDateCreated(DeviceHelper.gmtDate)
                val notification = notificationCreator.createNotification(OrderOperation.RETURN_ITEM)
                // Groups for which no notification is created are left out of the saved list but
                // can still open the popup.
                if (notification != null) {
                    listNotification.add(notification)
                }

                presenter.model?.dataMemory?.kitchenSelected?.let {
                    if (TextUtils.equals(it.kitchenID, kitchenID) && TextUtils.equals(
                            it.areaServiceIDWithDefault,
                            areaServiceID
                        )
                    ) {
                        MainPresenter.accessView(presenter)
                            ?.showReturnItemPopup(DataReturnItemNotification(orderItem, value))
                    }
                }
            }
            // Called once per order item ID, even when its list is empty, and skipped when the
            // model is null.
            presenter.model?.saveNotification(listNotification)
        }
    }
}
