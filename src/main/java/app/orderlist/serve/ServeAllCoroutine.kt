/*
 * Serves every detail of one kitchen group of an order or booking, then updates the master record,
 * the view and the callbacks. serveAll first collects the group's details. It can build a
 * printable copy whose quantities hold only the newly cooked amount. It then marks the details
 * served through the model, and stops at the first failure. After a successful serve it hides the
 * group's items, checks how much is served, updates the master record, and reports through
 * onResult before showing the served row.
 */
package app.orderlist.serve

import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.ItemType
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.SendStatus
import app.kitchen.enums.ServeCommand
import app.kds.order.format.OrderDetailRow.EmptyRow
import app.kds.order.format.OrderDetailRow.KitchenGroupRow
import com.google.gson.reflect.TypeToken
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class ServeAllCoroutine(
    val presenter: OrderListPresenter,
    private val orderItem: OrderItem,
    private val kitchenGroup: DetailGroupByKitchen,
    private val onServed: (OrderItem, List<OrderDetailItem>) -> Unit,
    private val onResult: (Boolean, Boolean, Boolean) -> Unit,
    private val areaIndex: Int
) {
    suspend fun serveAll() {
        // The negation of isPaid goes to the serve call below, so a paid order is served with that
        // flag false.
        val isPaid = OrderStatus.Companion().fromStatus(orderItem.orderStatus) == OrderStatus.PAID
        val details = presenter.serveKitchenGroup(kitchenGroup)
        // A null or empty group ends the run with an empty message row, and nothing is printed or
        // served.
        if (details.isNullOrEmpty()) {
            presenter.view?.showServeMessage(EmptyRow())
            return
        }

        // onServed is called only when this printer reports it is on and the copy is non-empty.
        val prnt = PrinterHelper.loadDefaultPrinter()
        // Deep copy of the details, used for printing and the serve history
        val data = if (!presenter.isPrepareDataForPrintOrSylaLin()) null
            else GsonHelper.getSharedGson().toJson(details, MutableList::class.java).let {
                GsonHelper.getSharedGson().fromJson<List<OrderDetailItem>>(it, object : TypeToken<List<OrderDetailItem>>() {}.type)
            }.apply {
                if (isNotEmpty()) {
                    forEach {
                        // Keeps the full quantity for printing before quantity is overwritten
                        // below.
                        it.quantityOriginalForPrint = it.quantity
                        // Combo and dish-by-material items qualify only when they have a non-empty
                        // parentID, and every other type qualifies.
                        val validIsComboAndDishByMaterial = (it.inventoryItemType == ItemType.DISH_BY_MATERIAL.type || it.inventoryItemType == ItemType.COMBO.type).let { b ->
                            if (b) it.parentID?.isNotEmpty() == true else true
                        }
                        if (it.inventoryItemAdditionID.isNullOrEmpty() && validIsComboAndDishByMaterial) {
                            // Example: cookedQuantity 5 and cookedQuantityBefore 3 give a quantity
                            // of 2, the amount cooked since the last serve.
                            it.quantity = it.cookedQuantity - it.cookedQuantityBefore
                        }
                    }
                    if (prnt.isOn()) onServed(orderItem, this)
                }
            }

        val isOrderLevel = kitchenGroup.isOrder
        val detailList = details
        // A null model counts as a failed serve.
        val isProcess = presenter.model?.serveDetailItemListAsync(isOrderLevel, detailList, !isPaid) ?: false
        if (!isProcess) {
            presenter.view?.showServeMessage(EmptyRow())
            return
        }

        val groups = presenter.serveBusiness.getKitchenAllItems(kitchenGroup)
        // Hiding runs on the IO dispatcher, and its Boolean result is ignored.
        if (!groups.isNullOrEmpty()) presenter.hideDetailsAsync(isOrderLevel, groups)

        val isTasteyOnline = presenter.isOrderServedAll(orderItem)
        // When the whole order is served, the group counts as served too, so the group check is
        // skipped.
        val isSrvOnlOdr = if (!isTasteyOnline) presenter.isGroupServedAll(kitchenGroup) else true

        // Order-level groups use orderID and others use bookingID. A null id skips every master
        // update below.
        val masterID = if (isOrderLevel) orderItem.orderID else orderItem.bookingID
        if (masterID != null) {
            // Online orders also clear their notifications; others may hide the served group
            if (isTasteyOnline) {
                presenter.updateMasterAfterServedAllAsync(masterID, true).await()
                presenter.model?.deleteNotificationAsync(masterID)
                presenter.model?.deleteNotificationByItemDetailList(details)
            } else {
                presenter.updateMasterAfterServedAllAsync(masterID, false).await()

                val model = presenter.model
                if (model != null && model.isHideItemAfterServed()) {
                    presenter.removeKitchenGroup(orderItem, kitchenGroup)
                }

                // The next action stays SERVER_ALL while actionable items remain, and otherwise
                // becomes CLOSE.
                orderItem.eMasterActionType = if (presenter.serveBusiness.hasActionableItems(orderItem)) ServeCommand.SERVER_ALL
                    else ServeCommand.CLOSE
            }

            // In the items-by-kitchen-group mode, a further update is scoped to the group's
            // kitchen and service area, and null ids become empty strings.
            if (kitchenGroup.eDetailGroupHeaderType == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP) {
                presenter.updateMasterAfterServedAllAsync(
                    masterID,
                    kitchenGroup.kitchenID.orEmpty(),
                    kitchenGroup.areaServiceID.orEmpty(),
                    true
                ).await()
            }
        }

        // Stops this group from being served again.
        kitchenGroup.isEnableServe = false
        presenter.updateUserTouchOrderView(orderItem)
        onResult(isProcess, isTasteyOnline, isSrvOnlOdr)

        // Saving needs a successful serve and a non-empty copy. The copy is null when the
        // preparation check fails.
        if (isProcess && !data.isNullOrEmpty()) {
            val model = presenter.model
            if (model != null && model.isUseSylaLinStorage()) presenter.saveOrderSylaLin(orderItem, data, details)
        }
        presenter.view?.showServeMessage(KitchenGroupRow(areaIndex, kitchenGroup))
        // A fully served order is marked returned and then sent through the return flow, and both
        // get reload callbacks bound to this coroutine.
        if (isTasteyOnline) {
            presenter.serveOrderItemStatus(SendStatus.RETURNED, orderItem, ReloadDetailListView(this))
            presenter.returnOrderFlow(orderItem, ReloadDetailListViewAlt(this))
        }
    }
}
