/*
 * Fills one row with a TotalInventoryItemDetail: the quantity and unit, a unit price shown only
 * when the display-price setting is on, a change message built by lastChangeInfoBusiness, an order
 * line worded by order type, and a waiting time in minutes. The factory inflates the row layout,
 * and bindData then writes into the views found through LayoutContainer. lastChangeInfoBusiness
 * has to be assigned after create and before the first bind of an item that carries change info.
 */
package app.inventory.detail

import android.graphics.PorterDuff
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.adapter.ItemViewHolder
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.enums.OrderType
import app.kds.setting.SettingManager
import app.util.AppCache

import app.util.DateFormats
import app.format.GroupedNumberFormatKt.format
import app.format.NumberFormatsKt.formatCompact
import app.format.DateUtilsKt.formatDate
import app.format.DateUtilsKt.minutesSince
import app.format.setColor
import app.format.setGone
import app.format.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_item_total_inventory_item_material_detail.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

class InventoryDetailViewHolder(override val containerView: View?) : ItemViewHolder(containerView), LayoutContainer {
    /**
     * This is lateinit, so binding an item with a non-empty lastChangeInfo before this is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lastChangeInfoBusiness: LastChangeInfoBusiness

    companion object Factory {
        fun create(parent: ViewGroup): InventoryDetailViewHolder {
            // The parent supplies layout params for the inflated row, and attachToRoot false
            // leaves attaching it to the caller.
            return InventoryDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_item_total_inventory_item_material_detail, parent, false))
        }
    }

    override fun bindData(data: Any?) {
        super.bindData(data)
        // Data of any other type only reaches super.bindData, and no view here is touched.
        if (data is TotalInventoryItemDetail) {
            tvQuantity.text = "${formatCompact(data.total)} ${data.unitName.orEmpty()}"

            // Each branch sets visibility itself, so the result does not depend on what an earlier
            // bind left on the view.
            if (SettingManager.getInstance().isDisplayDishPrice) {
                tvPrice.setVisible()
                tvPrice.text = String.format(App.appContext.getString(R.string.format_unit_price), format(data.unitPrice))
            } else {
                tvPrice.setGone()
            }
            // The message builder runs only for non-empty change info, and the second check hides
            // the view when the builder returns null or an empty string.
            if (data.lastChangeInfo.isNullOrEmpty().not()) {
                val lastChangeInfo = lastChangeInfoBusiness.buildChangeMessage(data.lastChangeInfo as String, data.quantity)
                if (lastChangeInfo.isNullOrEmpty().not()) {
                    tvlastChangeInfo.text = lastChangeInfo
                    tvlastChangeInfo.setVisible()
                } else {
                    tvlastChangeInfo.setGone()
                }
            } else {
                tvlastChangeInfo.setGone()
            }
            when (OrderType.fromType(data.orderType)) {
                OrderType.AT_RESTAURANT -> {

                    tvWaitingTime.setVisible()
                    ivClock.setVisible()
                    // There are four variants: the table format is used only when tableName is
                    // non-empty, and the take-home label is appended after " - " only for
                    // take-away items.
                    val message = if (data.tableName.isNullOrEmpty()) {
                        if (data.isTakeAwayItem) {
                            val text = String.format(App.appContext.getString(R.string.format_total_inventory_detail_at_restaurant), data.orderNo.orEmpty())
                            "$text - ${App.appContext.getString(R.string.order_list_label_bring_home)}"
                        } else {
                            String.format(App.appContext.getString(R.string.format_total_inventory_detail_at_restaurant), data.orderNo.orEmpty())
                        }
                    } else {
                        if (data.isTakeAwayItem) {
                            val text = String.format(App.appContext.getString(R.string.format_total_inventory_detail_at_restaurant_table), data.orderNo.orEmpty(), data.tableName.orEmpty())
                            "$text - ${App.appContext.getString(R.string.order_list_label_bring_home)}"
                        } else {
                            String.format(App.appContext.getString(R.string.format_total_inventory_detail_at_restaurant_table), data.orderNo.orEmpty(), data.tableName.orEmpty())
                        }
                    }
                    // The span is applied only when the take-home suffix was appended. Colouring
                    // starts one character after the first "-": in "A12 - X", "-" sits at index 4,
                    // so the colour starts at index 5. With no "-", indexOf gives -1 and the start
                    // is 0.
                    if (data.isTakeAwayItem) {
                        // Text after the first "-" is highlighted in green
                        val spannable = SpannableString(message)
                        spannable.setColor(R.color.color_green, message.indexOf("-") + 1, message.length)
                        tvOrderInfo.text = spannable
                    } else {
                        tvOrderInfo.text = message
                    }

                }
                OrderType.BOOKING -> {

                    // Bookings show the customer name and the formatted customer date, and they
                    // hide the waiting-time text and clock.
                    tvOrderInfo.text = (String.format(App.appContext.getString(R.string.format_total_inventory_detail_booking), data.customerName, formatDate(data.customerDate, DateFormats.datePattern)))
                    tvWaitingTime.setGone()
                    ivClock.setGone()
                }
                OrderType.TAKE_AWAY -> {

                    // Take-away orders always get the span. The start index comes from the first
                    // "-" in the formatted text, as in the table case above.
                    val message = String.format(App.appContext.getString(R.string.format_total_inventory_detail_take_away), data.orderNo.orEmpty())
                    val spannable = SpannableString(message)
                    spannable.setColor(R.color.color_green, message.indexOf("-") + 1, message.length)
                    tvOrderInfo.text = spannable
                    tvWaitingTime.setVisible()
                    ivClock.setVisible()
                }
                OrderType.DELIVERY -> {

                    tvOrderInfo.text = (String.format(App.appContext.getString(R.string.format_total_inventory_detail_delevery), data.customerName, formatDate(data.customerDate, DateFormats.datePattern)))
                    tvWaitingTime.setGone()
                    ivClock.setGone()
                }
                else -> {

                }
            }


            // Both thresholds are re-read from AppCache on every bind. They default to 10 and 5
            // minutes when the cache has no value.
            val highTime = AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 10)
            val normalTime = AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 5)
            val timeCook = minutesSince(data.sendKitchenBarDate)

            // The minutes are written with a trailing apostrophe, e.g. 7 becomes "7'". Text and
            // colour are set even when the order type hid these views.
            tvWaitingTime.text = "$timeCook'"
            // Waiting time colour: red from the high threshold, orange from the normal one, else green
            when {
                // The high threshold is checked first, so with the defaults 12 minutes gives red,
                // 7 gives orange and 3 gives green. If the order were swapped, every time from 5
                // up would be orange.
                timeCook >= highTime -> {
                    tvWaitingTime.setTextColor(ContextCompat.getColor(App.appContext, R.color.color_red))
                    ivClock.setColorFilter(ContextCompat.getColor(App.appContext, R.color.color_red), PorterDuff.Mode.SRC_IN)
                }
                timeCook >= normalTime -> {
                    tvWaitingTime.setTextColor(ContextCompat.getColor(App.appContext, R.color.color_orange))
                    ivClock.setColorFilter(ContextCompat.getColor(App.appContext, R.color.color_orange), PorterDuff.Mode.SRC_IN)
                }
                else -> {
                    tvWaitingTime.setTextColor(ContextCompat.getColor(App.appContext, R.color.color_green))
                    ivClock.setColorFilter(ContextCompat.getColor(App.appContext, R.color.color_green), PorterDuff.Mode.SRC_IN)
                }
            }
        }

    }
}
