/*
 * Turns a JSON list of LastChangeInfo records into one comma separated text that names the orders
 * an item was merged or split from. buildChangeMessage parses the JSON and picks a format pattern
 * from string resources for each entry by its action type. It hands each entry to
 * formatChangeLine, which fills in the old order number and a bracketed table or order type label.
 * Entries that yield no line are left out, so the result can be an empty string but is never null.
 */
package app.kitchen.dispatch

import app.kitchen.enums.ActionType
import app.kitchen.enums.OrderType
import com.google.gson.reflect.TypeToken
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class LastChangeInfoBusiness{

    /**
     * Builds a comma separated text of the merge and split changes in [strLastInfoChanged].
     */
    fun buildChangeMessage(strLastInfoChanged: String, quantity: Double): String?{
        val sb = StringBuilder()
        if(strLastInfoChanged.isEmpty()) return sb.toString()

        val listLastChange = GsonHelper.getSharedGson()
            .fromJson<ArrayList<LastChangeInfo>>(
                strLastInfoChanged,
                (object : TypeToken<ArrayList<LastChangeInfo>>() {}).type
            )

        if(listLastChange.isNullOrEmpty()) return sb.toString()
        var actionLabel: String? = null

        // Only the first entry's action type is checked here: if it is NONE or CANCEL_ITEM the
        // whole list is ignored, even when later entries are merges or splits.
        val lastInfoChange = listLastChange.firstOrNull() ?: return sb.toString()
        val actionType = ActionType.fromType(lastInfoChange.actionType)
        if(actionType == ActionType.NONE || actionType == ActionType.CANCEL_ITEM) return sb.toString()

        // Both patterns take two arguments, the old order number and the bracketed order label, in
        // the order formatChangeLine passes them.
        val labelMergeOrder = App.app.getString(R.string.change_order_label_order_merger_from_order)
        val labelSplitOrder = App.app.getString(R.string.change_order_label_item_split_from_order)

        listLastChange.forEach {
            val type = ActionType.fromType(it.actionType)

            if (it.quantity > 0 && quantity > 1 && !it.unitName.isNullOrEmpty()) {
                // quantities are not used in the message
            }

            // MOVE_INVENTORY_ITEM shares the split wording; any other type gives null, so that
            // entry adds nothing to the text.
            actionLabel = when(type) {
                ActionType.MERGE_ORDER -> labelMergeOrder
                ActionType.SPLIT_ORDER,
                ActionType.MOVE_INVENTORY_ITEM -> labelSplitOrder
                else -> null
            }

            actionLabel?.let { label ->
                val msg = formatChangeLine(label, it) ?: return@let

                // The separator goes before every line but the first, so a merge followed by a
                // split gives "merge text, split text".
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }

                sb.append(msg)
            }
        }

        return sb.toString()
    }

    /**
     * Returns null when the entry has no old order number. Otherwise a restaurant order at table 5
     * fills the pattern with the order number and "(<table label> 5)". Take away, delivery and
     * every other order type get their own bracketed type label instead.
     */
    fun formatChangeLine(labelPattern: String, orderInfo: LastChangeInfo): String? {
        var changeMessageLine: String? = null

        if(!orderInfo.oldOrderNo.isNullOrEmpty()){
            var orderLabel: String?
            val orderType = OrderType.fromType(orderInfo.oldOrderType)

            //Uu tien noi rõ bán tại quan hoac o ban thi hien thong tin ban
            changeMessageLine =
                when {
                    orderType == OrderType.AT_RESTAURANT -> {
                        if (!orderInfo.oldTableName.isNullOrEmpty()) {
                            orderLabel = App.app.getString(R.string.common_label_table)
                            orderLabel = "($orderLabel ${orderInfo.oldTableName})"
                            String.format(labelPattern, orderInfo.oldOrderNo, orderLabel)
                        } else {
                            // With no table name a single space fills the second argument; the
                            // trim at the end removes it when it lands at either edge of the text.
                            String.format(labelPattern, orderInfo.oldOrderNo, " ")
                        }
                    }
                    else -> {
                        orderLabel = when (orderType) {
                            OrderType.TAKE_AWAY -> {
                                App.app.getString(R.string.order_list_label_bring_home)
                            }
                            OrderType.DELIVERY -> {
                                App.app.getString(R.string.order_list_label_delivery)
                            }
                            else -> {
                                // Every order type other than AT_RESTAURANT, TAKE_AWAY and
                                // DELIVERY, unknown values included, gets the booking label.
                                App.app.getString(R.string.order_list_label_booking)
                            }
                        }

                        orderLabel = "($orderLabel)"
                        String.format(labelPattern, orderInfo.oldOrderNo, orderLabel)
                    }
                }
        }

        return changeMessageLine?.trim()
    }
}
