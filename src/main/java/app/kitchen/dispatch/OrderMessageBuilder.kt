/*
 * Turns the difference between an earlier and a current list of OrderItem into short text
 * messages. buildChangeMessages splits current orders into those matching an old order by orderID
 * or bookingID and those that match none. Matched pairs yield a cancel message, or per-item change
 * messages via buildItemMessages and compareDetailItems. Unmatched orders list all their
 * kitchen-group items under one order header. Every message is built in a StringBuilder that is
 * flushed when adding the next item text would pass MAX_MESSAGE_LENGTH, and compareDetailItems can
 * write lastSendKitchenBarDate onto a passed-in detail item.
 */
package app.kitchen.dispatch

import app.format.GroupedNumberFormatKt.format
import app.kitchen.enums.ChangeType
import app.kitchen.enums.ItemType
import app.kitchen.enums.OrderAction
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.SendStatus
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Builds messages describing new, changed and cancelled orders from order diffs.
 */
class OrderMessageBuilder {

    companion object {
        /** Max character length for a single message chunk. */
        private const val MAX_MESSAGE_LENGTH = 100

        /**
         * In buildItemMessages a plain detail line whose orderDetailID and bookingDetailID both
         * equal this constant counts as a placeholder and is skipped.
         */
        private const val EMPTY_GUID = "00000000-0000-0000-0000-000000000000"
    }

    // ─── Public API ───────────────────────────────────────────────

    /** Main entry point: build messages from a diff of old → new order list. */
    fun buildChangeMessages(
        oldOrderList: List<OrderItem>,
        currentOrderList: List<OrderItem>
    ): List<String>? {
        // Match current orders against old orders via orderID or bookingID, ignoring case, exactly
        // as the pairing loop below does. An order with neither ID is treated as new.
        val (matchedOrders, unmatchedOrders) = currentOrderList.partition { current ->
            oldOrderList.any { old ->
                current.orderID?.equals(old.orderID, true) == true || current.bookingID?.equals(old.bookingID, true) == true
            }
        }

        // Messages are appended in order: all matched-order messages first, then new-order
        // messages. The result is never null here and is empty when nothing changed.
        val messages = mutableListOf<String>()

        // Process updated (existing) orders
        if (matchedOrders.isNotEmpty()) {
            for (newOrder in matchedOrders) {
                // Each old order that matches by either ID is handled on its own, so a current
                // order matching two old orders is compared with both and can yield messages
                // twice.
                for (oldOrder in oldOrderList) {
                    val sameById = newOrder.orderID?.equals(oldOrder.orderID, true) == true
                    val sameByBooking = newOrder.bookingID?.equals(oldOrder.bookingID, true) == true
                    if (!sameById && !sameByBooking) continue

                    // Case 1: order cancelled
                    if (newOrder.orderStatus == OrderStatus.CANCELED.status &&
                        oldOrder.orderStatus != OrderStatus.CANCELED.status
                    ) {
                        // A cancellation is one message made of the header and a trailing space,
                        // with no item lines; continue moves on to the next old order.
                        messages.add("${describeOrderHeader(newOrder, OrderAction.CANCELLED)} ")
                        continue
                    }

                    // Case 2: skip paid orders
                    if (newOrder.orderStatus == OrderStatus.PAID.status ||
                        oldOrder.orderStatus == OrderStatus.PAID.status
                    ) continue

                    // Case 3: compare detail items
                    val detailMessages = buildItemMessages(newOrder, oldOrder)
                    // buildItemMessages returns an empty list when either order lacks
                    // mappingViewItemDetailList, so nothing is added then.
                    if (detailMessages.isNotEmpty()) {
                        messages.addAll(detailMessages)
                    }
                }
            }
        }

        // Process new (unmatched) orders
        if (unmatchedOrders.isNotEmpty()) {
            for (newOrder in unmatchedOrders) {
                // Each new order gets its own buffer, so chunks never mix items from two orders.
                var buffer = StringBuilder()
                val kitchenGroups = newOrder.detailGroupByKitchenList
                // An order with no kitchen groups yields no message at all.
                if (kitchenGroups.isNullOrEmpty()) continue

                for (group in kitchenGroups) {
                    val detailItems = group.groupDetailList
                    if (detailItems.isNullOrEmpty()) continue

                    for (wrapper in detailItems) {
                        val detail = wrapper.orderDetail

                        val text = formatItemText(detail)

                        // Append order header once
                        if (buffer.isEmpty()) {
                            buffer.append(
                                describeOrderHeader(newOrder, if (newOrder.isRecall) OrderAction.ORDER_MORE else OrderAction.ORDER)
                            ).append(" ")
                        }

                        // Check length limit
                        if ((buffer.toString() + text).length <= MAX_MESSAGE_LENGTH) {
                            buffer.append(text).append(", ")
                        } else {
                            messages.add(buffer.toString())
                            buffer = StringBuilder().append(text).append(", ")
                        }

                        // Handle child items (combo / dish-by-material)
                        if (detail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type
                            || detail.inventoryItemType == ItemType.COMBO.type
                        ) {
                            val isRelated = (!detail.orderDetailID.isNullOrEmpty()
                                    && detail.orderDetailID == detail.orderDetailID)
                                    || (!detail.bookingDetailID.isNullOrEmpty()
                                    && detail.bookingDetailID.equals(detail.bookingDetailID))

                            // Child lines of a combo or dish-by-material item go through the same
                            // length check, so they can spill into the next chunk.
                            if (isRelated) {
                                wrapper.childList?.let { children ->
                                    for (child in children) {
                                        val childText = formatItemText(child)
                                        if ((buffer.toString() + childText).length <= MAX_MESSAGE_LENGTH) {
                                            buffer.append(childText).append(", ")
                                        } else {
                                            messages.add(buffer.toString())
                                            buffer = StringBuilder().append(childText).append(", ")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Flush remaining buffer for this order
                if (buffer.isNotEmpty()) {
                    // The last chunk keeps its trailing ", ".
                    messages.add(buffer.toString())
                }
            }
        }

        return messages
    }

    // ─── Private helpers ──────────────────────────────────────────

    private fun buildItemMessages(newOrder: OrderItem, oldOrder: OrderItem): List<String> {
        val newItems = newOrder.mappingViewItemDetailList
        val oldItems = oldOrder.mappingViewItemDetailList
        val results = mutableListOf<String>()

        // Without both lists there is nothing to compare, so no messages are produced.
        if (newItems == null || oldItems == null) return results

        var buffer = StringBuilder()
        // previousHeader persists across items, so a header is appended only when it differs from
        // the last one written, even after the buffer has been reset.
        var previousHeader = ""

        for (newItem in newItems) {
            val isWrapper = newItem is OrderDetailItemWrapper
            val isDetail = newItem is OrderDetailItem
            val isPlaceholder = isDetail
                    && (newItem as OrderDetailItem).orderDetailID == EMPTY_GUID
                    && newItem.bookingDetailID == EMPTY_GUID

            // Only wrappers and non-placeholder plain details are compared; anything else in the
            // list is ignored.
            if (!isWrapper && (!isDetail || isPlaceholder)) continue

            var itemText: String? = null
            var isMatchFound = false

            for (oldItem in oldItems) {
                // Match wrapper items by orderDetailID or bookingDetailID
                if (isWrapper && oldItem is OrderDetailItemWrapper) {
                    val newWrapper = newItem as OrderDetailItemWrapper
                    val newDetail = newWrapper.orderDetail
                    val oldDetail = oldItem.orderDetail

                    val matchByOrderDetail = !newDetail.orderDetailID.isNullOrEmpty()
                            && !oldDetail.orderDetailID.isNullOrEmpty()
                            && newDetail.orderDetailID == oldDetail.orderDetailID
                    val matchByBookingDetail = !newDetail.bookingDetailID.isNullOrEmpty()
                            && !oldDetail.bookingDetailID.isNullOrEmpty()
                            && newDetail.bookingDetailID == oldDetail.bookingDetailID

                    if (matchByOrderDetail || matchByBookingDetail) {
                        // compareDetailItems may set lastSendKitchenBarDate on newDetail as a side
                        // effect when it reports CANCELED.
                        val changeType = compareDetailItems(newDetail, oldDetail)
                        if (changeType != ChangeType.NORMAL) {
                            itemText = formatItemText(newDetail)
                            val action = if (changeType == ChangeType.CANCELED) OrderAction.CANCELLED else OrderAction.ORDER_MORE
                            val header = describeOrderHeader(newOrder, action)
                            if (previousHeader.isEmpty() || header != previousHeader) {
                                buffer.append(header).append(" ")
                                previousHeader = header
                            }
                        }
                        // A match counts as found even when nothing changed, which keeps an
                        // unchanged item out of the ordered-more branch below.
                        isMatchFound = true
                    }
                } else if (isDetail && oldItem is OrderDetailItem) {
                    // Match plain detail items
                    val newDetail = newItem as OrderDetailItem
                    val oldDetail = oldItem as OrderDetailItem

                    val matchByOrderDetail = !newDetail.orderDetailID.isNullOrEmpty()
                            && !oldDetail.orderDetailID.isNullOrEmpty()
                            && newDetail.orderDetailID == oldDetail.orderDetailID
                    val matchByBookingDetail = !newDetail.bookingDetailID.isNullOrEmpty()
                            && !oldDetail.bookingDetailID.isNullOrEmpty()
                            && newDetail.bookingDetailID.equals(oldDetail.bookingDetailID)

                    // Plain items with a real ID, such as a combo's child lines, are compared
                    // like combo and dish-by-material heads, so an unchanged one is not reported.
                    val isDishOrCombo = (oldDetail.orderDetailID != EMPTY_GUID
                            || oldDetail.bookingDetailID != EMPTY_GUID
                            ) || (oldDetail.inventoryItemType == ItemType.DISH_BY_MATERIAL.type
                            || oldDetail.inventoryItemType == ItemType.COMBO.type)

                    if (isDishOrCombo && (matchByOrderDetail || matchByBookingDetail)) {
                        val changeType = compareDetailItems(newDetail, oldDetail)
                        if (changeType != ChangeType.NORMAL) {
                            itemText = formatItemText(newDetail)
                            val action = if (changeType == ChangeType.CANCELED) OrderAction.CANCELLED else OrderAction.ORDER_MORE
                            val header = describeOrderHeader(newOrder, action)
                            if (previousHeader.isEmpty() || header != previousHeader) {
                                buffer.append(header).append(" ")
                                previousHeader = header
                            }
                        }
                        isMatchFound = true
                    }
                }

                // Keep scanning the old items until a changed match yields text
                if (itemText.isNullOrEmpty()) continue

                // The length check works as in buildChangeMessages, but items here are separated
                // by a single space.
                if ((buffer.toString() + itemText).length <= MAX_MESSAGE_LENGTH) {
                    buffer.append(itemText).append(" ")
                } else {
                    val existing = buffer.toString()
                    results.add(existing)
                    buffer = StringBuilder().append(itemText).append(" ")
                }
                // Stopping at the first changed match means each new item is reported at most
                // once.
                break
            }

            // Items without a counterpart in the old list are reported as ordered more
            if (!isMatchFound) {
                // This covers new items with no old counterpart.
                val detail: OrderDetailItem? = when (newItem) {
                    is OrderDetailItemWrapper -> newItem.orderDetail
                    is OrderDetailItem -> newItem
                    else -> null
                }

                if (detail != null) {
                    itemText = formatItemText(detail)
                    val header = describeOrderHeader(newOrder, OrderAction.ORDER_MORE)

                    if (previousHeader.isEmpty() || header != previousHeader) {
                        buffer.append(header).append(" ")
                        previousHeader = header
                    }

                    if (!itemText.isNullOrEmpty()) {
                        if ((buffer.toString() + itemText).length <= MAX_MESSAGE_LENGTH) {
                            buffer.append(itemText).append(" ")
                        } else {
                            val existing = buffer.toString()
                            results.add(existing)
                            buffer = StringBuilder().append(itemText).append(" ")
                        }
                    }
                }
            }

            // Each item that produced text is emitted as its own trimmed message and the buffer is
            // cleared. Items without text leave any header in the buffer for the next item.
            if (buffer.toString().isNotEmpty() && !itemText.isNullOrEmpty()) {
                val existing = buffer.toString()
                results.add(existing.trim())
                buffer = StringBuilder()
            }
        }

        return results
    }

    /**
     * Compare a new detail item against an old one and decide the [ChangeType].
     *
     * Rules:
     * 1. Remaining quantity (quantity minus served quantity) changed → [ChangeType.CHANGED]
     * 2. Same statuses → [ChangeType.NORMAL]
     * 3. New item's order or booking detail status is cancelled → [ChangeType.CANCELED]
     * 4. Any other status change → [ChangeType.CHANGED]
     */
    private fun compareDetailItems(newItem: OrderDetailItem, oldItem: OrderDetailItem): ChangeType {
        // Remaining quantity is quantity minus servedQuantity. Example: new 3 − 1 = 2 and old 2 −
        // 0 = 2 are equal, so the status checks below decide the result.
        val newRemainingQty = newItem.quantity - newItem.servedQuantity
        val oldRemainingQty = oldItem.quantity - oldItem.servedQuantity

        if (newRemainingQty != oldRemainingQty) {
            return ChangeType.CHANGED
        }

        // Same on both sides → NORMAL
        if (newItem.orderDetailStatus == oldItem.orderDetailStatus
            && newItem.bookingDetailStatus == oldItem.bookingDetailStatus
        ) {
            return ChangeType.NORMAL
        }

        // Status changed to cancelled (orderDetailStatus or bookingDetailStatus)
        val isCancelledStatus = newItem.orderDetailStatus == SendStatus.CANCELED.type
                || newItem.bookingDetailStatus == OrderStatus2.CANCELED.type

        if (isCancelledStatus) {
            // The old item's sendKitchenBarDate is copied onto the caller's new item object.
            newItem.lastSendKitchenBarDate = oldItem.sendKitchenBarDate
            return ChangeType.CANCELED
        }

        // Any other status change
        return ChangeType.CHANGED
    }

    /**
     * Format a single item line: quantity, unit name (when present) and item name.
     */
    private fun formatItemText(orderDetailItem: OrderDetailItem): String {
        // The text is format(quantity), then unitName when it is non-empty, then itemName.
        // Example: unit "ly" and name "Trà" give "<quantity> ly Trà".
        return if (!orderDetailItem.unitName.isNullOrEmpty()) {
            "${format(orderDetailItem.quantity)} ${orderDetailItem.unitName} ${orderDetailItem.itemName}"
        } else {
            "${format(orderDetailItem.quantity)} ${orderDetailItem.itemName}"
        }
    }

    /**
     * The label prefers tableName, then orderNo, and falls back to customerName only when both are
     * empty.
     */
    private fun describeOrderHeader(orderItem: OrderItem, action: OrderAction): String {
        var header = ""
        if (!orderItem.tableName.isNullOrEmpty()) {
            header += "Bàn ${orderItem.tableName} "
        } else if (!orderItem.orderNo.isNullOrEmpty()) {
            header += "Order ${orderItem.orderNo} "
        }

        if (header.isEmpty()) {
            header += "Khách hàng ${orderItem.customerName} "
        }

        // The label already ends in a space and a second one is added before the action word.
        // Example: "Order 12  gọi thêm" has two spaces between the label and the action.
        header += " " + when (action) {
            OrderAction.ORDER_MORE -> "gọi thêm"
            OrderAction.ORDER -> "gọi"
            OrderAction.CANCELLED -> "hủy"
        }

        return header
    }
}
