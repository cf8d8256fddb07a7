/*
 * Serves a chosen quantity of one order-detail wrapper, then brings the order, its kitchen group,
 * notifications and view in line with the result. Invoking the object gets the rows to serve from
 * the presenter, may build a print copy of the wrapper, and has the model mark the rows served. If
 * the whole order is then served, it closes the order master and notifications and starts the
 * return flows; otherwise it records a partial serve and may disable the group or hide the
 * wrapper. The onServed and onDone callbacks hand results back.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.util.Log
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.SendStatus
import app.kitchen.enums.ServeCommand
import app.kds.order.format.OrderDetailRow.EmptyRow
import app.kds.order.format.OrderDetailRow.WrapperRow
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * quantity is the amount served from wrapper in this call, not the wrapper's own quantity;
 * serveType is only passed on to the WrapperRow shown at the end.
 */
class OrderListFragment(
    val presenter: OrderListPresenter,
    private val orderItem: OrderItem,
    private val quantity: Double,
    private val wrapper: OrderDetailItemWrapper,
    private val onServed: (OrderItem, OrderDetailItemWrapper) -> Unit,
    private val onDone: (served: Boolean, canServeOrder: Boolean) -> Unit,
    private val serveType: Int
) {
    suspend operator fun invoke() {
        val orderStatus: OrderStatus? = OrderStatus.Companion().fromStatus(orderItem.orderStatus)
        // A null status counts as not paid, so the model is then told to serve with its third flag
        // true.
        val isOrderPaid = orderStatus == OrderStatus.PAID

        var orderWrapperClone: OrderDetailItemWrapper? = null

        val listItems = presenter.serveWrapperDetails(quantity, wrapper)
        // A null or empty result shows an EmptyRow and stops before any print or model work.
        if (listItems.isNullOrEmpty()) {
            presenter.getView()?.showServeMessage(EmptyRow())
            return
        }

        Log.d("KDS-Print", "${Thread.currentThread().name} preparePrintData(orderItem, item)")
        var printerConfig = PrinterHelper.loadDefaultPrinter()
        if (presenter.isPrepareDataForPrintOrSylaLin()) {
            val orderWrapperJson =
                GsonHelper.getSharedGson().toJson(wrapper, OrderDetailItemWrapper::class.java)
            // Going through JSON and back gives a separate copy, so the changes below leave the
            // shown wrapper as it is; a detail of 5 served 2 yields a clone with
            // quantityOriginalForPrint 5 and quantity 2.
            orderWrapperClone = GsonHelper.getSharedGson()
                .fromJson(orderWrapperJson, OrderDetailItemWrapper::class.java)
            // full quantity
            orderWrapperClone.orderDetail.quantityOriginalForPrint = orderWrapperClone.orderDetail.quantity
            orderWrapperClone.orderDetail.quantity = quantity

            // onServed gets the print copy only when the default printer is on; the copy is still
            // kept for storage below.
            if (printerConfig.isOn()) {
                onServed(orderItem, orderWrapperClone)
            }
        }

        val hasOrderId = !wrapper.orderDetail.orderID.isNullOrEmpty()
        // The first flag tells the model whether the detail has a non-empty orderID. A missing
        // model counts as a failed serve.
        val hasServeAll: Boolean = if (hasOrderId) {
            presenter.getModel()?.serveDetailItemListAsync(true, listItems, !isOrderPaid) ?: false

        } else {
            presenter.getModel()?.serveDetailItemListAsync(false, listItems, !isOrderPaid) ?: false
        }

        // A failed serve shows the empty row and skips every status update, callback and message
        // below.
        if (!hasServeAll) {
            presenter.getView()?.showServeMessage(EmptyRow())
            return
        }

        val isChangeStatusServeAll: Boolean =
            presenter.isOrderServedAll(orderItem)
        // Details without an orderID are keyed by the order's bookingID.
        val orderId =
            if (hasOrderId)
                orderItem.orderID
            else
                orderItem.bookingID

        val kitchenGroup = presenter.serveBusiness.findKitchenOfWrapper(orderItem.detailGroupByKitchenList, wrapper)

        if (isChangeStatusServeAll) {
            if (orderId != null) {
                // Awaited, so the master is updated before notifications are cleared and before
                // the kitchen-group master is updated.
                presenter.updateMasterAfterServedAllAsync(orderId, true).await()

                // Khi giao toàn bộ order thì clear noti
                presenter.getModel()?.deleteNotificationAsync(orderId)

                presenter.getModel()?.deleteNotificationByItemDetailList(listItems)

                // Only groups sent as ITEMS_BY_KITCHEN_GROUP get this extra kitchen and area
                // master update.
                if (kitchenGroup != null && kitchenGroup.eDetailGroupHeaderType == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP)
                    presenter.updateMasterAfterServedAllAsync(orderId.orEmpty(), kitchenGroup.kitchenID.orEmpty(),
                        kitchenGroup.areaServiceID.orEmpty(), true).await()
            }
        }else{
            if (orderId != null) {
                presenter.updateMasterAfterServedAllAsync(orderId, false).await()
            }

            // A group with nothing left to serve has its serve action turned off, even when the
            // order as a whole is not finished.
            if (kitchenGroup != null && presenter.isGroupServedAll(kitchenGroup)) {
                kitchenGroup.isEnableServe = false
                if (kitchenGroup.eDetailGroupHeaderType == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP)
                    presenter.updateMasterAfterServedAllAsync(orderId.orEmpty(), kitchenGroup.kitchenID.orEmpty(),
                        kitchenGroup.areaServiceID.orEmpty(), true).await()
            }

            // The order keeps a serve-all action while actionable items remain; otherwise its
            // action becomes close.
            orderItem.eMasterActionType =
                if (presenter.serveBusiness.hasActionableItems(orderItem))
                    ServeCommand.SERVER_ALL
                else
                    ServeCommand.CLOSE

            // Ẩn detail
            if (presenter.getModel()?.isHideItemAfterServed() == true) {
                // Only a wrapper with nothing left to cook is removed; one with 0.5 still
                // available stays in its group.
                if (OrderDetailItemKt.getQuantityAvailableForCooking(wrapper.orderDetail) == 0.0) {
                    presenter.removeWrapperFromGroup(orderItem, wrapper)
                }
            }
        }

        // Cap nhat lai order touch
        presenter.updateUserTouchOrderView(orderItem)

        // hasServeAll is true here, because the false case returned above; the second flag tells
        // the caller whether the whole order is done.
        onDone(hasServeAll, isChangeStatusServeAll)

        // The copy exists only when print preparation was on; storage then keeps it together with
        // the rows that were served.
        if (hasServeAll && orderWrapperClone != null) {
            if (presenter.getModel()?.isUseSylaLinStorage() == true) {
                presenter.saveWrapperSylaLin(orderWrapperClone, orderItem, listItems)
            }
        }

        presenter.getView()?.showServeMessage(WrapperRow(serveType, wrapper, quantity))

        if (isChangeStatusServeAll) {
            // This runs only after the whole order is served; either outcome reloads the view.
            presenter.serveOrderItemStatus(SendStatus.RETURNED, orderItem, ReloadOrderListView(this))
            presenter.returnOrderFlow(orderItem, ReloadOrderListViewAlt(this))
        }
    }
}
