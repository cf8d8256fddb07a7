/*
 * Binds one item-detail record into a list row, covering quantities, price, combo, promotion,
 * latest change, cancellation styling, order origin and a waiting-time indicator. create inflates
 * the row and builds the holder, and the owner then assigns the lateinit fields before bindData
 * runs. bindData reads the record together with global state (SettingManager, AppCache and strings
 * from App.appContext) and sets text, colour and visibility on the synthetic views. Click handlers
 * wired in init on llItemServe and tvQuantity pass work to separate classes built around this
 * holder.
 */
package app.inventory.detail

import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.adapter.ItemViewHolder
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.OrderType
import app.kitchen.enums.SendStatus
import app.kds.setting.SettingManager
import app.util.AppCache

import app.util.DateFormats
import app.format.GroupedNumberFormatKt.format
import app.format.NumberFormatsKt.formatCompact
import app.format.DateUtilsKt.formatDate
import app.format.DateUtilsKt.minutesSince
import app.format.onClickDisable1s
import app.format.setColor
import app.format.setGone
import app.format.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_item_total_inventory_item_detail.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

class TotalInventoryItemViewHolder(override val containerView: View?) : ItemViewHolder(containerView), LayoutContainer {

    lateinit var listener: (TotalInventoryItemDetail) -> Unit
    lateinit var openServeQuantityDialogListener: (TotalInventoryItemDetail) -> Unit
    /**
     * Assigned by the owner after create; bindData reads it only for items whose lastChangeInfo is
     * non-empty, and reading it unassigned throws.
     */
    lateinit var lastChangeInfoBusiness: LastChangeInfoBusiness

    /**
     * Both handlers are attached once per holder and stay across rebinding; each click builds a
     * new ReturnDetailCoroutine or ReturnIfNotCanceledCoroutine around this holder and invokes it
     * with the handler's receiver and argument.
     */
    init {
        // The bound item is kept as the tag of ivReturn
        llItemServe.onClickDisable1s { ReturnDetailCoroutine(this@TotalInventoryItemViewHolder)(this, it) }
        tvQuantity.onClickDisable1s { ReturnIfNotCanceledCoroutine(this@TotalInventoryItemViewHolder)(this, it) }
    }


    /**
     * Only the base call runs unless data is a TotalInventoryItemDetail. Each optional view is set
     * visible or gone, and each styled text view is restyled in both branches, so nothing from an
     * earlier binding of the same holder carries into this one.
     */
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is TotalInventoryItemDetail) {
            ivReturn.setTag(data)
            //Check hien new hay k
            if (data.isNew) {
                ivNew.setVisible()
            } else {
                ivNew.setGone()
            }
            // check hien thong tin ve viec mon da nha va so luong ban phai mang ve nha
            if (data.total > 0 && data.total < data.quantity)
                // Shown only when part but not all of the ordered quantity remains: with quantity
                // 5, a total of 3 shows it, while a total of 0 or 5 (or anything above 5) hides
                // it.
                lnInfoItem.setVisible()
            else
                lnInfoItem.setGone()

            // tvQuantity shows total, the remaining amount, while the two labels below give the
            // cooked and the originally ordered counts through localized format strings.
            tvQuantity.text = format(data.total)
            tvCookedQuantity.text =
                App.appContext
                    .getString(R.string.order_list_label_served_quantity)
                    .format(format(data.cookedQuantity))
            tvOriginalQuantity.text =
                App.appContext
                    .getString(R.string.order_list_label_ordered_quantity)
                    .format(format(data.quantity))
            // The price appears only when the global setting allows it and parentID is null or
            // empty; combo components hide it in every case.
            if (SettingManager.getInstance().isDisplayDishPrice) {
                if (data.parentID.isNullOrEmpty()) {
                    tvUnitPrice.setVisible()
                    tvUnitPrice.text = App.appContext
                        .getString(R.string.format_unit_price)
                        .format(formatCompact(data.unitPrice))
                } else {
                    tvUnitPrice.setGone()
                }
            } else {
                tvUnitPrice.setGone()
            }
            if (!data.parentID.isNullOrEmpty()) {
                tvParentCombo.setVisible()
                tvParentCombo.text = App.appContext
                    .getString(R.string.format_item_in_combo)
                    .format(data.comboParentName)
            } else {
                tvParentCombo.setGone()
            }

            if (!data.promotionID.isNullOrEmpty()) {
                tvPromotion.setVisible()
            } else {
                tvPromotion.setGone()
            }

            // The cast is reached only after the null-or-empty check, so it cannot fail on null.
            // The builder can still return null or empty text, and in that case the description is
            // hidden as well.
            if (!data.lastChangeInfo.isNullOrEmpty()) {
                val lastContent = lastChangeInfoBusiness.buildChangeMessage(data.lastChangeInfo as String, data.quantity)
                if (lastContent.isNullOrEmpty().not()) {
                    tvLastChangeInfoDesc.text = lastContent
                    tvLastChangeInfoDesc.setVisible()
                } else tvLastChangeInfoDesc.setGone()
            } else {
                tvLastChangeInfoDesc.setGone()
            }

            //Set status cua mon
            if (data.orderDetailStatus == SendStatus.CANCELED.type || data.orderDetailStatus == OrderStatus2.CANCELED.type) {
                // An item counts as canceled when its status equals the canceled code of either
                // SendStatus or OrderStatus2. Any other status gets the normal colours, and the
                // ivReturn icon changes to match.
                tvQuantity.applyCanceledStyle()
                tvCookedQuantity.applyCanceledStyle()
                tvItemAddition.applyCanceledStyle()
                tvOrderInfo.applyCanceledStyle()
                tvParentCombo.applyCanceledStyle()
                tvLastChangeInfoDesc.applyCanceledStyle()
                tvUnitPrice.applyCanceledStyle()
                ivReturn.setImageResource(R.drawable.ic_visibility_off_red_24dp)
            } else {
                // The normal branch must reset the paint flags, because applyCanceledStyle
                // replaced them with strike-through. tvLastChangeInfoDesc stays red here too.
                tvQuantity.applyColorStyle(R.color.colorPrimary)
                tvCookedQuantity.applyColorStyle(R.color.colorPrimary)
                tvItemAddition.applyColorStyle(R.color.colorPrimary)
                tvOrderInfo.applyColorStyle(R.color.colorPrimary)
                tvParentCombo.applyColorStyle(R.color.colorPrimary)
                tvLastChangeInfoDesc.applyColorStyle(R.color.color_red)
                tvUnitPrice.applyColorStyle(R.color.colorPrimary)
                ivReturn.setImageResource(R.drawable.ic_ring)
            }

            //Set type don hang
            when (OrderType.fromType(data.orderType)) {
                OrderType.AT_RESTAURANT -> {
                    tvWaitingTime.setVisible()
                    ivClock.setVisible()
                    // Four texts result from whether a table is present and whether the item is
                    // take-away; take-away texts get the bring-home label appended after " - ".
                    if (data.tableName.isNullOrEmpty()) {// khong co ban
                        if (data.isTakeAwayItem) {// mon sang
                            tvOrderInfo.text = App.appContext
                                .getString(R.string.format_total_inventory_detail_at_restaurant)
                                .format(data.orderNo.orEmpty()) + " - " + App.appContext.getString(
                                R.string.order_list_label_bring_home
                            )
                        } else {// mon tai cho
                            tvOrderInfo.text = App.appContext
                                .getString(R.string.format_total_inventory_detail_at_restaurant)
                                .format(data.orderNo.orEmpty())
                        }
                    } else {// co ban
                        if (data.isTakeAwayItem) { //mon sang
                            tvOrderInfo.text = App.appContext
                                .getString(R.string.format_total_inventory_detail_at_restaurant_table)
                                .format(
                                    data.orderNo.orEmpty(),
                                    data.tableName.orEmpty()
                                ) + " - " + App.appContext.getString(
                                R.string.order_list_label_bring_home
                            )
                        } else { // mon tai cho
                            tvOrderInfo.text = App.appContext
                                .getString(R.string.format_total_inventory_detail_at_restaurant_table)
                                .format(
                                    data.orderNo.orEmpty(),
                                    data.tableName.orEmpty()
                                )
                        }
                    }
                    if (data.isTakeAwayItem) {// mon sang
                        // Green runs from just after the first hyphen to the end. For "T5 - Home",
                        // indexOf gives 3, so characters 4 to 9 (" Home") turn green. A hyphen
                        // inside orderNo or tableName moves the start earlier, and text with no
                        // hyphen gives -1, which colours the whole text.
                        var tvTakeAway = tvOrderInfo.text.toString();
                        val takeAwaySpan = SpannableString(tvTakeAway)
                        takeAwaySpan.setColor(
                            color = R.color.color_green,
                            start = tvTakeAway.indexOf("-") + 1,
                            end = tvTakeAway.length
                        )
                        tvOrderInfo.text = takeAwaySpan
                    }
                }
                OrderType.DELIVERY -> {
                    // customerDate is shown as a time only, via DateFormats.timePattern; booking
                    // below uses the same arguments with its own format string.
                    tvOrderInfo.text =
                        App.appContext.getString(R.string.format_total_inventory_detail_delevery)
                            .format(
                                data.customerName,
                                formatDate(data.customerDate, 
                                    DateFormats.timePattern
                                )
                            )
                    tvWaitingTime.setGone()
                    ivClock.setGone()
                }
                OrderType.TAKE_AWAY -> {
                    // This uses the same first-hyphen colouring on the format string's own text;
                    // if that text has no hyphen, start becomes 0 and the whole line turns green.
                    val formatText = App.appContext.getString(
                        R.string.format_total_inventory_detail_take_away
                    ).format(
                        data.orderNo.orEmpty()
                    )
                    val formatSpan = SpannableString(formatText)
                    formatSpan.setColor(
                        color = R.color.color_green,
                        start = formatText.indexOf("-") + 1,
                        end = formatText.length
                    )
                    tvOrderInfo.text = formatSpan
                    tvWaitingTime.setVisible()
                    ivClock.setVisible()
                }
                OrderType.BOOKING -> {
                    tvOrderInfo.text =
                        App.appContext.getString(R.string.format_total_inventory_detail_booking)
                            .format(
                                data.customerName,
                                formatDate(data.customerDate, 
                                    DateFormats.timePattern
                                )
                            )
                    tvWaitingTime.setGone()
                    ivClock.setGone()
                }
            }

            val description = data.description
            val itemAdditionView = tvItemAddition;
            // The description is hidden when it is empty or when the item is grouped by addition,
            // even if a description exists.
            if (description.isNullOrEmpty().not() && !data.isGroupByAddition) {
                itemAdditionView.setVisible()
                itemAdditionView.text = data.description
            } else itemAdditionView.setGone()

            //Set time waiting
            val highValue =
                AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 10)
            val normalValue =
                AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 5)
            // The thresholds come from the cache, with defaults of 10 minutes (high) and 5 minutes
            // (normal). Text and colours are set even for delivery and booking, whose waiting
            // views were hidden above.
            var minuteWaiting: Int = minutesSince(data.sendKitchenBarDate)
            tvWaitingTime.text = minuteWaiting.toString() + "'"

            // High is tested first, so with the defaults 12 minutes is red, 7 is orange and 3 is
            // green; if the cached normal value exceeds high, orange never appears. The text and
            // the clock icon always get the same colour.
            if (minuteWaiting >= highValue) {
                tvWaitingTime.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.color_red
                    )
                )
                ivClock.setColorFilter(
                    ContextCompat.getColor(App.appContext, R.color.color_red),
                    PorterDuff.Mode.SRC_IN
                );
            } else if (minuteWaiting >= normalValue) {
                tvWaitingTime.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.color_orange
                    )
                )
                ivClock.setColorFilter(
                    ContextCompat.getColor(App.appContext, R.color.color_orange),
                    PorterDuff.Mode.SRC_IN
                );
            } else {
                tvWaitingTime.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.color_green
                    )
                )
                ivClock.setColorFilter(
                    ContextCompat.getColor(App.appContext, R.color.color_green),
                    PorterDuff.Mode.SRC_IN
                );
            }
        }
    }

    /**
     * This assigns the flag rather than adding it, so earlier flags such as kerning are cleared
     * and only strike-through remains; anti-aliasing is then turned back on through paint.
     */
    private fun TextView.applyCanceledStyle() {
        this.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        this.setTextColor(ContextCompat.getColor(App.appContext, R.color.color_red))
        this.paint.isAntiAlias = true
    }

    /**
     * Overwriting paintFlags removes any strike-through left from a canceled binding; kerning and
     * anti-aliasing are restored in the same assignment.
     */
    private fun TextView.applyColorStyle(@ColorRes colorRes: Int) {
        this.setTextColor(ContextCompat.getColor(App.appContext, colorRes))
        this.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG
        this.paint.isAntiAlias = true
    }

    companion object {
        /**
         * Inflates with attachToRoot false, so the row takes its layout params from parent while
         * the list decides when to attach it. The returned holder still needs its lateinit fields
         * assigned before bindData.
         */
        fun create(parent: ViewGroup): TotalInventoryItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView =
                layoutInflater.inflate(R.layout.view_item_total_inventory_item_detail, parent, false)
            return TotalInventoryItemViewHolder(itemView)
        }
    }
}
