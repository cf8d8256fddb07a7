/*
 * Binds one TotalInventoryItemDetail into an inflated list row. It shows the item's total, served
 * and ordered quantities, its name, addition text and change message. When the item's status is
 * cancelled, the row is styled red with strike-through. bindData stores the item in ivReturn's
 * tag, and both click handlers read it back from there, so a click always refers to the row's
 * current item. The three lateinit properties must be assigned after create and before binding or
 * clicking, or Kotlin throws on access.
 */
package app.ui.inventory.detail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.GroupedNumberFormatKt.format
import app.format.setGone
import app.format.onClickDisable1s
import app.format.setVisible
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.enums.OrderStatus2
import app.kitchen.enums.SendStatus
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_item_total_inventory_item_detail.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

class ItemViewHolder(override val containerView: View?) : app.adapter.ItemViewHolder(containerView),
    LayoutContainer {
    /**
     * Receives the bound item when the serve area is tapped.
     */
    lateinit var listener: (TotalInventoryItemDetail) -> Unit

    init {
        // Reads the item from ivReturn.tag rather than from a field, because bindData rewrites
        // that tag whenever this recycled row shows another item.
        llItemServe.onClickDisable1s {
            listener(ivReturn.tag as TotalInventoryItemDetail)
        }

        tvQuantity.onClickDisable1s {
            val item = ivReturn.tag

            // The type check skips the dialog when no item has been bound to the row yet.
            if (item is TotalInventoryItemDetail) {
                openServeQuantityDialogListener(item)
            }
        }
    }

    /**
     * Replaces all paint flags with kerning and anti-alias, which also clears a strike-through
     * left by an earlier cancelled item on this recycled row.
     */
    fun makeBold(textView: TextView) {
        textView.textColor = ContextCompat.getColor(App.appContext, R.color.colorPrimary)
        textView.paintFlags = Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        textView.paint.isAntiAlias = true
    }

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is TotalInventoryItemDetail) {
            ivReturn.tag = data

            // Shows the info strip only for a partial total: total 2 with quantity 5 shows it,
            // while a total of 0 or 5 hides it.
            if (data.total > 0 && data.total < data.quantity) {
                lnInfoItem.setVisible()
            } else {
                lnInfoItem.setGone()
            }

            if (data.isNew) {
                ivNew.setVisible()
            } else {
                ivNew.setGone()
            }

            tvQuantity.text = format(data.total)
            tvCookedQuantity.text =
                App.appContext.getString(R.string.order_list_label_served_quantity)
                    .format(format(data.cookedQuantity))
            tvOriginalQuantity.text =
                App.appContext.getString(R.string.order_list_label_ordered_quantity)
                    .format(format(data.quantity))


            tvWaitingTime.setGone()
            ivClock.setGone()
            tvOrderInfo.text = data.itemNameShowing.orEmpty()
            // Rows grouped by addition hide the description even when one is present.
            if (!data.description.isNullOrEmpty() && !data.isGroupByAddition) {
                tvItemAddition.setVisible()
                tvItemAddition.text = data.description
            } else {
                tvItemAddition.setGone()
            }

            if (!data.lastChangeInfo.isNullOrEmpty()) {
                // The message is built from the change info together with the ordered quantity.
                tvLastChangeInfoDesc.text= lastChangeInfoBusiness.buildChangeMessage(data.lastChangeInfo as String, data.quantity)
                tvLastChangeInfoDesc.setVisible()
            } else {
                tvLastChangeInfoDesc.setGone()
            }
            // A matching cancelled code from either SendStatus or OrderStatus2 marks the row
            // cancelled.
            if (data.orderDetailStatus == SendStatus.CANCELED.type
                || data.orderDetailStatus == OrderStatus2.CANCELED.type
            ) {
                setStrikeText(tvQuantity)
                setStrikeText(tvCookedQuantity)
                setStrikeText(tvItemAddition)
                setStrikeText(tvOrderInfo)
                ivReturn.imageResource = R.drawable.ic_visibility_off_red_24dp
            } else {
                makeBold(tvQuantity)
                makeBold(tvCookedQuantity)
                makeBold(tvItemAddition)
                makeBold(tvOrderInfo)
                ivReturn.imageResource = R.drawable.ic_ring
            }
        }
    }

    /**
     * Sets the flags to strike-through alone, which drops the anti-alias flag, so anti-aliasing is
     * turned back on through the paint afterwards.
     */
    fun setStrikeText(textView: TextView) {
        textView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        textView.textColor = ContextCompat.getColor(App.appContext, R.color.color_red)
        textView.paint.isAntiAlias = true
    }

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_item_total_inventory_item_detail,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Called with the bound item when the quantity text is tapped.
     */
    lateinit var openServeQuantityDialogListener: (TotalInventoryItemDetail) -> Unit
    lateinit var lastChangeInfoBusiness: LastChangeInfoBusiness
}
