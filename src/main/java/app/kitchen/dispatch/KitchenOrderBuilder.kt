/*
 * Turns fetched booking and order headers plus their detail lines into display-ready kitchen rows,
 * mutating each OrderItem in place and removing headers that end up with nothing to show.
 * buildOrderItems picks one of three paths from the user's role and the selected kitchen's filter
 * type: a branch-wide pass over the cached kitchen map, with or without per-kitchen grouping, or a
 * single-kitchen pass. Both paths end in addDetailGroup or groupByTimesSent. These sort the lines,
 * stack them through OrderItemMerger, build the addition text and create a DetailGroupByKitchen
 * header. They then append the flattened rows to mappingViewItemDetailList. The header lists
 * inside OrderDataResult are edited through their iterators, so the returned list only reflects
 * the work if it is built after processing.
 */
package app.kitchen.dispatch

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import app.PermissionManager
import app.format.NumberFormatsKt.formatCompact
import app.format.DateUtilsKt.formatDate
import app.format.NumberFormatsKt.formatTrimmed
import app.format.DateUtilsKt.minutesSince
import app.format.CollectionUtilsKt.orDefault
import app.kds.setting.SettingManager
import app.kitchen.enums.Station
import app.kitchen.enums.ItemType
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.OrderType
import app.kitchen.enums.RoleType
import app.kitchen.enums.SendStatus
import app.kitchen.enums.ServeCommand
import app.kitchen.enums.StationFilter
import app.util.Amount
import app.util.AppCache

import app.util.DateFormats
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDateTimeSendKitchenBarReference
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.getKitchenNameLocalize
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Builds the [OrderItem] list shown on a kitchen/bar display.
 *
 * It merges booking + order headers with their matching detail lines and decides
 * how those detail lines are grouped (per customer, per send time, per kitchen).
 */
class KitchenOrderBuilder(
    private val allowPartialServe: Boolean,
    private val allowAllServe: Boolean,
    private val settingManager: SettingManager,      // modifier display settings + selected kitchen
    private val serveBusiness: ServeBusiness,
    private val lastChangeInfoBusiness: LastChangeInfoBusiness        // sets lastChangeInfoDescription per line
) {
    /**
     * Only headers that are neither delivery nor booking type and carry no bookingID show their
     * latest send time; every other header shows dateDisplay. For example, a delivery order shows
     * dateDisplay even after it has been sent.
     */
    private fun getOrderDisplayDate(item: OrderItem): Date? = when {
        item.orderType != OrderType.DELIVERY.type && item.orderType != OrderType.BOOKING.type &&
                item.bookingID.isNullOrEmpty() -> item.latestSendKitchenBarDate

        else -> item.dateDisplay
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Entry point
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * @param orderDataResult Header lists (bookings + orders)
     * @param orderDetailDataResult All detail lines for the same orders
     * @return Filtered, grouped bookings followed by orders
     */
    fun buildOrderItems(
        orderDataResult: OrderDataResult,
        orderDetailDataResult: OrderDetailDataResult
    ): List<OrderItem> {
        // Throws if selectedKitchen is not a Kitchen, null included, so a kitchen must be selected
        // before this is called.
        val kitchen = settingManager.selectedKitchen as Kitchen

        // Branch order matters: the RETURN_ORDER role wins even when the kitchen has a filter
        // type, and it takes the branch-wide path without kitchen grouping. Any StationFilter
        // other than NONE groups by kitchen, and only NONE uses the single-kitchen path.
        when {
            PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER) -> {
                this.processOrdersForKitchen(false, kitchen, orderDataResult, orderDetailDataResult)
            }

            kitchen.kitchenAllType != StationFilter.NONE -> {
                this.processOrdersForKitchen(true, kitchen, orderDataResult, orderDetailDataResult)
            }

            else -> {
                this.processOrderResult(kitchen, orderDataResult, orderDetailDataResult)
            }
        }

        // Built after processing because the paths above remove headers from these same lists and
        // attach their groups. Bookings come first, then orders, and null or empty lists add
        // nothing.
        return mutableListOf<OrderItem>().apply {
            if (!orderDataResult.bookingList.isNullOrEmpty()) {
                addAll(orderDataResult.bookingList!!)
            }
            if (!orderDataResult.orderList.isNullOrEmpty()) {
                addAll(orderDataResult.orderList!!)
            }
        }
    }

    /**
     * Reads and parses the cached JSON again on every access, and yields null when nothing is
     * cached under that key.
     */
    private val selectedBranch: Branch?
        get() = AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")
            ?.let { GsonHelper.getSharedGson().fromJson(it, Branch::class.java) }


    /**
     * Sets the timing fields by order type, then chooses between send-time sections and a single
     * ungrouped section. Delivery and booking headers keep whatever waittingMinutes they already
     * had, and that value is copied into every header built later.
     */
    private fun prepareOrderItem(kitchen: Kitchen, item: OrderItem, detailList: MutableList<OrderDetailItem>) {
        // Decides whether the lines are split by send count (groupByTimesSent) or shown as one
        // block (addDetailGroup).
        val hasItemsSentToBar = KitchenItemChecker.INSTANCE.hasItemsToSend(detailList)

        when (item.orderType) {
            OrderType.DELIVERY.type -> {
                item.remainOrderDate = formatDate(
                    item.dateDisplay,
                    DateFormats.timePattern
                )
            }

            OrderType.BOOKING.type -> {
                item.remainOrderDate = formatDate(
                    item.fromTime,
                    DateFormats.timePattern
                )
            }

            else -> {
                // Dine-in style orders count waiting time from their latest send to the kitchen or
                // bar.
                item.waittingMinutes = minutesSince(item.latestSendKitchenBarDate)
            }
        }

        if (hasItemsSentToBar) {
            groupByTimesSent(kitchen, item, detailList)
            // Evaluated only after all send-count sections have been attached to item.
            item.eMasterActionType = when
            {
                serveBusiness.hasActionableItems(item) -> ServeCommand.SERVER_ALL
                else -> ServeCommand.CLOSE
            }
        } else {
            // Passing false gives the NO_TIMES_SEND_KITCHEN_BAR header type and the order display
            // date, and no header row is placed at the top of the flattened rows. addDetailGroup
            // sets eMasterActionType itself.
            this.addDetailGroup(false, kitchen, item, detailList)
        }
    }

    /**
     * Splits detail lines into sub-groups keyed by `timesToSendKitchenInOrder`,
     * then emits one header row per sub-group so the display shows one section per send.
     */
    private fun groupByTimesSent(
        kitchen: Kitchen,
        item: OrderItem,
        detailList: MutableList<OrderDetailItem>
    ) {
        // Sorting first keeps every bucket in priority order. LinkedHashMap keeps the buckets in
        // the order their send counts first appear after the sort, which is not necessarily
        // numeric order.
        ListSorter.INSTANCE.sortByKitchenPriority(detailList)

        // Partition by timesToSendKitchenInOrder
        val timesMap = LinkedHashMap<Int, MutableList<OrderDetailItem>>()

        for (detail in detailList) {
            val times = detail.timesToSendKitchenInOrder

            // Creates the bucket the first time a send count is seen, so the add below always
            // finds a list.
            if (!timesMap.containsKey(times)) {
                timesMap[times] = mutableListOf<OrderDetailItem>()
            }

            timesMap[times]!!.add(detail)
        }

        // A count-0 bucket is shown as TIMES_SEND_KITCHEN_BAR only when other buckets exist. With
        // buckets {0, 2}, both headers are TIMES_SEND_KITCHEN_BAR; with only {0}, the header stays
        // NO_TIMES_SEND_KITCHEN_BAR; a -1 bucket is always SERVE_NOW.
        val hasMultipleTimes = timesMap.size > 1

        for ((timesKey, itemsForTime) in timesMap) {
            // The spread builds a new list for the merger, while the header below keeps its own
            // copy of itemsForTime. The line objects themselves are shared.
            val groupedMenu = OrderItemMerger.INSTANCE.stackOrderDetails(mutableListOf(*itemsForTime.toTypedArray()))
            // A bucket that merges to null or empty gets no header and no rows at all.
            if (groupedMenu.isNullOrEmpty()) continue

            buildAdditionValues(groupedMenu)

            val header = DetailGroupByKitchen().apply {
                kitchenID = kitchen.kitchenID
                areaServiceID = kitchen.areaServiceIDWithDefault
                // Holds the send count as text, for example "2", rather than a kitchen name, and
                // eDetailGroupHeaderType tells the display how to read it.
                kitchenName = timesKey.toString()
                this.detailList = itemsForTime.toMutableList()
                groupDetailList = groupedMenu
                waitingMinutes = item.waittingMinutes
                dateDisplay = getOrderDisplayDate(item)
                isOrder = !item.orderID.isNullOrEmpty()
                isEnableServe = hasCookableItem(itemsForTime)

                val baseType = toHeaderType(timesKey)

                eDetailGroupHeaderType = when
                {
                    baseType == KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR && hasMultipleTimes ->
                        KitchenSendMode.TIMES_SEND_KITCHEN_BAR

                    else -> baseType
                }
            }

            // One header per bucket, appended after the headers of earlier buckets.
            item.detailGroupByKitchenList.add(header)

            if (item.mappingViewItemDetailList == null) {
                item.mappingViewItemDetailList = mutableListOf<Any>()
            }

            // Passing true puts this header at the top of the bucket's rows, so each send-count
            // section starts with its own header row.
            item.mappingViewItemDetailList?.addAll(this.flattenGroupDetails(true, header, groupedMenu))
        }
    }

    // ───────────────────────────────────────────────────────────────
    // Kitchen-type-aware path
    // ───────────────────────────────────────────────────────────────

    fun processOrdersForKitchen(
        byKitchenGroup: Boolean,
        kitchenSelected: Kitchen,
        orderDetaResult: OrderDataResult,
        orderDetailDataResult: OrderDetailDataResult
    ) {
        // Order and booking headers are filtered separately, each against its own detail list.
        val orderList = orderDetaResult.orderList
        val reservationList = orderDetaResult.bookingList
        val details = orderDetailDataResult.orderDetailList
        val bookingDetails = orderDetailDataResult.bookingDetailList
        val map = branchKitchenMap
        val branch = selectedBranch

        // With no cached branch, no kitchen map or no kitchens for the branch, the lists are left
        // untouched, so every header is returned without detail groups.
        if (branch == null || map == null) return

        val branchKitchens = map[branch.branchID]

        if (branchKitchens.isNullOrEmpty()) {
            return
        }

        // Headers for which no kitchen section survives are removed from orderList here.
        this.filterOrderItems(byKitchenGroup, kitchenSelected, branchKitchens, orderList, details)
        this.filterOrderItems(byKitchenGroup, kitchenSelected, branchKitchens, reservationList, bookingDetails)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Single-kitchen path
    // ─────────────────────────────────────────────────────────────────────────

    private fun processOrderResult(
        kitchen: Kitchen,
        result: OrderDataResult,
        result1: OrderDetailDataResult
    ) {
        // Single-kitchen path: lines are matched to the one selected kitchen and no branch data is
        // read.
        val orderList = result.orderList
        val reservationList = result.bookingList
        val details = result1.orderDetailList
        val bookingDetails = result1.bookingDetailList

        // Orders and bookings are each paired with their own detail list.
        this.processOrderItems(kitchen, orderList, details)
        this.processOrderItems(kitchen, reservationList, bookingDetails)
    }

    private fun filterOrderItems(
        byKitchenGroup: Boolean,
        kitchen: Kitchen,
        kitchens: List<Kitchen>,
        orderItems: MutableList<OrderItem>?,
        orderDetails: List<OrderDetailItem>?
    ) {
        // If there are headers but no details, nothing is removed and the headers come back
        // without groups.
        if (orderItems.isNullOrEmpty() || orderDetails.isNullOrEmpty()) return

        val iterator = orderItems.iterator()

        while (iterator.hasNext()) {
            val orderItem = iterator.next()

            // A header stays only if processItemForKitchens added at least one kitchen section to
            // it.
            if (!processItemForKitchens(byKitchenGroup, kitchen, kitchens, orderItem, orderDetails)) {
                iterator.remove()
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Per-order mapping
    // ─────────────────────────────────────────────────────────────────────────

    private fun processOrderItems(
        kitchen: Kitchen,
        orderItems: MutableList<OrderItem>?,
        orderDetails: List<OrderDetailItem>?
    ) {
        // Same early return as filterOrderItems, with the same effect when headers exist but
        // details do not.
        if (orderDetails.isNullOrEmpty() || orderItems.isNullOrEmpty()) return

        val iterator = orderItems.iterator()

        while (iterator.hasNext()) {
            val orderItem = iterator.next()
            val detailList = collectMatchingDetails(kitchen, orderItem, orderDetails)

            // A header is dropped when no line matches. When partial serving is off, it is also
            // dropped when serveBusiness.allItemsActionable reports true for the collected lines.
            if (detailList.isEmpty() || (!allowPartialServe && serveBusiness.allItemsActionable(detailList))) {
                iterator.remove()
            } else {
                this.prepareOrderItem(kitchen, orderItem, detailList)
            }
        }
    }

    /**
     * Applies the kitchen-type filter and serve-all date trimming, then
     * emits a detail group if any detail lines survive.
     *
     * @return true if at least one kitchen section matched and was added
     */
    private fun processItemForKitchens(
        byKitchenGroup: Boolean,
        kitchen: Kitchen,
        kitchens: List<Kitchen>,
        item: OrderItem,
        details: List<OrderDetailItem>
    ): Boolean {
        // Same timing setup as prepareOrderItem. For non-delivery, non-booking headers it can be
        // overwritten further down from the send reference.
        when (item.orderType) {
            OrderType.DELIVERY.type -> {
                item.remainOrderDate = formatDate(
                    item.dateDisplay,
                    DateFormats.timePattern
                )
            }

            OrderType.BOOKING.type -> {
                item.remainOrderDate = formatDate(
                    item.fromTime,
                    DateFormats.timePattern
                )
            }

            else -> {
                item.waittingMinutes = minutesSince(item.latestSendKitchenBarDate)
            }
        }

        // True when the selected view is one of the aggregate filters (all kitchens, all bars or
        // everything), not a single kitchen.
        val isAllKitchenView = kitchen.kitchenAllType == StationFilter.ALL_KITCHEN ||
                kitchen.kitchenAllType == StationFilter.ALL_BAR ||
                kitchen.kitchenAllType == StationFilter.ALL

        var anyMatch = false

        for (kitchenInfo in kitchens) {
            val isAllSourceKitchen = kitchenInfo.kitchenAllType == StationFilter.ALL_KITCHEN ||
                    kitchenInfo.kitchenAllType == StationFilter.ALL_BAR ||
                    kitchenInfo.kitchenAllType == StationFilter.ALL
            // Compares the selected view's filter type code with the candidate kitchen's station
            // type code.
            val stationTypeMismatch = kitchen.kitchenAllType.type != kitchenInfo.kitchenType

            // An "all" view skips other "all" kitchens and, when grouping by kitchen,
            // kitchens of another station type
            if (byKitchenGroup) {
                // Example: with grouping and an ALL_BAR view, a candidate that is itself an
                // aggregate kitchen is skipped. A candidate whose kitchenType differs from the
                // view and is not Station.ALL is also skipped, while a Station.ALL candidate is
                // kept. Without grouping, only aggregate candidates are skipped, and a
                // non-aggregate view skips nothing.
                if (isAllKitchenView && (isAllSourceKitchen ||
                            (stationTypeMismatch && kitchenInfo.kitchenType != Station.ALL.type))
                ) {
                    continue
                }
            } else if (isAllKitchenView && isAllSourceKitchen) {
                continue
            }

            // Collects this header's lines for the candidate kitchen, each candidate starting
            // again from the full detail list.
            var filteredDetails = this.collectKitchenDetails(kitchenInfo, item, details)
            // Keyed by the header's orderID, falling back to bookingID, and by the selected
            // kitchen's ID and area, so every candidate in the loop gets the same reference.
            val sendReference = this.findSendReference(
                (item.orderID ?: item.bookingID).orEmpty(),
                kitchen.kitchenID,
                kitchen.areaServiceIDWithDefault
            )

            if (sendReference != null) {
                // Trimming happens only when a serve-all time has been recorded, which also keeps
                // filterSendableDetails from comparing against a null date.
                if (sendReference.lastServeAllDateTime != null) {
                    filteredDetails = this.filterSendableDetails(filteredDetails, sendReference)
                }

                // Waiting time counts from the first send recorded in the reference
                item.latestSendKitchenBarDate = sendReference.firstSendDateTime
                // Overwrites the header's latest send date, possibly with null, so
                // getReferenceSendDate and later iterations see the reference's first-send time.
                item.waittingMinutes = minutesSince(item.latestSendKitchenBarDate)
            }

            // The mirror image of the removal rule in processOrderItems: a group is added when
            // lines remain and either partial serving is on or not every line is actionable.
            if (!filteredDetails.isEmpty() &&
                (allowPartialServe || !serveBusiness.allItemsActionable(filteredDetails))
            ) {
                this.addDetailGroup(true, kitchenInfo, item, filteredDetails)
                // A single matching kitchen is enough to keep the header.
                anyMatch = true
            }
        }

        return anyMatch
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Group builder
    // ─────────────────────────────────────────────────────────────────────────

    private fun addDetailGroup(
        byKitchenGroup: Boolean,
        kitchen: Kitchen,
        item: OrderItem,
        detailList: MutableList<OrderDetailItem>
    ) {
        // Sorting by guest keeps each guest's lines together, which flattenGroupDetails needs
        // because it inserts a separator every time the positive guest index changes.
        ListSorter.INSTANCE.sortByGuestAndPriority(detailList)

        // Gives the merger its own list, so detailList, which the header keeps below, is not
        // rearranged by the stacking.
        val groupedMenu = OrderItemMerger.INSTANCE.stackOrderDetails(mutableListOf(*detailList.toTypedArray()))
        // Must run on the merged rows so quantities are per-group aggregates when the addition
        // text is built.
        buildAdditionValues(groupedMenu)
        val header = DetailGroupByKitchen().apply {
            kitchenID = kitchen.kitchenID
            areaServiceID = kitchen.areaServiceIDWithDefault
            kitchenName = kitchen.getKitchenNameLocalize()
            this.detailList = detailList
            groupDetailList = groupedMenu
            waitingMinutes = item.waittingMinutes
            dateDisplay = when
            {
                // Grouped headers prefer the send reference's first-send time, while ungrouped
                // ones use the order display date rule.
                byKitchenGroup -> getReferenceSendDate(kitchen, item)
                else -> getOrderDisplayDate(item)
            }
            isOrder = !item.orderID.isNullOrEmpty()
            isEnableServe = hasCookableItem(detailList)
            eDetailGroupHeaderType = when
            {
                byKitchenGroup -> KitchenSendMode.ITEMS_BY_KITCHEN_GROUP
                else -> KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
            }
        }

        item.detailGroupByKitchenList.add(header)
        // Recomputed after each group is added, so with several kitchens the final value comes
        // from the last call.
        item.eMasterActionType = when
        {
            serveBusiness.hasActionableItems(item) -> ServeCommand.SERVER_ALL
            else -> ServeCommand.CLOSE
        }

        if (item.mappingViewItemDetailList == null) {
            item.mappingViewItemDetailList = ArrayList()
        }

        // Grouped sections get their header as the first row, and ungrouped sections have none.
        item.mappingViewItemDetailList?.addAll(this.flattenGroupDetails(byKitchenGroup, header, groupedMenu))
    }

    /**
     * Builds the human-readable "+ Item (qty)" strings shown under a line with additions.
     * Called on the already-merged group list so item.quantity reflects the aggregate.
     */
    private fun buildAdditionValues(itemGroupList: List<OrderDetailItemWrapper>) {
        // Both settings are read once per call and apply to every row in the list.
        val multiLine = settingManager.isDisplayModifierMultiLine
        val showPrice = settingManager.isDisplayModifierPrice

        for (groupItem in itemGroupList) {
            val detailItem = groupItem.orderDetail
            val info = detailItem.lastChangeInfo ?: ""

            // Set for every row, with or without additions, and a null change info is passed as an
            // empty string.
            detailItem.lastChangeInfoDescription = lastChangeInfoBusiness.buildChangeMessage(info, detailItem.quantity)

            // Rows without additions, or without child rows, keep whatever additionValue they had
            // before, because it is only assigned when text was built.
            if (!OrderDetailItemKt.isHaveAddition(detailItem)) {
                continue
            }

            val sb = StringBuilder()
            val childList = groupItem.childList

            if (childList == null || childList.isEmpty()) {
                continue
            }

            for (i in childList.indices) {
                val item = childList[i]

                // Children with no addition ID add no text and are not counted when deciding on
                // separators.
                if (item.inventoryItemAdditionID.isNullOrEmpty()) {
                    continue
                }

                // Single-line mode writes the prefix once at the start, and multi-line mode writes
                // it before every addition. For two unpriced additions A and B this gives "  + A,
                // B" in single-line mode and "  + A" then "  + B" on separate lines in multi-line
                // mode.
                if (!multiLine) {
                    if (sb.toString().isEmpty()) {
                        sb.append("  + ")
                    }
                } else {
                    sb.append("  + ")
                }

                // Quantity per unit of the parent, because the parent quantity is the merged
                // aggregate. For example, a parent quantity of 2 with a child quantity of 4 shows
                // 2 per parent.
                val qty = Amount.factory.divide2(item.quantity, detailItem.quantity).getValue()
                val unitName = detailItem.unitName

                // The two branches differ only in that a set unitName is appended after the price
                // or quantity as "/unit".
                when {
                    unitName.isNullOrEmpty() -> {
                        when {
                            // With price display on, a menu item or a priced item shows quantity,
                            // name and the compact price in parentheses.
                            showPrice && (item.isMenu || item.unitPrice > 0) -> {
                                sb.append(formatTrimmed(qty))
                                sb.append(" x ")
                                sb.append(item.itemName)
                                sb.append(" (" + formatCompact(item.unitPrice) + ")")
                            }

                            // With price display off, a priced addition still shows its quantity
                            // and name, but no price.
                            item.unitPrice > 0 -> {
                                sb.append(formatTrimmed(qty))
                                sb.append(" x ")
                                sb.append(item.itemName)
                            }

                            else -> {
                                sb.append(item.itemName)
                            }
                        }
                    }

                    else -> {
                        when {
                            showPrice && (item.isMenu || item.unitPrice > 0) -> {
                                sb.append(formatTrimmed(qty))
                                sb.append(" x ")
                                sb.append(item.itemName)
                                sb.append(
                                    " (" + formatCompact(item.unitPrice) + ")/" +
                                            detailItem.unitName
                                )
                            }

                            item.unitPrice > 0 -> {
                                sb.append(formatTrimmed(qty))
                                sb.append(" x ")
                                sb.append(item.itemName)
                                sb.append("/" + detailItem.unitName)
                            }

                            else -> {
                                sb.append(item.itemName)
                            }
                        }
                    }
                }

                // The separator is added only when a later child in childList will also produce text.
                if (childList.subList(i + 1, childList.size).any { !it.inventoryItemAdditionID.isNullOrEmpty() }) {
                    // For children [A, B, C] where only B lacks an addition ID, a separator
                    // follows A and nothing follows C, so the text never ends in a separator.
                    when {
                        multiLine -> sb.append("\n")
                        else -> sb.append(", ")
                    }
                }
            }

            // Stored only when at least one addition produced text.
            if (sb.isNotEmpty()) {
                detailItem.additionValue = sb.toString()
            }
        }
    }

    /**
     * Flattens grouped rows into the display list, inserting a separator row whenever
     * the guest index changes and, when requested, the group header at the top.
     * guestUnknownCount counts lines not assigned to a guest (guest 0).
     */
    private fun flattenGroupDetails(
        byKitchenGroup: Boolean,
        kitchen: DetailGroupByKitchen,
        wrappers: List<OrderDetailItemWrapper>
    ): List<Any> {
        // A mixed list of wrappers, bare detail lines, separator rows and optionally the header,
        // in display order.
        val flatList = mutableListOf<Any>()
        // Starts at 0, so guest-0 rows never trigger a separator inside the loop; their separator
        // is added after the loop.
        var lastGuestIndex = 0
        var guestUnknownCount = 0

        for (wrapper in wrappers) {
            // Every emitted row, and each stacked row below, carries the header's
            // detailGroupByKitchenID.
            wrapper.DetailGroupByKitchenID = kitchen.detailGroupByKitchenID
            wrapper.orderDetail.detailGroupByKitchenID = kitchen.detailGroupByKitchenID

            val currentGuestIndex = wrapper.orderDetail.guestIndex
            // A separator appears only when the guest index changes to a positive value. Guests
            // 1,1,2 give separators before the first 1 and before the 2. Guests 1,0,1 give only
            // one separator, because 0 does not reset lastGuestIndex.
            if (currentGuestIndex != lastGuestIndex && currentGuestIndex > 0) {
                lastGuestIndex = currentGuestIndex
                // Separator rows are bare OrderDetailItem objects with fixed detail IDs, and only
                // the guest index and the group ID are set.
                val separator = OrderDetailItem().apply {
                    detailGroupByKitchenID = kitchen.detailGroupByKitchenID
                    orderDetailID = "00000000-0000-0000-0000-000000000000"
                    bookingDetailID = "00000000-0000-0000-0000-000000000000"
                    guestIndex = currentGuestIndex
                }

                flatList.add(separator)
            }
            if (currentGuestIndex == 0) {
                guestUnknownCount++
            }
            // Combo and dish-by-material rows are unwrapped: the parent line, then each child
            // line, are added as separate OrderDetailItem rows. All other rows go in as the
            // wrapper itself.
            if (wrapper.orderDetail.inventoryItemType == ItemType.COMBO.type || wrapper.orderDetail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) {
                flatList.add(wrapper.orderDetail)

                val childList = wrapper.childList
                if (!childList.isNullOrEmpty()) {
                    for (comboChild in childList) {
                        comboChild.detailGroupByKitchenID = kitchen.detailGroupByKitchenID
                        flatList.add(comboChild)
                    }
                }
            } else {
                flatList.add(wrapper)
            }

            // Stacked wrappers are only stamped with the group ID and are not added to flatList.
            val stackList = wrapper.orderDetailStackList
            if (stackList != null) {
                for (stacked in stackList) {
                    stacked.DetailGroupByKitchenID = kitchen.detailGroupByKitchenID
                    stacked.orderDetail.detailGroupByKitchenID = kitchen.detailGroupByKitchenID

                    val stackedChildren = stacked.childList
                    if (stackedChildren != null) {
                        for (child in stackedChildren) {
                            child.detailGroupByKitchenID = kitchen.detailGroupByKitchenID
                        }
                    }
                }
            }
        }

        var insertIndex = 0

        // byKitchenGroup puts the header first; otherwise the guest-0 separator takes index 0.
        if (byKitchenGroup) {
            // The guest-0 separator, if any, goes right after the header instead of at the very
            // top.
            insertIndex = 1

            // Only the NO_TIMES_SEND_KITCHEN_BAR type is switched to CUSTOMER_ITEM_GROUP when a
            // positive guest was seen. ITEMS_BY_KITCHEN_GROUP and the send-count types are left as
            // they are.
            if (lastGuestIndex > 0 &&
                kitchen.eDetailGroupHeaderType == KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
            ) {
                kitchen.eDetailGroupHeaderType = KitchenSendMode.CUSTOMER_ITEM_GROUP
            }

            flatList.add(0, kitchen)
        }

        // Guests 0,0,1 give [sep0, row, row, sep1, row], or the same list with the header in
        // front. When every row is guest 0, no separators are added at all.
        if (lastGuestIndex > 0 && guestUnknownCount > 0) {
            val unassignedSeparator = OrderDetailItem().apply {
                detailGroupByKitchenID = kitchen.detailGroupByKitchenID
                orderDetailID = "00000000-0000-0000-0000-000000000000"
                bookingDetailID = "00000000-0000-0000-0000-000000000000"
                guestIndex = 0
            }
            flatList.add(insertIndex, unassignedSeparator)
        }

        return flatList
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Detail filtering helpers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Returns the lines of [item] that print to [kitchen], each followed by its child
     * lines; combo / dish-by-material headers are added as a copy ahead of their
     * matching children.
     */
    private fun collectKitchenDetails(
        kitchen: Kitchen,
        item: OrderItem,
        details: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val result = mutableListOf<OrderDetailItem>()
        val kitchenID = kitchen.kitchenID
        // bookingID is used only when it is set and orderID is not, the same choice buildKeyTriple
        // makes for lines, so header and line keys are compared like for like.
        val masterID = if (!item.bookingID.isNullOrEmpty()) {
            if (item.orderID.isNullOrEmpty()) item.bookingID else item.orderID
        } else {
            item.orderID
        }

        for (detail in details) {
            // Only the master ID from the triple is used here. buildKeyTriple casts the master and
            // detail IDs, so each line needs both set for its chosen side.
            val (detailMasterID, detailID, additionID) = buildKeyTriple(detail)

            if (masterID == detailMasterID) {
                // Plain lines are matched by station and then followed by all their children, and
                // collectChildDetails does not filter those children by station.
                if (detail.inventoryItemType != ItemType.DISH_BY_MATERIAL.type &&
                    detail.inventoryItemType != ItemType.COMBO.type
                ) {
                    if (isKitchenMatch(kitchenID, detail) && !result.contains(detail)) {
                        result.add(detail)
                        val children = collectChildDetails(detail, details)

                        if (children.isNotEmpty()) {
                            result.addAll(children)
                        }
                    }
                    // Plain lines never reach the combo handling below, whether or not they
                    // matched.
                    continue
                }

                // Nested combo or dish-by-material lines, the ones with a parentID, are not
                // processed here.
                if (detail.parentID.isNullOrEmpty()) {
                    // Uses orderDetailID, else bookingDetailID, and the cast throws if both are
                    // null.
                    val parentDetailID = (detail.orderDetailID ?: detail.bookingDetailID) as String
                    val childDetail = this.filterByParentAndKitchen(kitchenID, parentDetailID, details)

                    if (childDetail.isNotEmpty()) {
                        // A Gson round trip gives a separate header object for this kitchen's
                        // block, so changes to it do not reach the line in details.
                        val cloned = GsonHelper.getSharedGson().toJson(detail, OrderDetailItem::class.java)
                        val clonedDetail = GsonHelper.getSharedGson().fromJson(cloned, OrderDetailItem::class.java)

                        childDetail.add(0, clonedDetail)

                        // The block is added only when not every one of its lines is already in
                        // result.
                        if (!result.containsAll(childDetail)) {
                            result.addAll(childDetail)
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Returns the stable key used to pair a detail line with its master header:
     * [0]=preferredOrderID/BookingID, [1]=preferredDetailID, [2]=additionID.
     * Lines with a bookingID and no orderID use bookingID + bookingDetailID;
     * all others use orderID + orderDetailID.
     */
    private fun buildKeyTriple(item: OrderDetailItem): Triple<String, String, String?> {
        val additionID = item.inventoryItemAdditionID
        // Example: a line with bookingID "B" and orderID "O" is keyed by "O" and its
        // orderDetailID; only a line with no orderID uses "B" and its bookingDetailID.
        val isReservation = !item.bookingID.isNullOrEmpty() && item.orderID.isNullOrEmpty()
        val detailID = if (isReservation) item.bookingDetailID else item.orderDetailID
        val masterID = if (isReservation) item.bookingID else item.orderID
        // The casts throw when the chosen master or detail ID is null.
        return Triple(masterID as String, detailID as String, additionID)
    }

    /**
     * Returns all detail lines whose parentID equals the given detailID and
     * whose printed station matches the target kitchenID.
     */
    private fun filterByParentAndKitchen(
        kitchenID: String,
        detailID: String,
        details: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val result = mutableListOf<OrderDetailItem>()

        // Parent IDs are compared here without regard to case, while collectChildDetails compares
        // them exactly.
        for (detail in details) {
            val parentID = detail.parentID
            // Detail line is owned by the given parent detail (combo child, addition)
            if (parentID != null && parentID.equals(detailID, ignoreCase = true)) {
                // Child must print to the target station
                if (isKitchenMatch(kitchenID, detail)) {
                    result.add(detail)
                }
            }
        }

        return result
    }

    /**
     * Returns true if the detail line should be printed to the given station.
     * Accepts lines that specify the kitchen in printKitchenBarID / otherPrintKitchenBarID,
     * or lines with no print station override that come from the target kitchen.
     */
    private fun isKitchenMatch(kitchenID: String, detail: OrderDetailItem): Boolean {
        // anyInstance is true only when neither print override holds any visible text.
        val barAny = detail.printKitchenBarID.isNullOrBlank()
        val otherAny = detail.otherPrintKitchenBarID.isNullOrBlank()
        val anyInstance = barAny && otherAny

        // An explicit print target equal to the station matches at once, before the fallback below
        // is considered.
        if (detail.printKitchenBarID != null && detail.printKitchenBarID == kitchenID) {
            return true
        }
        if (detail.otherPrintKitchenBarID != null && detail.otherPrintKitchenBarID == kitchenID) {
            return true
        }
        if (anyInstance) {
            // Example: with no overrides and detail.kitchenID "K", station "K" matches. With
            // printKitchenBarID "X" and kitchenID "K", station "K" does not match, because the
            // override takes precedence.
            return detail.kitchenID != null && detail.kitchenID == kitchenID
        }

        return false
    }

    /**
     * Unless partial serving is allowed, drops lines that were sent before the last
     * serve-all time and are returned (order) or paid (booking). A combo /
     * dish-by-material header is kept only when at least one of its children survives.
     */
    private fun filterSendableDetails(details: List<OrderDetailItem>, sendRef: DateTimeSendKitchenBarReference): MutableList<OrderDetailItem> {
        val result = mutableListOf<OrderDetailItem>()

        // An index loop is used because a combo header needs the lines after its own position.
        var i = 0

        while (i < details.size) {
            val detail = details[i]
            // Only top-level combo and dish-by-material lines are treated as headers; nested ones
            // fall through to the single-line rules.
            val isComboHeader = detail.parentID.isNullOrEmpty() &&
                    (detail.inventoryItemType == ItemType.COMBO.type ||
                            detail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type)

            if (isComboHeader) {
                val comboChildren = mutableListOf<OrderDetailItem>()

                // Collect children from the lines after this header line
                for (j in i + 1 until details.size) {
                    val child = details[j]
                    val isChildOfParent = !child.parentID.isNullOrEmpty() &&
                            (child.parentID == detail.orderDetailID || child.parentID == detail.bookingDetailID)

                    // Partial keeps all children; otherwise keep those not sent before the
                    // last serve-all or not returned/paid
                    if (isChildOfParent) {
                        if (allowPartialServe) {
                            comboChildren.add(child)
                        } else {
                            val sendKitchenBarDate = child.sendKitchenBarDate
                            val sentAfterServe = sendKitchenBarDate == null ||
                                    !sendKitchenBarDate.before(sendRef.lastServeAllDateTime)
                            val alreadyReturned = child.orderDetailStatus == SendStatus.RETURNED.type ||
                                    child.bookingDetailStatus == OrderStatus2.PAID.type

                            // Sent before the serve-all and returned or paid: dropped. Sent before
                            // but still sent: kept. Sent after but returned: kept.
                            if (sentAfterServe || !alreadyReturned) {
                                comboChildren.add(child)
                            }
                        }
                    }
                }

                // Include the combo header only when it has at least one surviving child
                if (comboChildren.isNotEmpty()) {
                    // Children are also reached again by the outer loop as ordinary lines, and the
                    // contains checks there stop them from being added twice.
                    result.add(detail)
                    result.addAll(comboChildren)
                }
            } else if (allowPartialServe) {
                if (!result.contains(detail)) {
                    result.add(detail)
                }
            } else {
                // Non-combo: include if not sent before the last serve-all or not returned/paid
                val sendKitchenBarDate = detail.sendKitchenBarDate
                val sentAfterServe = sendKitchenBarDate == null ||
                        !sendKitchenBarDate.before(sendRef.lastServeAllDateTime)
                val alreadyReturned = detail.orderDetailStatus == SendStatus.RETURNED.type ||
                        detail.bookingDetailStatus == OrderStatus2.PAID.type

                // The keep rule here matches the one used for combo children.
                if ((sentAfterServe || !alreadyReturned) && !result.contains(detail)) {
                    result.add(detail)
                }
            }

            i++
        }

        return result
    }

    /**
     * Returns true if at least one line is sent, or is processing with quantity
     * left to cook. Combo / dish-by-material lines only count when they are
     * child lines (have a parentID).
     */
    private fun hasCookableItem(details: List<OrderDetailItem>): Boolean {
        for (detail in details) {
            // Sent counts on its own, while processing counts only when some quantity is still
            // available for cooking.
            val actionable = detail.orderDetailStatus == SendStatus.SENT.type ||
                    detail.bookingDetailStatus == OrderStatus2.SENT.type ||
                    ((detail.orderDetailStatus == SendStatus.PROCESSING.type ||
                            detail.bookingDetailStatus == OrderStatus2.PROCESSING.type) &&
                            OrderDetailItemKt.getQuantityAvailableForCooking(detail) > 0)

            val eligible = (detail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) ||
                    (detail.inventoryItemType == ItemType.COMBO.type)

            // A top-level combo header never enables serving by itself, but its children can.
            if (eligible) {
                if (!detail.parentID.isNullOrEmpty() && actionable) {
                    return true
                }
            } else if (actionable) {
                return true
            }
        }

        return false
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cache reads
    // ─────────────────────────────────────────────────────────────────────────

    /** Reads the branch → kitchen map from the cache. */
    private val branchKitchenMap: Map<String, List<Kitchen>>?
        get() {
            // Read and parsed again on every access. Gson returns null for a null string, so a
            // missing cache entry gives a null map, keyed by branchID.
            val json = AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Map_Kitchen")
            return GsonHelper.getSharedGson().fromJson(json, KitchenMapTypeToken().getType())
        }

    // ─────────────────────────────────────────────────────────────────────────
    // Kitchen send-state helpers
    // ─────────────────────────────────────────────────────────────────────────

    private fun findSendReference(
        orderID: String,
        kitchenID: String,
        areaServiceID: String
    ): DateTimeSendKitchenBarReference? {
        // Returns null when no send reference is stored for that order, kitchen and area.
        return DLDateTimeSendKitchenBarReference.getInstance()
            .findByOrderID(orderID, kitchenID, areaServiceID)
    }

    /**
     * Returns the date to show on a kitchen group header.
     * Prefers the reference's first-send time; falls back to the order's current send date.
     * Ignores recall references.
     */
    private fun getReferenceSendDate(kitchen: Kitchen, item: OrderItem): Date? {
        val sendRef = this.findSendReference(
            orDefault(item.orderID, item.bookingID.orEmpty()),
            kitchen.kitchenID,
            kitchen.areaServiceIDWithDefault
        )

        return when {
            // A recall reference, or one without a first-send time, falls back to the header's
            // latest send date, which processItemForKitchens may already have overwritten.
            sendRef != null && !sendRef.isRecall && sendRef.firstSendDateTime != null -> {
                sendRef.firstSendDateTime
            }

            else -> item.latestSendKitchenBarDate
        }
    }

    /**
     * Single-kitchen matching: plain lines of the header are taken whatever their station, and
     * only the children of combo or dish-by-material headers are filtered by station.
     */
    private fun collectMatchingDetails(
        kitchen: Kitchen,
        orderItem: OrderItem,
        orderDetails: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val detailList = mutableListOf<OrderDetailItem>()
        // Only BOOKING-type headers match lines on bookingID, and every other type matches on
        // orderID. Both comparisons ignore case and never match a null ID.
        val isReservation = orderItem.orderType == OrderType.BOOKING.type

        val iterator: Iterator<OrderDetailItem> = orderDetails.iterator()

        while (iterator.hasNext()) {
            val orderDetail = iterator.next()
            val belongsToBooking =
                isReservation && orderDetail.bookingID?.equals(orderItem.bookingID, ignoreCase = true) == true
            val belongsToOrder =
                !isReservation && orderDetail.orderID?.equals(orderItem.orderID, ignoreCase = true) == true

            if (!belongsToBooking && !belongsToOrder) continue

            // Nested combo or dish-by-material lines, the ones with a parentID, are skipped
            // entirely.
            if (orderDetail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type || orderDetail.inventoryItemType == ItemType.COMBO.type) {
                // Combo or dish by material — pull in its children if they print
                // to this station
                if (orderDetail.parentID.isNullOrEmpty()) {
                    // The cast throws if the line has neither detail ID.
                    val parentDetailID = (orderDetail.orderDetailID ?: orderDetail.bookingDetailID) as String
                    val childDetail = this.filterByParentAndKitchen(kitchen.kitchenID, parentDetailID, orderDetails)

                    if (childDetail.isNotEmpty()) {
                        // If the parent line is already in the list, a Gson copy is placed in
                        // front of its children instead of the same object.
                        if (detailList.contains(orderDetail)) {
                            val cloned = GsonHelper.getSharedGson().toJson(orderDetail, OrderDetailItem::class.java)
                            val clonedDetail = GsonHelper.getSharedGson().fromJson(cloned, OrderDetailItem::class.java)

                            childDetail.add(0, clonedDetail)
                        } else {
                            childDetail.add(0, orderDetail)
                        }

                        // Skip when all of these lines were already collected
                        if (!detailList.containsAll(childDetail)) {
                            detailList.addAll(childDetail)
                        }
                    }
                }
                continue
            }

            // The contains check keeps each plain line to a single entry.
            if (!detailList.contains(orderDetail)) {
                detailList.add(orderDetail)
            }
        }

        return detailList
    }

    /**
     * -1 gives SERVE_NOW, 0 gives NO_TIMES_SEND_KITCHEN_BAR and 3 gives TIMES_SEND_KITCHEN_BAR.
     * Any other negative, such as -5, falls back to NO_TIMES_SEND_KITCHEN_BAR.
     */
    private fun toHeaderType(timesSent: Int): KitchenSendMode = when {
        timesSent == -1 -> KitchenSendMode.SERVE_NOW
        timesSent == 0 -> KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR
        timesSent > 0 -> KitchenSendMode.TIMES_SEND_KITCHEN_BAR
        else -> KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR // fallback
    }

    /**
     * Returns the direct children of the line whatever their station, so plain lines in
     * collectKitchenDetails bring along all their children.
     */
    private fun collectChildDetails(
        baseOrderDetail: OrderDetailItem,
        orderDetails: List<OrderDetailItem>
    ): MutableList<OrderDetailItem> {
        val result = mutableListOf<OrderDetailItem>()
        val parentDetailID = baseOrderDetail.orderDetailID
        val parentBookingDetailID = baseOrderDetail.bookingDetailID

        for (orderDetail in orderDetails) {
            val pid = orderDetail.parentID
            // The match is exact and case-sensitive. A null or empty parent ID matches nothing, so
            // a line with neither detail ID has no children.
            val matchByDetailID = !parentDetailID.isNullOrEmpty() &&
                    pid != null && pid == parentDetailID

            val matchByBookingDetailID = !parentBookingDetailID.isNullOrEmpty() &&
                    pid != null && pid == parentBookingDetailID

            if (matchByDetailID || matchByBookingDetailID) {
                result.add(orderDetail)
            }
        }

        return result
    }

}
