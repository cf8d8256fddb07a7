/*
 * Builds and maintains the kitchen order board. Order and detail records from the model are split
 * into per-kitchen or per-send-round groups on each OrderItem. Each order also gets a flat row
 * list of group headers, guest headers, stacked wrappers and detail rows that the view draws.
 * mappingMasterWithDetail builds the groups, sortOrderList keeps positions steady against the
 * previous list, and detectOrderListChanged flags new, changed, canceled or moved rows. Serve and
 * hide actions start coroutines on the main dispatcher and move business work onto the IO
 * dispatcher through the suspend helpers, then edit the group lists and row lists together so they
 * stay in step. Served rows are written as action histories and can be printed or announced by
 * voice.
 */
package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.util.Log
import app.AppController
import app.util.DeviceHelper
import app.PermissionManager
import app.base.BasePresenter
import app.util.Amount
import app.util.DateFormats
import app.format.NumberFormatsKt.formatCompact
import app.format.DateUtilsKt.formatDate
import app.format.DateUtilsKt.minutesSince
import app.format.CollectionUtilsKt.orDefault
import app.kitchen.dispatch.KitchenItemChecker
import app.kitchen.dispatch.KitchenOrderBuilder
import app.kitchen.dispatch.ServeBusiness
import app.kitchen.dispatch.OrderChangeDetector
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.dispatch.ListSorter
import app.kitchen.dispatch.OrderItemMerger
import app.kitchen.dispatch.OrderMessageBuilder
import app.kitchen.dispatch.PrinterHelper
import app.kitchen.dispatch.KitchenRoutingHelper
import app.kitchen.enums.ActionType
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.ChangeType
import app.kitchen.enums.ServeMode
import app.kitchen.enums.ItemChangeType
import app.kitchen.enums.ItemType
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.OrderType
import app.kitchen.enums.PortionSize
import app.kitchen.enums.RoleType
import app.kitchen.enums.SendStatus
import app.kitchen.enums.ServeCommand
import app.kitchen.enums.Station
import app.kitchen.enums.StationFilter
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDateTimeSendKitchenBarReference
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperSimple
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperKt
import vn.com.cyretro.qlnh.obnodex.model.OrderItemSimple
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail
import vn.com.cyretro.qlnh.obnodex.model.getKitchenNameLocalize
import vn.com.cyretro.qlnh.obnodex.model.sync.ActionHistoryData
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper
import java.util.Collections
import java.util.Date
import java.util.UUID

/**
 * Business helpers come in through the constructor. KitchenOrderBuilder is public, ServeBusiness
 * is internal so other code in the module can use it, and the rest stay private. The model goes to
 * BasePresenter, and the code here reads it through the nullable model property, so most reads
 * fall back to a default when it is missing.
 */
class OrderListPresenter(
    val mappingOrderDataBusiness: KitchenOrderBuilder,
    internal val serveBusiness: ServeBusiness,
    private val compareObjectBusiness: OrderChangeDetector,
    private val lastChangeInfoBusiness: LastChangeInfoBusiness,
    private val speakingSendKitchenBarBusiness: OrderMessageBuilder,
    model: OrderListContract.IModel
) : BasePresenter<OrderListContract.IView, OrderListContract.IModel>(model),
    OrderListContract.IPresenter {

    /**
     * True when the default printer is switched on or the model enables SylaLin storage; a missing
     * model counts as storage off.
     */
    override fun isPrepareDataForPrintOrSylaLin(): Boolean {
        val orderHistoryCanSave = PrinterHelper.loadDefaultPrinter().isOn
                || model?.isUseSylaLinStorage ?: false
        return orderHistoryCanSave
    }

    /**
     * Collects, in input order, the details whose parentID equals parentID (ignoring case) and
     * that isItemForPrintKitchen routes to kitchenID. An empty result means the master has no
     * children for that kitchen, and the callers then leave the master out as well.
     */
    override fun findChildByMaster(
        kitchenID: String,
        parentID: String,
        orderDetailList: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val list = ArrayList<OrderDetailItem>()
        orderDetailList.forEach {
            val itemParentID = it.parentID
            if (itemParentID != null && itemParentID.equals(
                    parentID,
                    true
                ) && isItemForPrintKitchen(kitchenID, it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns true on the first detail that can still be served, false for an empty list. Combo
     * and dish-by-material masters (no parentID) are never checked; only their children and
     * ordinary items count. Because && binds before ||, a SENT status on the order or booking side
     * qualifies by itself, while a PROCESSING status also needs getQuantityAvailableForCooking
     * above zero.
     */
    override fun isEnableServe(itemDetailList: List<OrderDetailItem>): Boolean {
        itemDetailList.forEach {
            if (it.inventoryItemType == ItemType.DISH_BY_MATERIAL.type
                || it.inventoryItemType == ItemType.COMBO.type
            ) {
                //Check có nhóm con chế biến hay không ?
                if (!it.parentID.isNullOrEmpty())
                    //Chỉ cần 1 đối tượng trạng thái đang chế biến + dữ liệu có số lượng chưa hết là true
                    if ((it.orderDetailStatus == SendStatus.SENT.type || it.bookingDetailStatus == OrderStatus2.SENT.type)
                        || (it.orderDetailStatus == SendStatus.PROCESSING.type || it.bookingDetailStatus == OrderStatus2.PROCESSING.type)
                        && OrderDetailItemKt.getQuantityAvailableForCooking(it) > 0
                    ) {
                        return true
                    }
            } else if ((it.orderDetailStatus == SendStatus.SENT.type || it.bookingDetailStatus == OrderStatus2.SENT.type)
                || (it.orderDetailStatus == SendStatus.PROCESSING.type || it.bookingDetailStatus == OrderStatus2.PROCESSING.type)
                && OrderDetailItemKt.getQuantityAvailableForCooking(it) > 0
            ) {
                return true
            }
        }
        return false
    }

    /**
     * For each wrapper, fills two display strings on its master detail: lastChangeInfoDescription,
     * built from the stored change info, and additionValue, built from the children that carry an
     * inventoryItemAdditionID. The wrappers are changed in place. addKitchenGroup and
     * groupItemsByTimesSendKitchen call this right after stacking, before the rows are built.
     */
    override fun buildAdditionListToValueOfDetailItem(orderDetailWrapperGroup: MutableList<OrderDetailItemWrapper>) {
        // In multiline mode each addition gets its own "  + " prefix and a line break between
        // entries. In single-line mode one prefix starts the text and entries are joined with ",
        // ". Price mode adds the unit price in parentheses for menu additions or ones with a
        // positive price.
        val isDisplayModifierDetailLine: Boolean = model?.isDisplayModifierMultiline ?: false
        val isDisplayModifierDetailPrice: Boolean = model?.isDisplayModifierPrice ?: false
        orderDetailWrapperGroup.forEach { wrapper ->

            val tmpDetailItem = wrapper.orderDetail

            // A null change info is passed as an empty string. The description is rebuilt on every
            // call, so it follows the current quantity.
            tmpDetailItem.lastChangeInfoDescription = lastChangeInfoBusiness.buildChangeMessage(
                tmpDetailItem.lastChangeInfo ?: "",
                tmpDetailItem.quantity
            )

            if (OrderDetailItemKt.isHaveAddition(tmpDetailItem)) {
                // Example, single-line mode, master quantity 2, unit "cup". The children are A
                // (addition, quantity 2), B (no addition ID) and C (addition, quantity 4). The
                // text is "  + ", then A's quantity divided by 2, then " x A/cup", then ", ", then
                // C's quantity divided by 2, then " x C/cup". B adds nothing.
                var best = StringBuilder()
                val list = wrapper.childList
                if (!list.isNullOrEmpty()) {
                    list.forEachIndexed { index, additionOrDetailChild ->
                        if (!additionOrDetailChild.inventoryItemAdditionID.isNullOrEmpty()) {
                            if (!isDisplayModifierDetailLine) {
                                if (best.toString().isEmpty()) {
                                    best.append("  + ")
                                }
                            } else {
                                best.append("  + ")
                            }
                            // The quantity shown is the addition's quantity per unit of the
                            // master's quantity.
                            val sl =
                                Amount.factory.divide2(
                                    additionOrDetailChild.quantity,
                                    tmpDetailItem.quantity
                                ).value
                            // The unit comes from the master, not the addition, so every addition
                            // reads as an amount per unit of the master.
                            val unitComboName: String? = tmpDetailItem.unitName
                            best.append(sl)
                                .append(" x ").append(additionOrDetailChild.itemName)
                            if (!unitComboName.isNullOrEmpty()) {
                                if (isDisplayModifierDetailPrice && (additionOrDetailChild.isMenu || additionOrDetailChild.unitPrice > 0)) {
                                    best.append(" (" + formatCompact(additionOrDetailChild.unitPrice) + ")/" + tmpDetailItem.unitName)
                                } else {
                                    best.append("/" + tmpDetailItem.unitName)
                                }
                            } else {
                                if (isDisplayModifierDetailPrice && (additionOrDetailChild.isMenu || additionOrDetailChild.unitPrice > 0)) {
                                    best.append(" (" + formatCompact(additionOrDetailChild.unitPrice) + ")")
                                }
                            }
                            // A separator is added only when a later child will also produce text.
                            if (list.subList(index + 1, list.size).any { !it.inventoryItemAdditionID.isNullOrEmpty() }) {
                                if (isDisplayModifierDetailLine) {
                                    best.append("\n")
                                } else {
                                    best.append(", ")
                                }
                            }
                        }
                    }

                    // additionValue is left untouched when no child produced text, so a value set
                    // by an earlier call stays.
                    if (best.length > 0) {
                        tmpDetailItem.additionValue = best.toString()
                    }

                }
            }
        }
    }

    /**
     * Clears the change highlight on the order and on every detail and wrapper row of its flat row
     * list. Kitchen group header rows are left as they are.
     */
    override fun updateUserTouchOrderView(orderItem: OrderItem) {
        orderItem.eDataChangedType = ChangeType.NORMAL
        orderItem.mappingViewItemDetailList?.forEach {
            when (it) {
                is OrderDetailItemWrapper -> {
                    it.orderDetail.eDataChangedType =
                        ChangeType.NORMAL
                }
                is OrderDetailItem -> {
                    it.eDataChangedType = ChangeType.NORMAL
                }
            }
        }
    }

    /**
     * Hides one child detail. serveBusiness.hideDetail runs on the IO dispatcher. Then, on the
     * main thread, the child is taken out of its kitchen group and out of the row list, and the
     * group is dropped when isGroupServedAll reports nothing left. The handler gets (hidden, group
     * removed, whole order served). When no group has the detail's group ID, only the hide runs
     * and the second flag is false.
     */
    override fun hideItem(index: Int, item: OrderDetailItem, orderItem: OrderItem, handler:(Boolean, Boolean, Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            val isHidden = hideDetailInGroups(orderItem.detailGroupByKitchenList, item)
            var isGroupEmpty = false
            val group = orderItem.detailGroupByKitchenList.firstOrNull {
                it.detailGroupByKitchenID == item.detailGroupByKitchenID
            }
            if (group != null) {
                removeChildFromGroup(orderItem, group, item)
                isGroupEmpty = isGroupServedAll(group)
                if (isGroupEmpty) {
                    removeKitchenGroup(orderItem, group)
                }
            }
            handler(isHidden, isGroupEmpty, isOrderServedAll(orderItem))
        }
    }

    /**
     * Serving the whole order is handed to serveOrderItemCoroutine with the same handler; index is
     * not used here.
     */
    override fun hideItem(index: Int, orderItem: OrderItem, handler: (Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            serveOrderItemCoroutine(orderItem, handler)
        }
    }

    /**
     * Starts two independent requests. The detail-status request runs only for paid quick-service
     * orders with an orderID. The online-order request runs only for take-away orders with an
     * orderOnlineID. Either, both or neither may run, depending on the order, and each passes its
     * outcome to handler.
     */
    override fun returnOrder(order: OrderItem, handler:(Boolean) -> Unit) {
        serveOrderItemStatus(SendStatus.SERVED, order, handler)
        returnOrderFlow(order, handler)
    }

    /**
     * Hides a whole kitchen group: all its details are sent to updateServedDetails in serve-all
     * mode (true), then the group and every row tagged with its ID leave the order. A null
     * detailList counts as empty. The handler gets (hidden, whole order served).
     */
    override fun hideItem(
        index: Int,
        detailGroupByKitchen: DetailGroupByKitchen,
        orderItem: OrderItem,
        handler: (Boolean, Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            // The business update finishes on the IO dispatcher before the group is removed, so
            // isOrderServedAll below sees the state after both steps.
            val isHidden = updateServedDetails(true, detailGroupByKitchen.detailList ?: ArrayList())
            removeKitchenGroup(orderItem, detailGroupByKitchen)
            handler(isHidden, isOrderServedAll(orderItem))
        }
    }

    /**
     * Serving a whole kitchen group is handed to ServeAllCoroutine, built with this presenter, the
     * group, the handler and the index.
     */
    override fun serverItem(
        index: Int,
        group: DetailGroupByKitchen,
        orderItem: OrderItem,
        preparePrintData: (OrderItem, MutableList<OrderDetailItem>) -> Unit,
        handler: (Boolean, Boolean, Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            // The print callback is adapted: the List passed back is copied into the MutableList
            // the caller's callback expects.
            ServeAllCoroutine(this@OrderListPresenter, orderItem, group, { o, l -> preparePrintData(o, l.toMutableList()) }, handler, index).serveAll()
        }
    }

    /**
     * Hides one stacked row. Only its master detail goes to updateServedDetails, in single-item
     * mode (false). Then the wrapper, its master and its children leave the group and the row
     * list.
     */
    override fun hideItem(
        index: Int,
        item: OrderDetailItemWrapper,
        orderItem: OrderItem,
        handler:(Boolean, Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            val isHidden = updateServedDetails(false, listOf(item.orderDetail))
            removeWrapperFromGroup(orderItem, item)
            handler(isHidden, isOrderServedAll(orderItem))
        }
    }

    /**
     * Finds the orders that own totalItemDetail, by orderID or bookingID, and asks the view to
     * hide every wrapper row whose order or booking detail ID matches. Bare detail rows are not
     * matched. The order's position in orderItemList is passed to the view as the index.
     */
    override fun hideItemForTotalItemProcessing(
        totalItemDetail: TotalInventoryItemDetail,
        orderItemList: MutableList<OrderItem>
    ) {
        launch(Dispatchers.Main) {
            orderItemList.forEachIndexed { index, orderItem ->
                if (orderItem.orderID == totalItemDetail.orderID || orderItem.bookingID == totalItemDetail.orderID) {
                    // The row list is copied with toList first, so hiding through the view can
                    // change the order's list without breaking this loop.
                    orderItem.mappingViewItemDetailList?.toList()?.forEachIndexed { childIndex, viewItem ->
                        if (viewItem is OrderDetailItemWrapper
                            && (viewItem.orderDetail.orderDetailID == totalItemDetail.detailID
                                    || viewItem.orderDetail.bookingDetailID == totalItemDetail.detailID)
                        ) {
                            view?.onPerformHideItem(index, viewItem, orderItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs, shows loading, then calls the model on the IO scheduler and handles the reply on the
     * main thread. OnServiceResponseHandled and OnUpdateErrorDismissing receive the presenter and
     * the callbacks. With a null model nothing is requested, although loading has already been
     * shown.
     */
    override fun requestUpdateOrderOnlineStatusWhenServeAll(
        orderOnlineID: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        Log.d(
            "KDS-UpdateDetailStatus",
            "Gọi service cập nhật trạng thái Order Online sau khi bếp trả hết"
        )
        view?.showLoading()
        model?.requestUpdateOrderOnlineWhenServeAll(orderOnlineID)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                OnServiceResponseHandled(this, onSuccess, onFailed),
                OnUpdateErrorDismissing(this, onFailed)
            )?.let {
                // The subscription joins disposables so it is disposed together with the
                // presenter's other work.
                disposables.add(it)
            }
    }

    /**
     * Example: a paid order with an orderID on a quick-service model qualifies. A booking without
     * an orderID, an unpaid order, or a model that is not quick-service does not.
     */
    override fun canOrderUpdateDetailStatusByServiceForQuickService(order: OrderItem): Boolean {
        val isQuickService: Boolean = model?.isQuickService ?: false
        return !order.orderID.isNullOrEmpty() && order.orderStatus == OrderStatus.PAID.status && isQuickService
    }

    /**
     * Follows the same threading and disposal pattern as the online-order request. The expected
     * status goes both into the log line and into the request, and OnDetailStatusUpdated also
     * receives the orderID.
     */
    override fun requestUpdateOrderDetailByStatus(
        orderID: String,
        orderDetailStatusExpected: SendStatus,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        Log.d(
            "KDS-UpdateDetailStatus",
            "Gọi service cập nhật trạng thái món cho Order về $orderDetailStatusExpected"
        )
        view?.showLoading()
        model?.requestUpdateOrderDetailByStatus(orderID, orderDetailStatusExpected)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                OnDetailStatusUpdated(this, orderID, onSuccess, onFailed),
                OnDetailStatusUpdateFailed(this, onFailed)
            )?.let {
                disposables.add(it)
            }
    }

    /**
     * Runs updateDateTimeReferenceCoroutine in the presenter's coroutine scope and returns its
     * Deferred, so callers can await the reference update before the next step.
     */
    override fun updateMasterAfterServedAllAsync(
        refID: String,
        kitchenID: String,
        areaServiceID: String,
        serveAll: Boolean
    ): Deferred<Unit> {
        return async {
            updateDateTimeReferenceCoroutine(refID, kitchenID, areaServiceID, serveAll)
        }
    }

    /**
     * Uses the selected kitchen's ID and its area with default. The cast requires kitchenSelected
     * to be a non-null Kitchen; otherwise it throws.
     */
    override fun updateMasterAfterServedAllAsync(refID: String, serveAll: Boolean): Deferred<Unit> {
        val kitchen: Kitchen = model?.kitchenSelected as Kitchen
        return updateMasterAfterServedAllAsync(
            refID,
            kitchen.kitchenID,
            kitchen.areaServiceIDWithDefault,
            serveAll
        )
    }

    override fun isNotifyOrderChanged(): Boolean {
        return model?.isNotifyOrderChanged ?: false
    }

    /**
     * Falls back to the normal portion size when the model is missing.
     */
    override fun getOrderSize(): Int {
        return model?.orderSize ?: PortionSize.NORMAL.type
    }

    /**
     * Removes itemRemove from the flat row list, plus any header rows it leaves empty. One pass
     * resets every detail row to NORMAL. It also finds the kitchen header, the guest header for
     * itemRemove's guest and the parent row of itemRemove, and counts what else stays in the same
     * group. Kitchen headers, guest headers, the parent and itemRemove itself are not counted, and
     * neither are rows of other groups.
     */
    override fun removeMappingViewIfNecessary(
        mappingViewItemDetailList: MutableList<Any>,
        itemRemove: OrderDetailItem
    ) {
        // A positive guestIndex means the item sits under a guest header; zero means it is listed
        // without one.
        val isItemChild = itemRemove.guestIndex > 0
        var counterTotalKitchenChild = 0
        var counterTotalItem = 0
        var counterTotalChild = 0
        var itemMasterRemove: OrderDetailItem? = null
        var itemParentRemove: OrderDetailItem? = null
        var itemKitchenRemove: DetailGroupByKitchen? = null

        // Guest header rows are recognised by the fixed ID in both detail-ID fields that
        // addDetailGroup assigns to them.
        for (viewItem in mappingViewItemDetailList) {
            if (viewItem is DetailGroupByKitchen) {
                if (viewItem.detailGroupByKitchenID == itemRemove.detailGroupByKitchenID) {
                    itemKitchenRemove = viewItem
                }
                continue
            }
            if (viewItem is OrderDetailItem) {
                viewItem.eDataChangedType = ChangeType.NORMAL
                if (viewItem.detailGroupByKitchenID != itemRemove.detailGroupByKitchenID) {
                    //belong to different kitchen
                    continue
                }
                if (viewItem.orderDetailID == "00000000-0000-0000-0000-000000000000"
                    && viewItem.bookingDetailID == "00000000-0000-0000-0000-000000000000"
                    && viewItem.guestIndex == itemRemove.guestIndex
                    && viewItem.detailGroupByKitchenID == itemRemove.detailGroupByKitchenID
                ) {
                    itemMasterRemove = viewItem
                    continue
                }
                // The parent row (a combo or dish-by-material master) matches on either ID. It is
                // kept aside rather than counted, so it can be dropped when none of its children
                // remain.
                if (viewItem.orderDetailID == itemRemove.parentID || viewItem.bookingDetailID == itemRemove.parentID) {
                    itemParentRemove = viewItem
                    continue
                }
                if (viewItem == itemRemove) {
                    continue
                }
                //Check có con theo enable hay không, liên quan đến sử dụng chkShowGuestIndex
                if (viewItem.parentID == itemRemove.parentID) {
                    // Counts siblings that share itemRemove's parent.
                    counterTotalChild++
                }
                //Kiếm tra các món trong bếp
                if (isItemChild && viewItem.guestIndex == itemRemove.guestIndex) {
                    counterTotalKitchenChild++
                }
            } else if (viewItem is OrderDetailItemWrapper) {
                val tmpDetail = viewItem.orderDetail
                tmpDetail.eDataChangedType = ChangeType.NORMAL
                if (viewItem.DetailGroupByKitchenID != itemRemove.detailGroupByKitchenID) {
                    //belong to different kitchen
                    continue
                }
                //Kiếm tra các món trong bếp
                if (isItemChild && tmpDetail.guestIndex == itemRemove.guestIndex) {
                    counterTotalKitchenChild++
                }
            } else {
                continue
            }
            // Only ordinary rows of the same group reach this count. The kitchen header is dropped
            // only when it stays zero.
            counterTotalItem++
        }

        // Example: a combo master has children X and Y in this group. Removing X leaves
        // counterTotalChild at 1 (Y), so the master stays. Removing Y afterwards finds no sibling,
        // and the master row goes too.
        if (itemParentRemove != null && counterTotalChild == 0) {
            //Remove it
            mappingViewItemDetailList.remove(itemParentRemove)
        }

        // A guest header goes when no other row for that guest is counted in the group.
        if (itemMasterRemove != null && (isItemChild || itemMasterRemove.guestIndex == 0) && counterTotalKitchenChild == 0) {
            //Remove it
            mappingViewItemDetailList.remove(itemMasterRemove)
        }

        // For a guest child, both counters must be zero before the kitchen header goes; for other
        // items, counterTotalItem alone decides.
        if (itemKitchenRemove != null) {
            if (isItemChild) {
                //Counter item con của khách
                if (counterTotalKitchenChild == 0 && counterTotalItem == 0) {
                    mappingViewItemDetailList.remove(itemKitchenRemove)
                }
            } else {
                if (counterTotalItem == 0) {
                    mappingViewItemDetailList.remove(itemKitchenRemove)
                }
            }
        }
        // itemRemove is removed last and by equality, after the header checks, which is why the
        // loop skipped it instead of counting it.
        mappingViewItemDetailList.remove(itemRemove)
    }

    /**
     * Same cleanup for a stacked wrapper row, without the parent check. Any other detail or
     * wrapper row in the same group with the same guest index keeps the guest header alive. Here
     * the guest header is matched by guest index inside the group.
     */
    override fun removeMappingViewIfNecessary(
        mappingViewItemDetailList: MutableList<Any>,
        itemWrapperRemove: OrderDetailItemWrapper
    ) {
        val tmpDetailItem = itemWrapperRemove.orderDetail
        // For the wrapper case, guest rows are counted whatever the guest index, so a guest-0
        // header also stays while other guest-0 rows remain.
        val isItemChild = tmpDetailItem.guestIndex > 0
        var counterTotalItem = 0
        var counterTotalKitchenChild = 0
        var itemMasterRemove: OrderDetailItem? = null
        var itemKitchenRemove: DetailGroupByKitchen? = null

        for (viewItem in mappingViewItemDetailList) {
            if (viewItem is OrderDetailItemWrapper) {
                val tmpDetail = viewItem.orderDetail
                tmpDetail.eDataChangedType = ChangeType.NORMAL
                // The reset to NORMAL runs before this check, so the wrapper being removed and
                // rows of other groups also lose their highlight.
                if (itemWrapperRemove == viewItem || viewItem.DetailGroupByKitchenID != itemWrapperRemove.DetailGroupByKitchenID) {
                    continue
                }
                //Check có con theo enable hay không
                if (tmpDetail.guestIndex == tmpDetailItem.guestIndex) {
                    counterTotalKitchenChild++
                }
            } else if (viewItem is OrderDetailItem) {
                viewItem.eDataChangedType = ChangeType.NORMAL
                if (viewItem.detailGroupByKitchenID != itemWrapperRemove.DetailGroupByKitchenID) {
                    //belong to different kitchen
                    continue
                }
                // Unlike the detail overload, the group check for this header already happened
                // above, so only the fixed ID and the guest index are compared here.
                if (viewItem.orderDetailID == "00000000-0000-0000-0000-000000000000"
                    && viewItem.bookingDetailID == "00000000-0000-0000-0000-000000000000"
                    && viewItem.guestIndex == tmpDetailItem.guestIndex
                ) {
                    itemMasterRemove = viewItem
                    continue
                }
                //Check có con theo enable hay không, liên quan đến sử dụng chkShowGuestIndex
                if (viewItem.guestIndex == tmpDetailItem.guestIndex) {
                    counterTotalKitchenChild++
                }
            } else {
                if (viewItem is DetailGroupByKitchen
                    && viewItem.detailGroupByKitchenID == itemWrapperRemove.DetailGroupByKitchenID
                ) {
                    itemKitchenRemove = viewItem
                }
                continue
            }
            counterTotalItem++
        }

        // Same removal rule as the detail overload: the guest header goes once no other row for
        // that guest remains.
        if (itemMasterRemove != null && (isItemChild || itemMasterRemove.guestIndex == 0) && counterTotalKitchenChild == 0) {
            //Remove it
            mappingViewItemDetailList.remove(itemMasterRemove)
        }

        if (itemKitchenRemove != null) {
            if (isItemChild) {
                if (counterTotalKitchenChild == 0 && counterTotalItem == 0) {
                    mappingViewItemDetailList.remove(itemKitchenRemove)
                }
            } else {
                if (counterTotalItem == 0) {
                    mappingViewItemDetailList.remove(itemKitchenRemove)
                }
            }
        }
        mappingViewItemDetailList.remove(itemWrapperRemove)
    }

    /**
     * When the kitchen filter is not NONE, writes the serve-all reference for every kitchen group
     * that serveBusiness finds in the order. Each Deferred is awaited before the next starts, so
     * the writes run one after another. A missing model, a NONE filter, or no groups returns
     * without writing.
     */
    suspend fun updateMastersForKitchens(item: OrderItem) {
        val kitchenSelected: Kitchen = model?.kitchenSelected ?: return

        /*
            Khối này: Đảm bảo việc cập nhật Master sẽ phải được thực hiện
            Là khi người dùng chọn bếp
          */
        if (kitchenSelected.kitchenAllType != StationFilter.NONE) {
            // The order key is orderID when present, otherwise bookingID; a key missing on both
            // sides is written as an empty string.
            var orderKK = item.bookingID
            if (!item.orderID.isNullOrEmpty()) {
                orderKK = item.orderID
            }
            val kitchenGroups: List<DetailGroupByKitchen>? =
                serveBusiness.getItemsByKitchenGroups(
                    item
                )
            if (kitchenGroups.isNullOrEmpty()) {
                return
            }
            // Missing kitchen or area IDs on a group are passed as empty strings.
            kitchenGroups.forEach {
                updateMasterAfterServedAllAsync(
                    orderKK.orEmpty(),
                    it.kitchenID.orEmpty(),
                    it.areaServiceID.orEmpty(),
                    true
                ).await()
            }
        }
    }

    /**
     * Chooses the mapping. A quick-service offline device whose user holds RETURN_ORDER, or a
     * kitchen whose filter is NONE, maps every order against the selected kitchen alone. Any other
     * filter spreads orders over all kitchens of the selected branch. Both mappings remove orders
     * with nothing to show from the lists inside orderDetaResult. The cast requires
     * kitchenSelected to be a Kitchen.
     */
    override fun mappingMasterWithDetail(
        orderDetaResult: OrderDataResult,
        orderDetailDataResult: OrderDetailDataResult
    ): MutableList<OrderItem> {
        val kitchenDetail: Kitchen = model?.kitchenSelected as Kitchen
        val isQuickService: Boolean = model?.isQuickService ?: false
        val isOfflineMode: Boolean = model?.isOfflineMode ?: false
        // The default mapping uses getDetailItemsForOrder, which does not route ordinary items by
        // kitchen, so this branch shows the whole order.
        if (isQuickService && isOfflineMode && PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            mapDefaultKitchenOrders(kitchenDetail, orderDetaResult, orderDetailDataResult)
        } else {
            if (kitchenDetail.kitchenAllType == StationFilter.NONE) {
                mapDefaultKitchenOrders(kitchenDetail, orderDetaResult, orderDetailDataResult)
            } else {
                //Apply mapping all order with kitchens of selected branch
                mapKitchenOrders(kitchenDetail, orderDetaResult, orderDetailDataResult)
            }
        }
        // The result lists the remaining bookings first, then the remaining orders, each in its
        // original order.
        val orderItemList: MutableList<OrderItem> = ArrayList()
        orderItemList.addAll(orderDetaResult.bookingList)
        orderItemList.addAll(orderDetaResult.orderList)
        return orderItemList
    }

    /**
     * Compares a fresh order list with the previous one, tags new, canceled and changed orders and
     * rows through eDataChangedType, and returns one summary type. Later findings overwrite
     * earlier ones, and any order not in the old list turns the result into NEW_ORDER at the end.
     * Canceled orders are removed from oldOrderList, so the caller's list shrinks.
     */
    override fun detectOrderListChanged(
        oldOrderList: MutableList<OrderItem>,
        newOrderList: MutableList<OrderItem>
    ): ItemChangeType {

        var detechBool: ItemChangeType = ItemChangeType.NONE
        //tạo mảng phụ chứa các phiếu order ban đầu đã tạo
        val orderIdListFromOrderList: MutableList<String?> = oldOrderList.map {
            it.orderID ?: it.bookingID
        }.toMutableList()
        val orderIntersect: MutableList<OrderItem> = ArrayList()
        val orderIntersectSeparate: MutableList<OrderItem> = ArrayList()
        //lặp các phiếu order hiện tại đang có trên list để thao tác dữ liệu
        newOrderList.forEach { orderItem ->
            //tương ứng biến chứa ID của phiếu order sẽ là OrderID hoặc BookingID tùy vào dữ liệu của list order hiện tại
            val checkOrderID = orderItem.orderID ?: orderItem.bookingID

            if (orderIdListFromOrderList.contains(checkOrderID)) {
                //Nếu id này tồn tại trong mảng thì sẽ add vào biến mảng orderIntersect
                orderIntersect.add(orderItem)
            } else {
                //Nếu không tồn tại thì add vào orderIntersectSeparate
                orderIntersectSeparate.add(orderItem)
            }
        }

        if (!orderIntersect.isNullOrEmpty()) {
            orderIntersect.forEach { item ->
                //duyệt các phần tử trong mảng orderIntersect
                val iterator = oldOrderList.iterator()
                // The scan continues past a newly paid match and past a comparison that returns
                // NONE; only a cancel or a change result stops it.
                while (iterator.hasNext()) {
                    val oldItem = iterator.next()
                    //Đối chiếu order cũ = order mới
                    if (!((item.orderID != null && item.orderID.equals(
                            oldItem.orderID,
                            true
                        ))
                        || (item.bookingID != null && item.bookingID.equals(
                            oldItem.bookingID,
                            true
                        )))
                    ) {
                        continue
                    }
                    //check các phiếu thanh toán
                    if (item.orderStatus == OrderStatus.CANCELED.status
                        && oldItem.orderStatus != OrderStatus.CANCELED.status
                    ) {
                        //Nếu phiếu mới đã hủy + phiếu cũ chưa hủy => bị hủy phiếu order
                        detechBool = ItemChangeType.CANCEL_ORDER
                        // Example: old status unpaid, new status CANCELED. The summary becomes
                        // CANCEL_ORDER, the new order is flagged CANCELED, and the old one leaves
                        // oldOrderList.
                        item.eDataChangedType = ChangeType.CANCELED
                        iterator.remove()
                        break
                    }
                    if (item.orderStatus == OrderStatus.PAID.status
                        && oldItem.orderStatus != OrderStatus.PAID.status
                    ) {
                        //để bình thường
                        item.eDataChangedType = ChangeType.NORMAL
                        // A newly paid order is shown without a highlight, and its rows are not
                        // compared.
                        continue
                    }
                    // compareOrderItems also stamps change types on the new order and on its rows,
                    // besides returning the summary.
                    val result = compareOrderItems(item, oldItem)
                    if (result != ItemChangeType.NONE) {
                        // When the change info differs and its latest action is MERGE_ORDER, the
                        // row-level result is reported as a merge instead.
                        if (item.lastChangeInfo != oldItem.lastChangeInfo && hasLastChangeAction(
                                item,
                                ActionType.MERGE_ORDER
                            )
                        ) {
                            detechBool = ItemChangeType.MERGE_ORDER
                        } else {
                            detechBool = result
                        }
                        break
                    }
                }
            }
        }

        // Example: one brand-new order and one canceled order in the same refresh return
        // NEW_ORDER; the cancel is still visible through the CANCELED flag on that order.
        if (!orderIntersectSeparate.isNullOrEmpty()) {
            detechBool = ItemChangeType.NEW_ORDER
            orderIntersectSeparate.forEach { it2 ->
                it2.eDataChangedType = ChangeType.NEW
            }
        }
        return detechBool
    }

    /**
     * Delegates to OrderChangeDetector.hasChanged; null lists are passed through unchanged.
     */
    override fun isDifferentList(list1: List<*>?, list2: List<*>?): Boolean {

        return compareObjectBusiness.hasChanged(list1, list2)

    }

    /**
     * Writes one reference record; returns false when the model is missing or the save reports
     * false.
     */
    internal fun saveReference(newData: DateTimeSendKitchenBarReference): Boolean {
        return model?.saveDateTimeSendKitchenBar(listOf(newData)) ?: false
    }

    /**
     * Serves a set of total-item details across many orders. Print copies are collected first on
     * the IO dispatcher, before any serve callback runs. Then each order's matching rows go to the
     * view's serve or hide callbacks with a callback that does nothing. The print handler runs
     * only when the default printer is on and at least one copy was made.
     */
    override fun serveDetailForTotalItemProcessing(
        waitingTime: Double?,
        refMasterList: MutableList<OrderItem>,
        totalInventoryItemDetail: MutableList<TotalInventoryItemDetail>,
        printHandler: (PrintInfo, MutableList<Pair<OrderItem, MutableList<OrderDetailItemWrapper>>>) -> Unit
    ) {
        launch(Dispatchers.Main) {
            // The copies are taken from the rows as they stand before serveTotalItems passes them
            // to the view.
            val printDataList = serveTotalItemsAsync(waitingTime, refMasterList, totalInventoryItemDetail)
            refMasterList.forEachIndexed { index, orderItem ->
                serveTotalItems(waitingTime, index, orderItem, totalInventoryItemDetail) { _, _ -> }
            }
            val printInfo = PrinterHelper.loadDefaultPrinter()
            if (printInfo.isOn && printDataList.isNotEmpty()) {
                printHandler(printInfo, printDataList)
            }
        }
    }

    /**
     * Serving one child detail is handed to ServeOrderItemContinuation with this presenter, the
     * waiting time, both callbacks and the index.
     */
    override fun serverChildItem(
        waitingTime: Double,
        index: Int,
        item: OrderDetailItem,
        orderItem: OrderItem,
        preparePrintData: (OrderItem, OrderDetailItemWrapper) -> Unit, handler: (Boolean, Boolean, Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            ServeOrderItemContinuation(this@OrderListPresenter, orderItem, waitingTime, item, preparePrintData, handler, index).serve()
        }
    }

    /**
     * Serving one stacked row is handed to OrderListFragment, which is built with the same
     * arguments and then invoked.
     */
    override fun serverItem(
        waitingTime: Double,
        index: Int,
        item: OrderDetailItemWrapper,
        orderItem: OrderItem,
        preparePrintData: (OrderItem, OrderDetailItemWrapper) -> Unit,
        handler: (Boolean, Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            OrderListFragment(this@OrderListPresenter, orderItem, waitingTime, item, preparePrintData, handler, index)()
        }
    }

    /**
     * For each listed detail that belongs to the order (by orderID or bookingID), passes the
     * order's row list to serveTotalDetail. An order with a null or empty row list is skipped.
     * index is the order's position in the caller's list and is forwarded to the view.
     */
    internal fun serveTotalItems(
        waitingTime: Double?,
        index: Int,
        item: OrderItem,
        totalInventoryItemDetail: List<TotalInventoryItemDetail>,
        callBack: (OrderItem, OrderDetailItemWrapper) -> Unit
    ) {
        totalInventoryItemDetail.forEach {
            if (item.orderID == it.orderID || item.bookingID == it.orderID) {
                val mappingViewItemDetailList = item.mappingViewItemDetailList
                if (!mappingViewItemDetailList.isNullOrEmpty()) {
                    serveTotalDetail(
                        waitingTime,
                        index,
                        item,
                        it,
                        mappingViewItemDetailList,
                        callBack
                    )
                }
            }
        }
    }

    /**
     * Walks the whole row list once per detail. A matching row that is not canceled on the order
     * or the booking side is served through the view; a canceled one is hidden instead. Wrapper
     * rows use the wrapper callbacks and bare detail rows use the child callbacks.
     */
    private fun serveTotalDetail(
        waitingTime: Double?,
        index: Int,
        item: OrderItem,
        inventoryItemDetail: TotalInventoryItemDetail,
        mappingViewItemDetailList: MutableList<Any>,
        callBack: (OrderItem, OrderDetailItemWrapper) -> Unit
    ) {
        // childIndex is the row's position in the list, header rows included, because it is raised
        // for every row.
        var childIndex = 0
        mappingViewItemDetailList.forEach {
            when (it) {
                is OrderDetailItemWrapper -> {
                    // A row matches on either its order detail ID or its booking detail ID.
                    if (it.orderDetail.orderDetailID == inventoryItemDetail.detailID || it.orderDetail.bookingDetailID == inventoryItemDetail.detailID) {
                        if (it.orderDetail.orderDetailStatus != SendStatus.CANCELED.type && it.orderDetail.bookingDetailStatus != OrderStatus2.CANCELED.type) {
                            /*
                            Xử lý trả món khách lẻ hoặc trả trùng
                            itemOrder: OrderITem đang duyệt
                            item: Mapping data sẽ ánh xạ từ detailItem đến inventoryItem
                             */
                            view?.onPerformServerItem(
                                waitingTime,
                                childIndex,
                                index,
                                it,
                                item,
                                callBack
                            )
                        } else {//Sử lý item không còn trả trong kitchen
                            //Thực hiện remove view client
                            view?.onPerformHideItem(index, it, item)
                        }
                    }
                }
                is OrderDetailItem -> {
                    if (it.orderDetailID == inventoryItemDetail.detailID || it.bookingDetailID == inventoryItemDetail.detailID) {
                        if (it.orderDetailStatus != SendStatus.CANCELED.type && it.bookingDetailStatus != OrderStatus2.CANCELED.type) {
                            /*
                            Xử lý trả món khách lẻ hoặc trả trùng
                            itemOrder: OrderITem đang duyệt
                            item: Mapping data sẽ ánh xạ từ detailItem đến inventoryItem
                             */
                            view?.onPerformServerChildItem(
                                waitingTime,
                                childIndex,
                                index,
                                it,
                                item,
                                callBack
                            )
                        } else {//Sử lý item không còn trả trong kitchen
                            view?.onPerformHideChildItem(childIndex, it, item)
                        }
                    }
                }
            }
            // Rows of other types, such as kitchen headers, still advance the position.
            childIndex++
        }
    }

    /**
     * Serving a whole order is handed to ServeOrderCoroutine; the print callback copies the list
     * it receives into a MutableList.
     */
    override fun serveOrder(
        orderItem: OrderItem,
        preparePrintData: (OrderItem, MutableList<OrderDetailItem>) -> Unit,
        handler: (Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            ServeOrderCoroutine(this@OrderListPresenter, orderItem, { o, l -> preparePrintData(o, l.toMutableList()) }, handler).serve()
        }
    }

    /**
     * Only collects print copies of the wrappers of each order that match the listed details; it
     * does not serve them. Orders without a match are left out.
     */
    suspend fun serveTotalItemsAsync(
        waitingTime: Double?,
        itemOrder: MutableList<OrderItem>,
        totalInventoryItemDetail: MutableList<TotalInventoryItemDetail>
    ): MutableList<Pair<OrderItem, MutableList<OrderDetailItemWrapper>>> {

        // Runs on the IO dispatcher and only reads the displayed rows; the results are separate
        // copies.
        return withContext(Dispatchers.IO) {

            val serveOrderPair: MutableList<Pair<OrderItem, MutableList<OrderDetailItemWrapper>>> =
                ArrayList()
            itemOrder.forEach { orderItem ->
                val servedWrappers: MutableList<OrderDetailItemWrapper> = ArrayList()
                totalInventoryItemDetail.forEach { detail ->
                    if (orderItem.orderID == detail.orderID || orderItem.bookingID == detail.orderID) {
                        orderItem.mappingViewItemDetailList?.forEach { viewItem ->
                            if (viewItem is OrderDetailItemWrapper
                                && (viewItem.orderDetail.orderDetailID == detail.detailID
                                        || viewItem.orderDetail.bookingDetailID == detail.detailID)
                            ) {
                                // A copy that carries the quantity served (all that is left when none
                                // is given), as the board's serve prints it.
                                val printed = GsonHelper.getSharedGson().fromJson(GsonHelper.getSharedGson().toJson(viewItem), OrderDetailItemWrapper::class.java)
                                // The Gson round trip builds a separate object graph, so changing
                                // the copy's quantity leaves the displayed row alone. Example: a
                                // row of 5 with 3 left to cook and no waiting time prints 3 and
                                // keeps 5 as the original; a waiting time of 2 prints 2.
                                printed.orderDetail.quantityOriginalForPrint = printed.orderDetail.quantity
                                printed.orderDetail.quantity = waitingTime ?: OrderDetailItemKt.getQuantityAvailableForCooking(viewItem.orderDetail)
                                servedWrappers.add(printed)
                            }
                        }
                    }
                }
                if (servedWrappers.isNotEmpty()) {
                    serveOrderPair.add(Pair(orderItem, servedWrappers))
                }
            }

            serveOrderPair
        }
    }

    /**
     * serveBusiness picks the details of the wrapper to serve for the waiting time; a null answer
     * becomes an empty list.
     */
    suspend fun serveWrapperDetails(
        waitingTime: Double?,
        wrapper: OrderDetailItemWrapper
    ): List<OrderDetailItem> = withContext(Dispatchers.IO) {
        serveBusiness.getStackItemsForCooking(waitingTime, wrapper).orEmpty()
    }

    /**
     * Records the served wrapper as action histories. Routes are resolved against servedDetails,
     * or an empty list when it is null. Nothing is saved when the model is missing.
     */
    suspend fun saveWrapperSylaLin(
        wrapper: OrderDetailItemWrapper,
        orderItem: OrderItem,
        servedDetails: List<OrderDetailItem>?
    ) {
        withContext(Dispatchers.IO) {
            model?.saveSylaLin(
                buildActionHistories(
                    orderItem,
                    listOf(wrapper).map(OrderDetailItemWrapperKt::convertToSimpleObj),
                    servedDetails ?: ArrayList()
                )
            )
        }
    }

    /**
     * Fetches the pending items of one kitchen group on the IO dispatcher; a null answer becomes
     * an empty list.
     */
    suspend fun serveKitchenGroup(group: DetailGroupByKitchen): List<OrderDetailItem> =
        withContext(Dispatchers.IO) {
            serveBusiness.getKitchenPendingItems(group).orEmpty()
        }

    /**
     * Fetches the pending items of the whole order on the IO dispatcher; a null answer becomes an
     * empty list.
     */
    suspend fun serveAllOrderDetails(orderItem: OrderItem): List<OrderDetailItem> =
        withContext(Dispatchers.IO) {
            serveBusiness.getKitchenPendingItemsForOrder(orderItem).orEmpty()
        }

    /**
     * Served details are stacked into wrappers first, so one history is made per stacked row and
     * route rather than per raw detail. Routes are resolved against orderDetails.
     */
    suspend fun saveOrderSylaLin(
        orderItem: OrderItem,
        servedDetails: List<OrderDetailItem>,
        orderDetails: List<OrderDetailItem>
    ): Unit = withContext(Dispatchers.IO) {
        model?.saveSylaLin(
            buildActionHistories(
                orderItem,
                OrderItemMerger.INSTANCE.stackOrderDetails(servedDetails.toMutableList()).map(OrderDetailItemWrapperKt::convertToSimpleObj),
                orderDetails
            )
        )
    }

    /**
     * Returns the wrapper for the cooked child and the details collected with it, computed on the
     * IO dispatcher.
     */
    suspend fun serveChildDetail(
        waitingTime: Double,
        orderItem: OrderItem,
        detail: OrderDetailItem
    ): Pair<OrderDetailItemWrapper, List<OrderDetailItem>> = withContext(Dispatchers.IO) {
        serveBusiness.cookItemAndCollect(waitingTime, orderItem, detail)
    }

    /**
     * Routes are resolved against the served details and the order's details joined into one list.
     */
    suspend fun saveChildSylaLin(
        servedDetails: List<OrderDetailItem>,
        wrapper: OrderDetailItemWrapper,
        orderItem: OrderItem,
        orderDetails: List<OrderDetailItem>
    ) {
        withContext(Dispatchers.IO) {
            model?.saveSylaLin(
                buildActionHistories(
                    orderItem,
                    listOf(wrapper).map(OrderDetailItemWrapperKt::convertToSimpleObj),
                    servedDetails + orderDetails
                )
            )
        }
    }

    /**
     * Runs serveBusiness.hideDetail off the main thread and returns its Boolean result.
     */
    suspend fun hideDetailInGroups(
        groups: List<DetailGroupByKitchen>,
        detail: OrderDetailItem
    ): Boolean = withContext(Dispatchers.IO) {
        serveBusiness.hideDetail(groups, detail)
    }

    /**
     * Runs serveBusiness.updateServedDetails off the main thread and returns its Boolean result;
     * isServeAll chooses the batch or single-row mode.
     */
    suspend fun updateServedDetails(
        isServeAll: Boolean,
        details: List<OrderDetailItem>
    ): Boolean = withContext(Dispatchers.IO) {
        serveBusiness.updateServedDetails(isServeAll, details)
    }

    /**
     * Fetches orders for the branch language and the selected kitchen on the IO scheduler, and
     * expands each emission through OrderDetailLoader. Everything is collected into one list
     * sorted by OrderItemSortComparator and handed to OrderListUpdateConsumer on the main thread,
     * together with the previous list. Errors go to ErrorLogConsumer with the error callback.
     */
    override fun loadData(
        oldOrderItemList: MutableList<OrderItem>,
        result: (MutableList<OrderItem>) -> Unit,
        error: (String?) -> Unit
    ) {
        // The !! operators require a model, and the cast requires kitchenSelected to be a Kitchen;
        // either failure throws before any request starts.
        val languageOfBranch = model!!.nationalOfBranch
        val kitchenSelected = model!!.kitchenSelected as Kitchen
        model?.fetchOrderData(languageOfBranch, kitchenSelected)?.let {
            disposables.add(
                it.subscribeOn(Schedulers.io())
                    .flatMap(
                        OrderDetailLoader(
                            this,
                            languageOfBranch,
                            kitchenSelected
                        )
                    )
                    .toSortedList(OrderItemSortComparator.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        OrderListUpdateConsumer(this, oldOrderItemList, result),
                        ErrorLogConsumer(error)
                    )
            )
        }
    }

    /**
     * Shows the print dialog only when the default printer is on, has an IP/MAC set, and there is
     * data. When the printer is on but has no address, the view is told instead. A switched-off
     * printer does nothing. Exceptions are logged, not thrown.
     */
    override fun printServe(printDataList: MutableList<Pair<OrderItem, MutableList<OrderDetailItemWrapper>>>) {
        try {
            val storeDefaultPrinter = PrinterHelper.loadDefaultPrinter()
            if (storeDefaultPrinter.isOn) {
                if (!storeDefaultPrinter.ipMac.isNullOrEmpty()) {
                    if (printDataList.isNotEmpty()) {
                        view?.showPrintDialog(storeDefaultPrinter, printDataList)
                    }
                } else {
                    view?.showNotSetPrintIP()
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Same printer checks. The raw details are stacked into wrappers first, and an empty stack
     * shows no dialog.
     */
    override fun printServe(
        orderItem: OrderItem,
        itemDetailServeList: MutableList<OrderDetailItem>
    ) {
        try {
            val storeDefaultPrinter = PrinterHelper.loadDefaultPrinter()
            if (storeDefaultPrinter.isOn) {
                if (!storeDefaultPrinter.ipMac.isNullOrEmpty()) {
                    val allDetailPrint =
                        OrderItemMerger.INSTANCE.stackOrderDetails(mutableListOf(*itemDetailServeList.toTypedArray()))
                    if (!allDetailPrint.isNullOrEmpty()) {
                        view?.showPrintDialog(storeDefaultPrinter, orderItem, allDetailPrint)
                    }
                } else {
                    view?.showNotSetPrintIP()
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Same printer checks for a single wrapper; the dialog gets a one-item list.
     */
    override fun printServe(
        orderItem: OrderItem,
        orderDetailItemWrapper: OrderDetailItemWrapper
    ) {
        try {
            val storeDefaultPrinter = PrinterHelper.loadDefaultPrinter()
            if (storeDefaultPrinter.isOn) {
                if (!storeDefaultPrinter.ipMac.isNullOrEmpty()) {
                    val orderDetailItemWrapperData = arrayListOf(orderDetailItemWrapper)
                    view?.showPrintDialog(storeDefaultPrinter, orderItem, orderDetailItemWrapperData)
                } else {
                    view?.showNotSetPrintIP()
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Runs only when voice notification is on. OrderMessageBuilder compares the old and new lists,
     * and the view speaks any messages it returns.
     */
    override fun speakOrderDataChanged(
        oldOrderItemList: MutableList<OrderItem>,
        orderItemList: MutableList<OrderItem>
    ) {
        if (model?.isNotifyOrderChangedByVoice ?: false) {
            val messages: List<String>? =
                speakingSendKitchenBarBusiness.buildChangeMessages(oldOrderItemList, orderItemList)
            if (!messages.isNullOrEmpty()) {
                view?.onSpeakOrderDataMessageHandle(messages)
            }
        }
    }

    /**
     * Example: -1 gives SERVE_NOW, 0 gives NO_TIMES_SEND_KITCHEN_BAR, and 3 gives
     * TIMES_SEND_KITCHEN_BAR. Values below -1 fall through to NO_TIMES_SEND_KITCHEN_BAR.
     */
    override fun getGroupHeaderTypeByTimesSendKitchenbar(i: Int): KitchenSendMode {
        //0: Món bếp chưa gửi ở lần gửi nào. Các món bếp còn lại đã gửi rồi
        if (i == -1) {//Menu Phục vụ trả ngay
            return KitchenSendMode.SERVE_NOW
        } else if (i == 0) {//Món bếp chưa gửi ở lần gửi nào. Các món bếp còn lại đã gửi rồi
            return KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
        } else if (i > 0) {// Lần gửi bếp bar thứ 1,2,.. trở lên
            return KitchenSendMode.TIMES_SEND_KITCHEN_BAR
        }
        return KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
    }

    /**
     * Null when the model is missing or holds no reference for that order, kitchen and area.
     */
    override fun fetchDateTimeSendKitchenBarRef(
        orderID: String,
        kitchenID: String,
        areaServiceID: String
    ): DateTimeSendKitchenBarReference? {
        return model?.fetchDateTimeSendKitchenBarByOrder(orderID, kitchenID, areaServiceID)
    }

    /**
     * Drops details already returned before the kitchen's last serve-all. A detail is dropped only
     * when it has a send date earlier than lastServeAllDateTime and its order status is RETURNED
     * or its booking status is PAID; every other detail is kept. A combo or dish-by-material
     * master is kept only together with at least one kept child that follows it. Input order is
     * kept.
     */
    override fun removeItemLastServed(
        refDetailListByOrder: MutableList<OrderDetailItem>,
        dateTimeSendKitchenBarReferenceByKitchen: DateTimeSendKitchenBarReference
    ): MutableList<OrderDetailItem> {
        val list: MutableList<OrderDetailItem> = ArrayList()
        refDetailListByOrder.forEachIndexed { index, item ->
            if (item.parentID.isNullOrEmpty() &&
                (item.inventoryItemType == ItemType.COMBO.type || item.inventoryItemType == ItemType.DISH_BY_MATERIAL.type)
            ) {
                //Combo master or DBM master
                val childArray: MutableList<OrderDetailItem> = ArrayList()
                // Children are searched only after the master's position, so the input must list
                // children after their master.
                for (i in index + 1 until refDetailListByOrder.size) {
                    val sub = refDetailListByOrder[i]
                    if (!sub.parentID.isNullOrEmpty()) {//Matching child of master
                        if (sub.parentID == item.orderDetailID || sub.parentID == item.bookingDetailID) {
                            //For loop item status not in ["trả" or "thanh toán"]
                            if (sub.sendKitchenBarDate == null ||
                                !sub.sendKitchenBarDate!!.before(dateTimeSendKitchenBarReferenceByKitchen.lastServeAllDateTime) ||
                                (sub.orderDetailStatus != SendStatus.RETURNED.type && sub.bookingDetailStatus != OrderStatus2.PAID.type)
                            ) {
                                childArray.add(sub)
                            }
                        }
                    }
                }
                //Add master and child item to new array
                if (childArray.isNotEmpty()) {
                    list.add(item)
                    list.addAll(childArray)
                }
            } else {//Filter data and not matching>= LastServeAllDateTime and serve all
                // Example: a dish sent before the last serve-all with status RETURNED is dropped.
                // The same dish sent after it, or sent before it but not yet returned, stays.
                if (item.sendKitchenBarDate == null ||
                    !item.sendKitchenBarDate!!.before(dateTimeSendKitchenBarReferenceByKitchen.lastServeAllDateTime) ||
                    (item.orderDetailStatus != SendStatus.RETURNED.type && item.bookingDetailStatus != OrderStatus2.PAID.type)
                ) {
                    // Children of a combo come through this branch too; the contains check stops
                    // children already added with their master from appearing twice.
                    if (!list.contains(item)) {
                        list.add(item)
                    }
                }
            }
        }
        return list
    }

    //region Private

    private fun mapKitchenOrders(
        kitchenSelected: Kitchen,
        orderDataResult: OrderDataResult,
        orderDetailDataResult: OrderDetailDataResult
    ) {
        // Looks up the kitchens of the selected branch and spreads orders and bookings over them,
        // each with its own detail list.
        val orders =
            orderDataResult.orderList
        val bookings =
            orderDataResult.bookingList
        val orderDetails =
            orderDetailDataResult.orderDetailList
        val bookingDetails =
            orderDetailDataResult.bookingDetailList
        val branchKitchens =
            model?.branchKitchenHashMap
        val selectedBranch: Branch? = model?.branchSelected
        // Without a selected branch, a branch kitchen map, or any kitchens for the branch, nothing
        // is mapped and the order lists are returned unchanged.
        if (selectedBranch != null && branchKitchens != null) {
            val kitchens = branchKitchens[selectedBranch.branchID]
            if (!kitchens.isNullOrEmpty()) {
                assignOrdersToKitchens(kitchenSelected, kitchens, orders, orderDetails)
                assignOrdersToKitchens(kitchenSelected, kitchens, bookings, bookingDetails)
            }
        }
    }


    /**
     * Maps orders and bookings against the selected kitchen alone, each with its own detail list.
     */
    private fun mapDefaultKitchenOrders(
        kitchenSelected: Kitchen,
        orderDataResult: OrderDataResult,
        orderDetailDataResult: OrderDetailDataResult
    ) {
        val orders =
            orderDataResult.orderList
        val bookings =
            orderDataResult.bookingList
        val orderDetails =
            orderDetailDataResult.orderDetailList
        val bookingDetails =
            orderDetailDataResult.bookingDetailList
        assignOrdersToKitchens(kitchenSelected, orders, orderDetails)
        assignOrdersToKitchens(kitchenSelected, bookings, bookingDetails)
    }

    /**
     * Keeps an order only when it has details for the selected kitchen and
     * serveBusiness.allItemsActionable returns false for them. Other orders are removed through
     * the iterator.
     */
    private fun assignOrdersToKitchens(
        selectedKitchen: Kitchen,
        orders: MutableList<OrderItem>,
        details: MutableList<OrderDetailItem>
    ) {
        // With an empty detail list it returns at once, and every order stays in place.
        if (details.isNullOrEmpty()) {
            return
        }

        val iterator = orders.iterator()
        //group details for order item
        while (iterator.hasNext()) {
            val orderItem = iterator.next()
            val itemDetailList = getDetailItemsForOrder(
                selectedKitchen,
                orderItem,
                details
            )

            // An order that is kept gets its timing fields and groups from handleOrderForKitchen.
            if (itemDetailList.isNotEmpty() && !serveBusiness.allItemsActionable(itemDetailList)) {
                handleOrderForKitchen(
                    selectedKitchen,
                    orderItem,
                    itemDetailList
                )
            } else {
                iterator.remove()
            }
        }

    }

    /**
     * Sets the order's timing fields, then builds its groups. When KitchenItemChecker finds items
     * still to send, the details are split by send round. Otherwise they form one group without a
     * kitchen header row.
     */
    private fun handleOrderForKitchen(
        targetKitchen: Kitchen,
        order: OrderItem,
        orderDetails: MutableList<OrderDetailItem>
    ) {
        val isContainItemNeedSendToKitchen: Boolean =
            KitchenItemChecker.INSTANCE.hasItemsToSend(orderDetails)
        // Delivery and booking orders get a clock time (the display date or the start time); other
        // orders get minutes since the latest send.
        if (order.orderType == OrderType.DELIVERY.type) {
            order.remainOrderDate = formatDate(order.dateDisplay, DateFormats.instance.timePattern)
        } else if (order.orderType == OrderType.BOOKING.type) {
            order.remainOrderDate = formatDate(order.fromTime, DateFormats.instance.timePattern)
        } else {//Thời gian chờ
            order.waittingMinutes = minutesSince(order.latestSendKitchenBarDate)
        }
        // The serve-all action is set here after the round groups are added, because
        // groupItemsByTimesSendKitchen does not set it.
        if (isContainItemNeedSendToKitchen) {
            groupItemsByTimesSendKitchen(targetKitchen, order, orderDetails)
            val canServe = serveBusiness.hasActionableItems(order)
            order.eMasterActionType =
                if (canServe) ServeCommand.SERVER_ALL else ServeCommand.CLOSE
        } else {
            addKitchenGroup(false, targetKitchen, order, orderDetails)
        }
    }

    /**
     * Orders that are neither delivery nor booking and have no bookingID show their latest send
     * time; every other order shows dateDisplay.
     */
    private fun getDisplayDate(order: OrderItem): Date? {
        if (order.orderType != OrderType.DELIVERY.type && order.orderType != OrderType.BOOKING.type) {
            if (order.bookingID.isNullOrEmpty()) {
                return order.latestSendKitchenBarDate
            }
        }
        return order.dateDisplay
    }

    /**
     * Removes each order for which assignItemToKitchens adds no group. Returns early, touching
     * nothing, when either list is empty.
     */
    private fun assignOrdersToKitchens(
        selectedKitchen: Kitchen,
        kitchens: List<Kitchen>,
        orders: MutableList<OrderItem>,
        details: MutableList<OrderDetailItem>
    ) {
        if (orders.isNullOrEmpty() || details.isNullOrEmpty()) {
            return
        }

        val iterator = orders.iterator()
        //group details for order item
        while (iterator.hasNext()) {
            val orderItem = iterator.next()
            if (!assignItemToKitchens(
                    selectedKitchen,
                    kitchens,
                    orderItem,
                    details
                )
            ) {
                iterator.remove()
            }
        }
    }

    /**
     * Adds one kitchen group to the order for each branch kitchen that has displayable details for
     * it, and returns whether any group was added. The timing fields set first may be overwritten
     * inside the loop from the selected kitchen's send reference.
     */
    private fun assignItemToKitchens(
        selectedKitchen: Kitchen,
        kitchens: List<Kitchen>,
        order: OrderItem,
        details: List<OrderDetailItem>
    ): Boolean {
        var orderExisted: Boolean = false
        if (order.orderType == OrderType.DELIVERY.type) {
            order.remainOrderDate = formatDate(order.dateDisplay, DateFormats.instance.timePattern)
        } else if (order.orderType == OrderType.BOOKING.type) {
            order.remainOrderDate = formatDate(order.fromTime, DateFormats.instance.timePattern)
        } else {//Thời gian chờ
            order.waittingMinutes = minutesSince(order.latestSendKitchenBarDate)
        }
        for (kitchen in kitchens) {
            /*
                Không phải khu vực lấy tại bar và lấy tại bếp
                Lấy phiếu order có cùng loại bếp (kitchenType)

            */
            val selectedAllKitchen = selectedKitchen.kitchenAllType == StationFilter.ALL_KITCHEN
                    || selectedKitchen.kitchenAllType == StationFilter.ALL_BAR
            val currentAllKitchen = kitchen.kitchenAllType == StationFilter.ALL_KITCHEN
                    || kitchen.kitchenAllType == StationFilter.ALL_BAR
            val unSupportStation: Boolean =
                selectedKitchen.kitchenAllType.type != kitchen.kitchenType
            // With an all-kitchen or all-bar filter selected, other all-type entries are skipped,
            // and so are kitchens whose type differs from the filter's type unless their type is
            // Station.ALL. Example: filter ALL_BAR with type X keeps a kitchen of type X and one
            // of type Station.ALL, and skips a kitchen of any other type. Filters of other kinds
            // keep every kitchen.
            if (selectedAllKitchen &&
                (currentAllKitchen || unSupportStation && kitchen.kitchenType != Station.ALL.type)
            ) {
                continue
            }
            //Get detail for each kitchen of branch and update
            var itemDetails: MutableList<OrderDetailItem> = getDetailItemsForKitchen(
                kitchen,
                order,
                details
            )
            //lấy ref theo bếp được chọn
            val kk: String? = order.orderID ?: order.bookingID
            // The reference is looked up for the selected kitchen, not the loop's kitchen, so
            // every kitchen group of this order is trimmed against the same serve-all time.
            val ref = DLDateTimeSendKitchenBarReference.getInstance().findByOrderID(
                kk.orEmpty(),
                selectedKitchen.kitchenID,
                selectedKitchen.areaServiceIDWithDefault
            )
            ref?.let {
                if (it.lastServeAllDateTime != null) {
                    itemDetails = removeItemLastServed(itemDetails, ref)
                }
                // When a reference exists, the waiting time is recomputed from its first send time
                // on every pass of the loop.
                order.latestSendKitchenBarDate = it.firstSendDateTime
                order.waittingMinutes = minutesSince(order.latestSendKitchenBarDate)
            }

            // Groups with nothing left after trimming, or whose details
            // serveBusiness.allItemsActionable accepts, are not added.
            if (itemDetails.isNotEmpty() && !serveBusiness.allItemsActionable(itemDetails)) {
                //Add detail items for each kitchen
                addKitchenGroup(
                    true,
                    kitchen,
                    order,
                    itemDetails
                )
                orderExisted = true
            }
        }
        return orderExisted
    }

    /**
     * Collects, in input order, the details of one order that are routed to the kitchen. Combo and
     * dish-by-material masters bring their children routed to the kitchen and are dropped when
     * there are none. Other details are added when routed to the kitchen, followed by all their
     * children without any routing check.
     */
    private fun getDetailItemsForKitchen(
        kitchen: Kitchen,
        orderItem: OrderItem,
        orderDetails: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        //get list by masterID
        val itemDetails: MutableList<OrderDetailItem> =
            ArrayList()
        val kitchenID = kitchen.kitchenID
        // An order with both IDs matches on orderID, and one with only a bookingID matches on
        // bookingID. This mirrors the first element of buildKeyTriple, so both sides pick the same
        // key.
        val masterID: String? = if (!orderItem.bookingID.isNullOrEmpty()) {
            if (!orderItem.orderID.isNullOrEmpty()) {
                orderItem.orderID
            } else {
                orderItem.bookingID
            }
        } else {
            orderItem.orderID
        }
        orderDetails.forEach { order ->
            val tableIDorKeyBooking: Triple<String, String, String?> = buildKeyTriple(order)
            if (masterID != null && masterID == tableIDorKeyBooking.first) {
                //Add detail with same master item
                when (order.inventoryItemType) {
                    ItemType.DISH_BY_MATERIAL.type, ItemType.COMBO.type -> {//Get data for sub item
                        if (order.parentID.isNullOrEmpty()) {
                            //Add detail with same master and same parent item
                            val key = (order.orderDetailID ?: order.bookingDetailID) as String
                            val subList: MutableList<OrderDetailItem> =
                                findChildByMaster(
                                    kitchenID,
                                    key,
                                    orderDetails
                                )
                            if (subList.isNotEmpty()) {
                                subList.add(
                                    0,
                                    order
                                )
                                // A block that is already present in full is not added again.
                                if (!itemDetails.containsAll(subList)) {
                                    itemDetails.addAll(subList)
                                }
                            }
                        }
                    }
                    else -> {//Get data for master item
                        // This branch also covers children whose own item type is neither combo
                        // nor dish-by-material, since only the type is checked here.
                        if (isItemForPrintKitchen(kitchenID, order)) {
                            if (!itemDetails.contains(order)) {
                                itemDetails.add(order)
                                val listChild: MutableList<OrderDetailItem> =
                                    collectChildDetails(
                                        order,
                                        orderDetails
                                    )
                                if (listChild.isNotEmpty()) {
                                    itemDetails.addAll(listChild)
                                }
                            }
                        }
                    }
                }

            }
        }
        return itemDetails
    }

    /**
     * Collects one order's details for the default mapping. Booking-type orders match details by
     * bookingID and other orders by orderID, both ignoring case.
     */
    private fun getDetailItemsForOrder(
        kitchen: Kitchen,
        orderItem: OrderItem,
        orderDetails: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val itemDetails: MutableList<OrderDetailItem> = ArrayList()
        val isBooking = orderItem.orderType == OrderType.BOOKING.type
        orderDetails.forEach { detail ->
            val isSameBooking = isBooking && detail.bookingID?.equals(orderItem.bookingID, true) == true
            val isSameOrder = !isBooking && detail.orderID?.equals(orderItem.orderID, true) == true
            if (!isSameBooking && !isSameOrder) {
                return@forEach
            }
            // Items other than combos and dish-by-material dishes are added without any kitchen
            // check, so the default mapping shows them for every kitchen.
            if (detail.inventoryItemType != ItemType.DISH_BY_MATERIAL.type
                && detail.inventoryItemType != ItemType.COMBO.type
            ) {
                if (!itemDetails.contains(detail)) {
                    itemDetails.add(detail)
                }
                return@forEach
            }
            // Combo and dish-by-material masters are added with their children routed to the
            // kitchen and left out when there are none; children of those types are reached only
            // through their master.
            if (detail.parentID.isNullOrEmpty()) {
                //Add master with its children of the kitchen
                val key = (detail.orderDetailID ?: detail.bookingDetailID) as String
                val subList: MutableList<OrderDetailItem> =
                    findChildByMaster(kitchen.kitchenID, key, orderDetails)
                if (subList.isNotEmpty()) {
                    subList.add(0, detail)
                    if (!itemDetails.containsAll(subList)) {
                        itemDetails.addAll(subList)
                    }
                }
            }
        }
        return itemDetails
    }

    /**
     * Returns (master ID, detail ID, addition ID). A detail with both a bookingID and an orderID
     * is keyed by the order side, one with only a bookingID by the booking side, and any other by
     * the order side.
     */
    private fun buildKeyTriple(order: OrderDetailItem): Triple<String, String, String?> {
        val inventoryItemAdditionID = order.inventoryItemAdditionID

        val tableIDorKeyBooking: Triple<String, String, String?>
        val masterID: String?
        val detailID: String?

        if (!order.bookingID.isNullOrEmpty()) {
            if (!order.orderID.isNullOrEmpty()) {
                detailID = order.orderDetailID
                masterID = order.orderID
            } else {
                detailID = order.bookingDetailID
                masterID = order.bookingID
            }
        } else {
            detailID = order.orderDetailID
            masterID = order.orderID
        }
        // The casts require the chosen master and detail IDs to be non-null; a null one throws.
        tableIDorKeyBooking = Triple(masterID as String, detailID as String, inventoryItemAdditionID)
        return tableIDorKeyBooking
    }

    /**
     * Builds one kitchen group for an order and appends its rows. hasKitchenData chooses between
     * an ITEMS_BY_KITCHEN_GROUP group with a header row and the kitchen's send date, or a
     * NO_TIMES_SEND_KITCHEN_BAR group without a header row that uses the order's display date.
     */
    private fun addKitchenGroup(
        hasKitchenData: Boolean,
        kitchen: Kitchen,
        order: OrderItem,
        arrangeOrderDetails: MutableList<OrderDetailItem>
    ) {
        // The details are sorted in place by guest and priority before stacking, so detailList
        // keeps the same order as the stacked rows.
        ListSorter.INSTANCE.sortByGuestAndPriority(arrangeOrderDetails)

        val stackDetails =
            OrderItemMerger.INSTANCE.stackOrderDetails(mutableListOf(*arrangeOrderDetails.toTypedArray()))
        buildAdditionListToValueOfDetailItem(stackDetails)
        val kitchenGroup =
            DetailGroupByKitchen()
        kitchenGroup.kitchenID = kitchen.kitchenID
        kitchenGroup.areaServiceID = kitchen.areaServiceIDWithDefault
        kitchenGroup.kitchenName =
            kitchen.getKitchenNameLocalize()
        kitchenGroup.detailList = arrangeOrderDetails
        kitchenGroup.groupDetailList = stackDetails
        kitchenGroup.waitingMinutes = order.waittingMinutes
        kitchenGroup.dateDisplay =
            if (hasKitchenData) getKitchenSendDate(kitchen, order) else getDisplayDate(order)
        kitchenGroup.isOrder = !order.orderID.isNullOrEmpty()
        kitchenGroup.isEnableServe = isEnableServe(arrangeOrderDetails)
        kitchenGroup.eDetailGroupHeaderType =
            if (hasKitchenData) KitchenSendMode.ITEMS_BY_KITCHEN_GROUP else KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR

        order.detailGroupByKitchenList.add(kitchenGroup)
        // The serve-all action is recomputed after each group is added, so it reflects every group
        // added so far.
        val canServe = serveBusiness.hasActionableItems(order)
        order.eMasterActionType =
            if (canServe) ServeCommand.SERVER_ALL else ServeCommand.CLOSE
        // The row list is created on first use; later groups append to it.
        if (order.mappingViewItemDetailList == null) {
            order.mappingViewItemDetailList = ArrayList()
        }
        order.mappingViewItemDetailList?.addAll(addDetailGroup(hasKitchenData, kitchenGroup, stackDetails))
    }

    /**
     * Splits the details by send round and adds one group per round, in the order groupBy meets
     * the rounds after sorting by kitchen priority. Each group is named with its round number as
     * text. Rounds whose stack is empty add nothing.
     */
    private fun groupItemsByTimesSendKitchen(
        targetKitchen: Kitchen,
        order: OrderItem,
        arrangeOrderDetails: MutableList<OrderDetailItem>
    ) {
        ListSorter.INSTANCE.sortByKitchenPriority(arrangeOrderDetails)
        //group times counter
        val timesSendKitchenGroups =
            arrangeOrderDetails.groupBy { orderDetailItem ->
                orderDetailItem.timesToSendKitchenInOrder
            }

        // Example: rounds 0 and 2 give two groups. Round 0 would map to NO_TIMES_SEND_KITCHEN_BAR,
        // but with more than one group it is shown as TIMES_SEND_KITCHEN_BAR; a single round-0
        // group keeps NO_TIMES_SEND_KITCHEN_BAR.
        val countGroupKitchen: Int = timesSendKitchenGroups.size
        timesSendKitchenGroups.forEach { (key, list) ->
            val timesSendKitchenBarAsNumberSection: Int = key
            //stack detail items
            val stackDetails =
                OrderItemMerger.INSTANCE.stackOrderDetails(mutableListOf(*list.toTypedArray()))

            if (stackDetails.isNullOrEmpty()) {
                return@forEach
            }
            buildAdditionListToValueOfDetailItem(stackDetails)

            val kitchenGroup = DetailGroupByKitchen()
            kitchenGroup.kitchenID = targetKitchen.kitchenID
            kitchenGroup.areaServiceID = targetKitchen.areaServiceIDWithDefault
            // The kitchen name carries the round number, not the kitchen's localized name.
            kitchenGroup.kitchenName = timesSendKitchenBarAsNumberSection.toString()
            kitchenGroup.detailList = list.toMutableList()
            kitchenGroup.groupDetailList = stackDetails
            kitchenGroup.waitingMinutes = order.waittingMinutes
            kitchenGroup.dateDisplay = getDisplayDate(order)
            kitchenGroup.isOrder = !order.orderID.isNullOrEmpty()
            kitchenGroup.isEnableServe = isEnableServe(list)
            val groupHeaderType: KitchenSendMode =
                getGroupHeaderTypeByTimesSendKitchenbar(timesSendKitchenBarAsNumberSection)

            // A round of -1 keeps SERVE_NOW whatever the group count.
            kitchenGroup.eDetailGroupHeaderType =
                if (groupHeaderType == KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
                    && countGroupKitchen > 1
                ) {// Lần gửi bếp bar thứ 1,2,.. trở lên
                    KitchenSendMode.TIMES_SEND_KITCHEN_BAR
                } else {
                    groupHeaderType
                }

            order.detailGroupByKitchenList.add(kitchenGroup)
            if (order.mappingViewItemDetailList == null) {
                order.mappingViewItemDetailList = ArrayList()
            }
            order.mappingViewItemDetailList?.addAll(addDetailGroup(true, kitchenGroup, stackDetails))
        }
    }

    /**
     * Turns stacked wrappers into view rows for one group and tags every row with the group's ID,
     * which is what the removal methods match on. Ordinary items go in as wrappers. Combo and
     * dish-by-material items go in as their master detail followed by each child detail.
     */
    private fun addDetailGroup(
        hasKitchenData: Boolean,
        kitchenGroup: DetailGroupByKitchen,
        itemDetailWrapperList: MutableList<OrderDetailItemWrapper>
    ): MutableList<Any> {
        val tempList: MutableList<Any> = ArrayList()
        var currentGuestIndex: Int = 0
        var totalItemDetailWrapper: Int = 0
        itemDetailWrapperList.forEach {
            //keep belong to group after clone data
            it.DetailGroupByKitchenID = kitchenGroup.detailGroupByKitchenID
            // Both the wrapper and its master detail are tagged, because the removal code reads
            // the wrapper's field for wrapper rows and the detail's field for detail rows.
            it.orderDetail.detailGroupByKitchenID = kitchenGroup.detailGroupByKitchenID

            // A guest header is inserted whenever the guest index changes to a new positive value.
            // Example: guest indexes 0, 1, 1, 2 give item0, header 1, item1, item1, header 2,
            // item2, and a guest-0 header is later placed before item0.
            if (currentGuestIndex != it.orderDetail.guestIndex &&
                it.orderDetail.guestIndex > 0) {
                currentGuestIndex = it.orderDetail.guestIndex
                //add item guest index
                val itemGuestIndex = OrderDetailItem()
                itemGuestIndex.detailGroupByKitchenID = kitchenGroup.detailGroupByKitchenID
                itemGuestIndex.orderDetailID = "00000000-0000-0000-0000-000000000000"
                itemGuestIndex.bookingDetailID = "00000000-0000-0000-0000-000000000000"
                itemGuestIndex.guestIndex = it.orderDetail.guestIndex
                tempList.add(itemGuestIndex)
            }
            // Counts items listed without a guest; the guest-0 header is added only when such
            // items exist alongside guest rows.
            if (it.orderDetail.guestIndex == 0) {
                totalItemDetailWrapper++
            }

            val type = it.orderDetail.inventoryItemType
            // Combos and dish-by-material items are not shown as a stacked wrapper but as separate
            // master and child rows, which removeMappingViewIfNecessary handles through the parent
            // check.
            if (type != ItemType.COMBO.type && type != ItemType.DISH_BY_MATERIAL.type) {
                tempList.add(it)
            } else {
                tempList.add(it.orderDetail)
                if (!it.childList.isNullOrEmpty()) {
                    it.childList?.forEach { childDetails ->
                        //keep belong to group after clone data
                        childDetails.detailGroupByKitchenID =
                            kitchenGroup.detailGroupByKitchenID
                        tempList.add(childDetails)
                    }
                }
            }
        }
        // With hasKitchenData, the group header goes at position 0 and the guest-0 header goes
        // after it. A NO_TIMES_SEND_KITCHEN_BAR header becomes CUSTOMER_ITEM_GROUP when any
        // positive guest index was seen.
        var insertGroupIndex = 0
        if (hasKitchenData) {
            if (currentGuestIndex > 0) {
                if (kitchenGroup.eDetailGroupHeaderType == KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR) {
                    kitchenGroup.eDetailGroupHeaderType = KitchenSendMode.CUSTOMER_ITEM_GROUP
                }
            }
            tempList.add(0, kitchenGroup)
            insertGroupIndex++
        }

        // currentGuestIndex is positive once any guest row was seen, because it never drops back
        // for guest-0 items.
        if (currentGuestIndex > 0 && totalItemDetailWrapper > 0) {
            //add item guest index
            val itemGuestIndex = OrderDetailItem()
            itemGuestIndex.detailGroupByKitchenID = kitchenGroup.detailGroupByKitchenID
            itemGuestIndex.orderDetailID = "00000000-0000-0000-0000-000000000000"
            itemGuestIndex.bookingDetailID = "00000000-0000-0000-0000-000000000000"
            itemGuestIndex.guestIndex = 0
            tempList.add(insertGroupIndex, itemGuestIndex)
        }

        return tempList
    }

    /**
     * Example with ID K: a printKitchenBarID of K or an otherPrintKitchenBarID of K matches. With
     * both blank, a kitchenID of K matches. A detail printed to another kitchen never falls back
     * to kitchenID.
     */
    private fun isItemForPrintKitchen(
        printKitchenBarID: String,
        item: OrderDetailItem
    ): Boolean {
        // isHasItem is true when neither print field is set, and only then does kitchenID decide.
        val isHasItem = (item.printKitchenBarID.isNullOrBlank()
            && item.otherPrintKitchenBarID.isNullOrBlank())
        //Filter for kitchen by data print kitchen
        if (item.printKitchenBarID == printKitchenBarID) {
            return true
        }
        if (item.otherPrintKitchenBarID == printKitchenBarID) {
            return true
        }
        if (isHasItem) {
            if (item.kitchenID == printKitchenBarID) {
                return true
            }
        }
        return false
    }

    /**
     * Returns every detail whose parentID equals the master's orderDetailID, or else its
     * bookingDetailID, without any kitchen routing; empty IDs on the master match nothing.
     */
    private fun collectChildDetails(
        detailItem: OrderDetailItem,
        orderDetails: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val itemDetails: MutableList<OrderDetailItem> = ArrayList()
        orderDetails.forEach { order ->
            var hasMasterAnd: Boolean = false
            if (!detailItem.orderDetailID.isNullOrEmpty() && order.parentID == detailItem.orderDetailID) {
                hasMasterAnd = true
            } else if (!detailItem.bookingDetailID.isNullOrEmpty() && order.parentID == detailItem.bookingDetailID) {
                hasMasterAnd = true
            }
            if (hasMasterAnd) {
                itemDetails.add(order)
            }
        }
        return itemDetails
    }

    /**
     * Uses the first send time stored for this order, kitchen and area, keyed by orderID with
     * bookingID as the default.
     */
    private fun getKitchenSendDate(kitchen: Kitchen, order: OrderItem): Date? {
        val tmpRef = model?.fetchDateTimeSendKitchenBarByOrder(
            orDefault(order.orderID, order.bookingID.orEmpty()),
            kitchen.kitchenID,
            kitchen.areaServiceIDWithDefault
        )
        // A missing or recalled reference, or one without a first send time, falls back to the
        // order's latest send date.
        if (tmpRef != null && !tmpRef.isRecall && tmpRef.firstSendDateTime != null) {
            return tmpRef.firstSendDateTime
        }
        return order.latestSendKitchenBarDate
    }

    /**
     * Delegates to serveBusiness; the hide flows read it after their removals, so it reflects the
     * remaining groups.
     */
    internal fun isOrderServedAll(order: OrderItem): Boolean {
        return serveBusiness.isOrderComplete(order)
    }

    internal fun isGroupServedAll(group: DetailGroupByKitchen): Boolean {
        return serveBusiness.isKitchenIdle(group)
    }

    /**
     * For a paid quick-service order with an orderID, asks the service to update the order's
     * details to orderDetailStatus. On success SaveOrderItemAction reports to handler, and on
     * failure UpdateDetailFailureAction does. Other orders do nothing, and handler is not called
     * from here.
     */
    internal fun serveOrderItemStatus(
        orderDetailStatus: SendStatus,
        order: OrderItem,
        handler: (Boolean) -> Unit
    ) {
        if (canOrderUpdateDetailStatusByServiceForQuickService(order)) {
            view?.showLoading()
            requestUpdateOrderDetailByStatus(
                order.orderID.orEmpty(),
                orderDetailStatus,
                SaveOrderItemAction(this, orderDetailStatus, order, handler),
                UpdateDetailFailureAction(this, handler)
            )
        }
    }

    /**
     * Only take-away orders with an orderOnlineID notify the online service. Success runs
     * LoadDetailsAction and failure runs DismissLoadingThenCallback, both with handler.
     */
    internal fun returnOrderFlow(order: OrderItem, handler: (Boolean) -> Unit) {
        if (!order.orderOnlineID.isNullOrEmpty() && order.orderType == OrderType.TAKE_AWAY.type) {
            view?.showLoading()
            requestUpdateOrderOnlineStatusWhenServeAll(
                order.orderOnlineID!!,
                LoadDetailsAction(this, handler),
                DismissLoadingThenCallback(this, handler)
            )
        }
    }

    /**
     * Keeps orders where they were between refreshes, then sorts and renumbers them. An order
     * found in the old list (exact orderID or bookingID) takes its old index as sortOrder. Orders
     * not found are numbered upward from maxSortOrder in the order they appear. The list is then
     * sorted by OrderItemSortComparator and sortOrder is rewritten as 0, 1, 2 and so on. A null or
     * empty list is left alone.
     */
    fun sortOrderList(orderItemList: MutableList<OrderItem>?, oldOrderItemList: List<OrderItem>?) {
        if (!orderItemList.isNullOrEmpty()) {
            if (!oldOrderItemList.isNullOrEmpty()) {
                val newOrderItems: MutableList<OrderItem> = ArrayList()
                var maxSortOrder = 0
                for (orderItem in orderItemList) {
                    var isExisted = false
                    var oldIndex = 0
                    for (oldOrderItem in oldOrderItemList) {
                        if (!((orderItem.orderID != null && orderItem.orderID == oldOrderItem.orderID)
                                    || (orderItem.bookingID != null && orderItem.bookingID == oldOrderItem.bookingID))
                        ) {
                            oldIndex++
                            continue
                        }
                        val sortOrder: Int
                        // An order that was a booking or delivery and changed type is flagged
                        // isOrderTypeChanged. It is placed at the old index of the last other
                        // order sent no later than it. Example: old list A (sent earlier), B
                        // (booking), C (sent later); B changes type and its send time falls
                        // between A and C, so it takes A's index 0.
                        if (orderItem.orderType != oldOrderItem.orderType
                            && (oldOrderItem.orderType == OrderType.BOOKING.type
                                    || oldOrderItem.orderType == OrderType.DELIVERY.type)
                        ) {
                            orderItem.isOrderTypeChanged = true
                            //Tìm phiếu gửi bếp trước đó để đặt lại vị trí
                            val previousItem = oldOrderItemList.findLast {
                                it != oldOrderItem && (it.latestSendKitchenBarDate == orderItem.latestSendKitchenBarDate
                                        || it.latestSendKitchenBarDate?.before(orderItem.latestSendKitchenBarDate) == true)
                            }
                            // With no earlier-sent order to follow, the order is queued with the
                            // new orders and numbered after them.
                            if (previousItem == null) {
                                newOrderItems.add(orderItem)
                                break
                            }
                            sortOrder = oldOrderItemList.indexOf(previousItem)
                        } else {
                            sortOrder = oldIndex
                        }
                        orderItem.sortOrder = sortOrder
                        if (oldIndex > maxSortOrder) {
                            maxSortOrder = sortOrder
                        }
                        isExisted = true
                        break
                    }
                    if (!isExisted) {
                        newOrderItems.add(orderItem)
                    }
                }
                // New orders go after the matched ones, so a refresh does not push existing orders
                // down.
                if (newOrderItems.isNotEmpty()) {
                    for (newOrderItem in newOrderItems) {
                        maxSortOrder++
                        newOrderItem.sortOrder = maxSortOrder
                    }
                }
            }
            // The comparator has the final say, and the renumbering makes sortOrder equal to the
            // list position.
            Collections.sort(orderItemList, OrderItemSortComparator.INSTANCE)
            orderItemList.forEachIndexed { index, orderItem ->
                orderItem.sortOrder = index
            }
        }
    }

    /**
     * Removes one child detail from a kitchen group. The parent wrapper comes from serveBusiness.
     * Children with the same order or booking detail ID are collected, and when they are all of
     * the wrapper's children, the wrapper leaves groupDetailList and its master is removed too.
     * Nothing changes when no parent wrapper is found.
     */
    internal fun removeChildFromGroup(
        order: OrderItem,
        kitchenGroup: DetailGroupByKitchen,
        detailItem: OrderDetailItem
    ) {
        val wrapper = serveBusiness.findParentWrapper(kitchenGroup.groupDetailList, detailItem)
        if (wrapper != null) {
            val removeList: MutableList<OrderDetailItem?> = ArrayList()
            val childList = wrapper.childList
            if (childList != null) {
                var counterRemove = 0
                for (child in childList) {
                    if ((child.orderDetailID != null && child.orderDetailID == detailItem.orderDetailID)
                        || (child.bookingDetailID != null && child.bookingDetailID == detailItem.bookingDetailID)
                    ) {
                        counterRemove++
                        removeList.add(child)
                    }
                }
                //Xóa cả món cha khi không còn món con
                if (counterRemove == childList.size) {
                    removeList.add(0, wrapper.orderDetail)
                    kitchenGroup.groupDetailList?.remove(wrapper)
                }
            }
            // detailList loses the collected children, plus the master when the wrapper went. The
            // row list is then cleaned by removeMappingViewIfNecessary.
            kitchenGroup.detailList?.removeAll(removeList)
            order.mappingViewItemDetailList?.let {
                removeMappingViewIfNecessary(it, detailItem)
            }
        }
    }

    /**
     * Removes every row tagged with the group's ID and then the group itself.
     */
    internal fun removeKitchenGroup(order: OrderItem, kitchenGroup: DetailGroupByKitchen) {
        order.mappingViewItemDetailList?.let {
            removeKitchenGroupViews(it, kitchenGroup)
        }
        order.detailGroupByKitchenList.remove(kitchenGroup)
    }

    /**
     * Walks with an iterator so rows can be removed during the pass. Every detail and wrapper row
     * also loses its highlight, in all groups.
     */
    private fun removeKitchenGroupViews(
        mappingViewItemDetailList: MutableList<Any>,
        kitchenGroup: DetailGroupByKitchen
    ) {
        val iterator = mappingViewItemDetailList.iterator()
        while (iterator.hasNext()) {
            val viewItem = iterator.next()
            if (viewItem is OrderDetailItemWrapper) {
                viewItem.orderDetail.eDataChangedType = ChangeType.NORMAL
                if (viewItem.DetailGroupByKitchenID == kitchenGroup.detailGroupByKitchenID) {
                    iterator.remove()
                }
                continue
            }
            if (viewItem is OrderDetailItem) {
                viewItem.eDataChangedType = ChangeType.NORMAL
                if (viewItem.detailGroupByKitchenID == kitchenGroup.detailGroupByKitchenID) {
                    iterator.remove()
                }
                continue
            }
            if (viewItem is DetailGroupByKitchen && viewItem.detailGroupByKitchenID == kitchenGroup.detailGroupByKitchenID) {
                iterator.remove()
            }
        }
    }

    /**
     * Finds the group that holds the wrapper by equality. It then removes the wrapper from
     * groupDetailList, its master and all children from detailList, and the matching rows from the
     * row list. If no group holds it, nothing changes.
     */
    internal fun removeWrapperFromGroup(order: OrderItem, wrapper: OrderDetailItemWrapper) {
        var kitchenGroup: DetailGroupByKitchen? = null
        var wrapperInGroup: OrderDetailItemWrapper? = null
        for (group in order.detailGroupByKitchenList) {
            // The search stops at the first group that holds the wrapper.
            val found = group.groupDetailList?.firstOrNull { it == wrapper }
            if (found != null) {
                kitchenGroup = group
                wrapperInGroup = found
                break
            }
        }
        if (kitchenGroup != null) {
            kitchenGroup.groupDetailList?.remove(wrapperInGroup)
            val removeList: MutableList<OrderDetailItem?> = mutableListOf(wrapperInGroup?.orderDetail)
            if (wrapperInGroup != null) {
                wrapperInGroup.childList?.let {
                    removeList.addAll(it)
                }
            }
            kitchenGroup.detailList?.removeAll(removeList)
            order.mappingViewItemDetailList?.let {
                removeMappingViewIfNecessary(it, wrapper)
            }
        }
    }

    /**
     * Produces one SERVE action history per served row and kitchen-area route. Each history stores
     * the order summary and the row as JSON, a fresh UUID, the device GMT time, the current
     * employee as sender, creator and modifier, and the order date as refDate.
     */
    internal fun buildActionHistories(
        order: OrderItem,
        detailWrapperList: List<OrderDetailItemWrapperSimple>,
        orderDetails: List<OrderDetailItem>
    ): List<ActionHistory> {
        val isBookingWithoutOrderNo = !order.bookingID.isNullOrEmpty() && order.orderNo.isNullOrEmpty()
        val actionHistories: MutableList<ActionHistory> = ArrayList()
        for (wrapperSimple in detailWrapperList) {
            val orderDetail = wrapperSimple.orderDetail
            // Routes come from KitchenRoutingHelper; for a booking without an order number the
            // children are included in the lookup.
            val kitchenAreaSet: Set<Pair<String, String>> = if (isBookingWithoutOrderNo) {
                KitchenRoutingHelper.INSTANCE.resolveRoutesWithChildren(orderDetail, orderDetails)
            } else {
                KitchenRoutingHelper.INSTANCE.resolveRoutesForOrderDetail(orderDetail, orderDetails)
            }
            val additionList = wrapperSimple.childList?.filter {
                !it.inventoryItemAdditionID.isNullOrEmpty()
            }
            if (!additionList.isNullOrEmpty()) {
                //Quy đổi số lượng món thêm theo số lượng món chính
                for (addition in additionList) {
                    // Addition quantities are rescaled to the served share, and the simple objects
                    // passed in are changed in place. Example: a master served 2 of an original 4
                    // with an addition of 8 gives 8 × 2 / 4 = 4.
                    addition.quantity = addition.quantity * orderDetail.quantity / orderDetail.quantityOriginalForPrint
                }
            }
            // A row routed to two kitchen-area pairs yields two histories with the same content
            // but different kitchen and area.
            for ((kitchenID, areaServiceID) in kitchenAreaSet) {
                val orderItemSimple = buildOrderItemSimple(order)
                val data = ActionHistoryData()
                data.refMaster = GsonHelper.getSharedGson().toJson(orderItemSimple, OrderItemSimple::class.java)
                data.refDetail = GsonHelper.getSharedGson().toJson(wrapperSimple, OrderDetailItemWrapperSimple::class.java)
                val history = ActionHistory()
                // The order summary is rebuilt for each history, and the same JSON is written each
                // time.
                history.actionHistoryID = UUID.randomUUID().toString()
                history.dataContent = GsonHelper.getSharedGson().toJson(data, ActionHistoryData::class.java)
                history.createdDate = DeviceHelper.gmtDate
                history.actionType = ServeMode.SERVE.type
                history.senderName = AppController.getInstance().dataMemoryStore.userInfo?.employeeID
                history.modifiedBy = AppController.getInstance().dataMemoryStore.userInfo?.employeeID
                history.createdBy = AppController.getInstance().dataMemoryStore.userInfo?.employeeID
                history.refDate = order.orderDate
                history.kitchenID = kitchenID
                history.areaServiceID = areaServiceID
                actionHistories.add(history)
            }
        }
        return actionHistories
    }

    /**
     * Only the fields that identify and label the order are copied.
     */
    private fun buildOrderItemSimple(order: OrderItem): OrderItemSimple {
        val orderItemSimple = OrderItemSimple()
        orderItemSimple.orderID = order.orderID
        orderItemSimple.bookingID = order.bookingID
        orderItemSimple.orderNo = order.orderNo
        orderItemSimple.tableName = order.tableName
        orderItemSimple.orderType = order.orderType
        orderItemSimple.customerName = order.customerName
        return orderItemSimple
    }

    /**
     * lastChangeInfo holds a JSON list of LastChangeInfo, and only the last entry decides. Null or
     * empty info gives false.
     */
    private fun hasLastChangeAction(order: OrderItem, actionType: ActionType): Boolean {
        val listInfo: List<LastChangeInfo>? = order.lastChangeInfo?.let {
            GsonHelper.getSharedGson().fromJson<List<LastChangeInfo>>(
                it,
                object : TypeToken<List<LastChangeInfo>>() {}.type
            )
        }
        if (!listInfo.isNullOrEmpty()) {
            val lastInfo = listInfo.lastOrNull()
            if (lastInfo != null && ActionType.fromType(lastInfo.actionType) == actionType) {
                return true
            }
        }
        return false
    }

    /**
     * Same check on a detail's change info; compareOrderItems uses it to tell a moved row from a
     * new one.
     */
    private fun hasDetailLastChangeAction(item: OrderDetailItem, actionType: ActionType): Boolean {
        val listInfo: List<LastChangeInfo>? = item.lastChangeInfo?.let {
            GsonHelper.getSharedGson().fromJson<List<LastChangeInfo>>(
                it,
                object : TypeToken<List<LastChangeInfo>>() {}.type
            )
        }
        if (!listInfo.isNullOrEmpty()) {
            val lastInfo = listInfo.lastOrNull()
            if (lastInfo != null && ActionType.fromType(lastInfo.actionType) == actionType) {
                return true
            }
        }
        return false
    }

    /**
     * Compares the rows of the new order (item) with those of the previous one (oldItem) and
     * returns the change type of the last changed row found, or NONE. Wrappers match old wrappers
     * by order detail ID or, when both are set, by booking detail ID. Non-header detail rows match
     * old combo or dish-by-material detail rows in the same way.
     */
    private fun compareOrderItems(item: OrderItem, oldItem: OrderItem): ItemChangeType {
        val listItem1: MutableList<Any>? = item.mappingViewItemDetailList
        val listItem2: MutableList<Any>? = oldItem.mappingViewItemDetailList
        var detectChangeBool = ItemChangeType.NONE

        // Starting from the old order's flag lets a NEW or CANCELED mark carry over to the
        // refreshed order unless a row sets it again.
        var tmpChangeType: ChangeType = oldItem.eDataChangedType
        if (listItem1 != null && listItem2 != null) {
            listItem1.forEach {
                var isHeader: Boolean = false
                if (it is OrderDetailItem) {
                    if (it.orderDetailID == "00000000-0000-0000-0000-000000000000"
                        && it.bookingDetailID == "00000000-0000-0000-0000-000000000000"
                    ) {
                        isHeader = true
                    }
                }
                // Guest headers are excluded, so only item rows take part in the comparison.
                val isKitchenParentItem: Boolean = it is OrderDetailItem && !isHeader
                val isDetailMasterItem: Boolean = it is OrderDetailItemWrapper
                if (isDetailMasterItem || isKitchenParentItem) {
                    var isFoundMatch: Boolean = false
                    listItem2.forEach { sub ->
                        if (isDetailMasterItem && sub is OrderDetailItemWrapper) {
                            val tmpDetailItem = (it as OrderDetailItemWrapper).orderDetail
                            val newProperty = sub
                            //có trường hợp detail id cả phiếu order mới sẽ trùng phiếu order mới hoặc trùng booking id
                            if (!((!tmpDetailItem.orderDetailID.isNullOrEmpty() && tmpDetailItem.orderDetailID == newProperty.orderDetail.orderDetailID)
                                        || (!tmpDetailItem.bookingDetailID.isNullOrEmpty() && !newProperty.orderDetail.bookingDetailID.isNullOrEmpty()
                                        && tmpDetailItem.bookingDetailID == newProperty.orderDetail.bookingDetailID))
                            ) {
                                return@forEach
                            }
                            //So sánh theo wrapper
                            val result =
                                compareDetailItems(tmpDetailItem, newProperty.orderDetail)
                            if (result != ChangeType.NORMAL) {
                                if (result == ChangeType.CANCELED) {
                                    detectChangeBool = ItemChangeType.CANCEL_ITEM
                                    tmpChangeType = ChangeType.CANCELED
                                } else {
                                    detectChangeBool = ItemChangeType.CHANGE_ITEM
                                }
                                tmpDetailItem.eDataChangedType = ChangeType.CHANGED
                            } else {
                                //set normal
                                tmpDetailItem.eDataChangedType = newProperty.orderDetail.eDataChangedType
                            }
                        } else {
                            // Wrapper rows compare only against old wrappers, and detail rows only
                            // against old combo or dish-by-material detail rows that are not
                            // headers.
                            if (!isKitchenParentItem || sub !is OrderDetailItem) {
                                return@forEach
                            }
                            val isSubHeader = sub.orderDetailID == "00000000-0000-0000-0000-000000000000"
                                    && sub.bookingDetailID == "00000000-0000-0000-0000-000000000000"
                            if (isSubHeader || sub.inventoryItemType != ItemType.DISH_BY_MATERIAL.type
                                && sub.inventoryItemType != ItemType.COMBO.type
                            ) {
                                return@forEach
                            }
                            val tmpDetailItem = it as OrderDetailItem
                            if (!((!tmpDetailItem.orderDetailID.isNullOrEmpty() && !sub.orderDetailID.isNullOrEmpty()
                                        && tmpDetailItem.orderDetailID == sub.orderDetailID)
                                        || (!tmpDetailItem.bookingDetailID.isNullOrEmpty() && !sub.bookingDetailID.isNullOrEmpty()
                                        && tmpDetailItem.bookingDetailID == sub.bookingDetailID))
                            ) {
                                return@forEach
                            }
                            val result = compareDetailItems(tmpDetailItem, sub)
                            if (result != ChangeType.NORMAL) {
                                if (result == ChangeType.CANCELED) {
                                    detectChangeBool = ItemChangeType.CANCEL_ITEM
                                    tmpChangeType = ChangeType.CANCELED
                                } else {
                                    detectChangeBool = ItemChangeType.CHANGE_ITEM
                                }
                                tmpDetailItem.eDataChangedType = ChangeType.CHANGED
                            } else {
                                //set normal
                                tmpDetailItem.eDataChangedType = sub.eDataChangedType
                            }
                        }
                        isFoundMatch = true
                    }
                    // A row without a match is new, unless its detail's latest change action is
                    // MOVE_INVENTORY_ITEM, which reports MOVE_ITEM instead.
                    if (!isFoundMatch) {
                        //check next for move action
                        if (isDetailMasterItem) {
                            isFoundMatch = isFoundMatch
                                    || hasDetailLastChangeAction((it as OrderDetailItemWrapper).orderDetail, ActionType.MOVE_INVENTORY_ITEM)
                        } else if (isKitchenParentItem) {
                            isFoundMatch = isFoundMatch
                                    || hasDetailLastChangeAction(it as OrderDetailItem, ActionType.MOVE_INVENTORY_ITEM)
                        }
                        //Thêm mới món
                        detectChangeBool = if (isFoundMatch) ItemChangeType.MOVE_ITEM else ItemChangeType.NEW_ITEM
                        // A CANCELED order flag is not overwritten by a new row.
                        tmpChangeType = if (tmpChangeType == ChangeType.CANCELED) tmpChangeType else ChangeType.NEW
                        // The row itself is highlighted NEW only while its status is below
                        // RETURNED and its booking status is below PAID.
                        if (isDetailMasterItem && (it as OrderDetailItemWrapper).orderDetail.orderDetailStatus < SendStatus.RETURNED.type
                            && it.orderDetail.bookingDetailStatus < OrderStatus2.PAID.type) {
                            it.orderDetail.eDataChangedType = ChangeType.NEW
                        } else if (isKitchenParentItem && (it as OrderDetailItem).orderDetailStatus < SendStatus.RETURNED.type
                            && it.bookingDetailStatus < OrderStatus2.PAID.type) {
                            it.eDataChangedType = ChangeType.NEW
                        }
                    }
                }
            }
        }

        // The order's flag is set even when no row changed, and then it carries the old order's
        // flag.
        item.eDataChangedType = tmpChangeType
        return detectChangeBool
    }


    /**
     * Compares remaining quantities (quantity minus servedQuantity) first, then statuses. Example:
     * 3 ordered with 1 served against 2 ordered with none served both leave 2, so only a status
     * difference can report anything.
     */
    private fun compareDetailItems(
        item: OrderDetailItem,
        newProperty: OrderDetailItem
    ): ChangeType {
        var detectBool: ChangeType = ChangeType.NORMAL
        val itemDifferent: Boolean = (item.quantity - item.servedQuantity) !=
                (newProperty.quantity - newProperty.servedQuantity)
        if (itemDifferent) {
            //khác số lượng => sinh ra dòng mới tại detail item
            detectBool = ChangeType.CHANGED
        } else if (item.orderDetailStatus != newProperty.orderDetailStatus || item.bookingDetailStatus != newProperty.bookingDetailStatus) {
            //status different => apply change status
            val tmpStatus: Boolean =
                (item.orderDetailStatus == SendStatus.CANCELED.type || item.bookingDetailStatus == OrderStatus2.CANCELED.type)
            // When statuses differ and the first detail is canceled on either side, the result is
            // CANCELED and the second detail's send date is copied into the first one's
            // lastSendKitchenBarDate; any other status difference gives CHANGED.
            if (tmpStatus) {
                item.lastSendKitchenBarDate = newProperty.sendKitchenBarDate
                detectBool = ChangeType.CANCELED
            } else {
                detectBool = ChangeType.CHANGED
            }
        }
        return detectBool
    }
    //endregion

}
