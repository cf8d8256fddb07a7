package app.orderlist.serve

import app.kds.order.format.OrderDetailRow
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.enums.ItemType
import app.kitchen.enums.LoadState
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.SendStatus
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/** Serves every detail of [orderItem], then updates the master records, history and view. */
class ServeOrderCoroutine(
    val presenter: OrderListPresenter,
    private val orderItem: OrderItem,
    private val printCallback: (OrderItem, List<OrderDetailItem>) -> Unit,
    private val completeCallback: (Boolean) -> Unit
) {
    suspend fun serve() {
        orderItem.eOrderState = LoadState.LOADING
        presenter.view?.notifyViewByOrder(orderItem) // Chuyển trạng thái sang loading

        val orderStatusCode = OrderStatus.Companion().fromStatus(orderItem.orderStatus)
        val isPaidOrDeliveredOrCanceled = orderStatusCode == OrderStatus.PAID

        // Lấy ds món chi tiết của order


        val orderDetailList = presenter.serveAllOrderDetails(orderItem)

        if (orderDetailList.isNullOrEmpty()) {
            // Trường hợp lỗi thì hiện thông báo
            presenter.view?.showServeMessage(OrderDetailRow.EmptyRow())
            return
        }


        val percentPrinter = PrinterHelper.loadDefaultPrinter()


        // ── Chuẩn bị dữ liệu để in (deep copy trước khi serve) ──
        val servedRowList = if (presenter.isPrepareDataForPrintOrSylaLin()) {

            // A Gson round trip yields separate objects, so adjusting quantities for printing leaves
            // orderDetailList untouched for the serve call below.
            val jsonDetail = GsonHelper.getSharedGson().toJson(orderDetailList, List::class.java)




            val orderDetailPrintList =
                GsonHelper.getSharedGson().fromJson<List<OrderDetailItem>>(
                    jsonDetail,
                    OrderDetailListTypeToken().type
                )


            if (!orderDetailPrintList.isNullOrEmpty()) {
                // lưu số lượng món trước khi order
                for (item in orderDetailPrintList) {


                    // Dish-by-material and combo rows are adjusted only when they have a parentID;
                    // every other type always qualifies.
                    val isValid = when {
                        item.inventoryItemType == ItemType.DISH_BY_MATERIAL.type ||
                                item.inventoryItemType == ItemType.COMBO.type ->
                            !item.parentID.isNullOrEmpty()

                        else -> true
                    }

                    // Keep the full quantity before it is overwritten with the amount to print.
                    item.quantityOriginalForPrint = item.quantity


                    // Số lượng in = số đã chế biến - số đã chế biến trước đó
                    if (item.inventoryItemAdditionID.isNullOrEmpty() && isValid) {
                        // Prints only the newly cooked amount, e.g. cooked 5, previously cooked 3
                        // prints 2.
                        item.quantity = item.cookedQuantity - item.cookedQuantityBefore
                    }
                }


                if (percentPrinter.isOn()) {


                    // Printing runs before serving and is given the adjusted copy.
                    printCallback(orderItem, orderDetailPrintList)
                }


                // Lấy dữ liệu đã serve

                orderDetailPrintList
            } else null
        } else null
        // ── Cập nhật trạng thái serve (trên chính orderDetailList gốc) ──
        val hasOrderId = !orderItem.orderID.isNullOrEmpty()
        // Cập nhật trạng thái xong đồ
        val doneFood: Boolean =
            presenter.model?.serveDetailItemListAsync(hasOrderId, orderDetailList, !isPaidOrDeliveredOrCanceled)
                ?: false

        // On failure this returns before completeCallback, so the callback is only ever reached with
        // true.
        if (!doneFood) {
            // Lỗi thì thông báo lỗi
            presenter.view?.showServeMessage(OrderDetailRow.EmptyRow())
            return
        }

        // Falls back to bookingID when orderID is null or empty.
        val orderIdForUpdate: String? = if (hasOrderId) orderItem.orderID else orderItem.bookingID

        if (orderIdForUpdate != null) {
            val listKitchenGroup = presenter.serveBusiness.getOrderItemsFromKitchens(orderItem)

            if (!listKitchenGroup.isNullOrEmpty()) {
                presenter.hideDetailsAsync(hasOrderId, listKitchenGroup)
            }

            // Awaited so the master update finishes before notifications are deleted.
            presenter.updateMasterAfterServedAllAsync(orderIdForUpdate, true).await()
            presenter.model?.deleteNotificationAsync(orderIdForUpdate)
            presenter.model?.deleteNotificationByItemDetailList(orderDetailList)


            // update trạng thái đơn hàng theo food
            presenter.updateMastersForKitchens(orderItem)
        }



        completeCallback(doneFood)


        // History is stored only when the print copy was prepared and non-empty.
        if (doneFood && !servedRowList.isNullOrEmpty()) {
            if (presenter.model?.isUseSylaLinStorage() == true) {
                presenter.saveOrderSylaLin(orderItem, servedRowList, orderDetailList)
            }
        }
        presenter.view?.showServeMessage(OrderDetailRow.OrderRow(orderItem))


        presenter.serveOrderItemStatus(
            SendStatus.RETURNED,
            orderItem,
            ReloadOrderViewOnResult(this)
        )
        presenter.returnOrderFlow(orderItem, ReloadOrderViewOnChange(this))

    }
}
