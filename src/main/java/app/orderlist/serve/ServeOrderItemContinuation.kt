/*
 * Serves part of an order line as one suspending sequence: split off the served quantity,
 * optionally print it, persist it, update the order and booking master records, then report to the
 * caller and the view. The presenter supplies the split and the master updates, its model does the
 * persistence and settings, and serveBusiness inspects kitchen groups. Each early return skips
 * onResult. Whole-order completion takes a different path from partial serving, and the order ends
 * with status and return-flow calls.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.util.Log
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.SendStatus
import app.kitchen.enums.ServeCommand
import app.kds.order.format.OrderDetailRow
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Serves [quantity] of [orderDetailItem] from [orderItem]: prepares the print data, marks the items
 * as served, updates the master records and reports the outcome to [onResult] and the view.
 */
class ServeOrderItemContinuation(
    val presenter: OrderListPresenter,
    private val orderItem: OrderItem,
    private val quantity: Double,
    private val orderDetailItem: OrderDetailItem,
    private val onPrint: (OrderItem, OrderDetailItemWrapper) ->
    Unit,
    private val onResult: (Boolean, Boolean, Boolean) -> Unit,
    private val resultCode: Int,
) {
    /**
     * Must run in a coroutine because the master updates are awaited one after another before the
     * next step.
     */
    suspend fun serve() {
        // Read before any updates so the paid state is the one from before this serve; it is
        // passed on to the model as !isPaid.
        val isPaid = OrderStatus.Companion().fromStatus(orderItem.orderStatus) == OrderStatus.PAID

        // wrapper may be null while servedItems is non-empty; every later use of wrapper is
        // null-guarded.
        val (wrapper, servedItems) = presenter.serveChildDetail(quantity, orderItem, orderDetailItem)
        val itemsObj = servedItems.toMutableList()

        if (itemsObj.isEmpty()) {
            presenter.getView()?.showServeMessage(OrderDetailRow.EmptyRow())
            return
        }

        val printerInfo = PrinterHelper.loadDefaultPrinter()
        var printTargetList: MutableList<OrderDetailItem> = ArrayList()
        val isPrepareData = presenter.isPrepareDataForPrintOrSylaLin()
        // printTargetList stays an empty list unless this branch runs, which later also decides
        // whether the history save happens.
        if (isPrepareData && wrapper != null) {
            // Deep copy of the items through JSON so the print data can be changed independently
            val listJsonStr = GsonHelper.getSharedGson().toJson(itemsObj, List::class.java)
            printTargetList = GsonHelper.getSharedGson().fromJson(
                listJsonStr,
                OrderDetailListTypeToken().type,
            ) as MutableList<OrderDetailItem>
            // Only the first copied item is changed: with quantity 5 and 2 being served,
            // quantityOriginalForPrint becomes 5 and quantity becomes 2.
            if (printTargetList.isNotEmpty()) {
                val first = printTargetList.firstOrNull()
                first?.quantityOriginalForPrint = first?.quantity ?: 0.0
                first?.quantity = quantity
            }
            val printWrapper = OrderDetailItemWrapper(wrapper.orderDetail, printTargetList)
            Log.d("KDS-Print", Thread.currentThread().name + " preparePrintData(orderItem, wrapperForPrint)")
            // Printing needs the prepare flag, a non-null wrapper and a switched-on default
            // printer.
            if (printerInfo.isOn()) {
                onPrint(orderItem, printWrapper)
            }
        }

        // The item's own orderID chooses order mode; without it the booking ID is used below.
        val isOrderServe = orderDetailItem.orderID.isNullOrEmpty().not()
        if (itemsObj.isNotEmpty() && wrapper != null) {
            // The parent detail goes at index 0, so persistence, notification deletion and history
            // all receive the parent followed by the served children.
            itemsObj.add(0, wrapper.orderDetail)
        }

        val model = presenter.getModel()
        // A missing model counts as failure, like a false result.
        val s2 = model?.serveDetailItemListAsync(isOrderServe, itemsObj, !isPaid) ?: false
        if (!s2) {
            presenter.getView()?.showServeMessage(OrderDetailRow.EmptyRow())
            return
        }

        presenter.serveBusiness.propagateUpdate(orderItem, orderDetailItem)

        val serveAllCurrent = presenter.isOrderServedAll(orderItem)
        // A fully served order counts as complete without asking serveBusiness.
        val allEnabledGroupStatus = if (serveAllCurrent) {
            true
        } else {
            presenter.serveBusiness.isItemCompleted(orderItem.detailGroupByKitchenList, orderDetailItem)
        }
        val detailGroupDTO0 = presenter.serveBusiness.findKitchenForItem(
            orderItem.detailGroupByKitchenList,
            orderDetailItem,
        )

        val orderIDorBookingID: String? = if (isOrderServe) orderItem.orderID else orderItem.bookingID

        if (serveAllCurrent) {
            // The whole order is served: update the master and clear its notifications
            if (orderIDorBookingID != null) {
                // The order-level update is awaited before notifications are deleted; the
                // kitchen-level update follows only for ITEMS_BY_KITCHEN_GROUP headers.
                presenter.updateMasterAfterServedAllAsync(orderIDorBookingID, true).await()
                presenter.getModel()?.deleteNotificationAsync(orderIDorBookingID)
                presenter.getModel()?.deleteNotificationByItemDetailList(itemsObj)
                if (detailGroupDTO0 != null &&
                    detailGroupDTO0.eDetailGroupHeaderType == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP
                ) {
                    presenter.updateMasterAfterServedAllAsync(
                        orderIDorBookingID,
                        detailGroupDTO0.kitchenID.orEmpty(),
                        detailGroupDTO0.areaServiceID.orEmpty(),
                        true,
                    ).await()
                }
            }
        } else {
            if (orderIDorBookingID != null) {
                // false marks the master as not fully served while lines remain.
                presenter.updateMasterAfterServedAllAsync(orderIDorBookingID, false).await()
            }

            if (detailGroupDTO0 != null) {
                if (presenter.isGroupServedAll(detailGroupDTO0)) {
                    // Serving is switched off for a group once all its lines are served.
                    detailGroupDTO0.setIsEnableServe(false)

                    if (detailGroupDTO0.eDetailGroupHeaderType == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP) {
                        presenter.updateMasterAfterServedAllAsync(
                            orderIDorBookingID.orEmpty(),
                            detailGroupDTO0.kitchenID.orEmpty(),
                            detailGroupDTO0.areaServiceID.orEmpty(),
                            true,
                        ).await()
                    }
                }

                // Remove the item from its group once nothing is left to cook
                val settings = presenter.getModel()
                if (settings != null && settings.isHideItemAfterServed()) {
                    val rq = OrderDetailItemKt.getQuantityAvailableForCooking(orderDetailItem)
                    // Exact comparison: the item is removed only when the remaining cooking
                    // quantity is exactly 0.0.
                    if (0.0 == rq) {
                        presenter.removeChildFromGroup(orderItem, detailGroupDTO0, orderDetailItem)
                    }
                }
            }

            // The order is marked SERVER_ALL while it still has lines to serve, otherwise CLOSE.
            orderItem.eMasterActionType = if (presenter.serveBusiness.hasActionableItems(orderItem)) {
                ServeCommand.SERVER_ALL
            } else {
                ServeCommand.CLOSE
            }
        }
        // Called on both branches so the view reflects the new master action type or served state.
        presenter.updateUserTouchOrderView(orderItem)

        // s2 is true here because the false case already returned.
        onResult(s2, allEnabledGroupStatus, serveAllCurrent)

        // Keep the served items in the serve history when it is enabled
        if (s2) {
            // Saves only when the print copy was built, so only when the prepare flag held and
            // wrapper was non-null.
            wrapper
                ?.takeIf { printTargetList.isNotEmpty() }
                ?.let { dw ->
                    presenter.getModel()?.takeIf { it.isUseSylaLinStorage() }
                        ?.let {
                            presenter.saveChildSylaLin(
                                printTargetList, dw, orderItem, itemsObj,
                            )
                        }
                }
        }

        // The success message carries resultCode and the served quantity.
        presenter.getView()?.showServeMessage(OrderDetailRow.ItemRow(resultCode, orderDetailItem, quantity))

        if (serveAllCurrent) {
            // Only after a full serve: status RETURNED is sent, then the return flow starts, each
            // with a callback holding this continuation.
            presenter.serveOrderItemStatus(SendStatus.RETURNED, orderItem, ReloadBookingViewOnResult(this))
            presenter.returnOrderFlow(orderItem, ReloadBookingViewOnChange(this))
        }
    }

}
