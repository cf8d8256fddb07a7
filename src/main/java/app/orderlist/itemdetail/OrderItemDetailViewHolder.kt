/*
 * Binds an OrderDetailItem into one row: bindData stores the item in the root view's tag, fills
 * the quantity, name, promotion, take-away, last-change and description views, then styles name
 * and quantity. updateItemNameColor ends by calling updateQuantityStyle, and bindData then calls
 * updateCourseQuantityStyle, which may overwrite that quantity style, so the last call decides how
 * the quantity looks. Cancel styling depends on both the item's statuses and the parent order's
 * status from dataProvider. The disabled flag removes the quantity background and uses the
 * disabled color. create inflates the row layout without attaching it to the parent.
 */
package app.orderlist.itemdetail;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.kitchen.enums.DishCategory;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;
import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.format.NumberFormatsKt.formatCompact
import app.format.NumberFormatsKt.formatTrimmed
import app.format.setGone
import app.format.DateUtilsKt.minutesSince
import app.format.onClickDisable1s
import app.format.setVisible

import kotlinx.android.extensions.LayoutContainer;
import kotlinx.android.synthetic.main.view_item_parent_detail_items.*;

import org.jetbrains.anko.backgroundResource;
import org.jetbrains.anko.textColor;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

class OrderItemDetailViewHolder(
    private val dataProvider: ItemDetailBaseViewHolder.IDataProvider,
    override val containerView: View?,
    private val disabled: Boolean,
    val actionHandler: IItemDetailActionHandler
) : ItemDetailBaseViewHolder(containerView), LayoutContainer {

    /**
     * Falls back to App.app when containerView is null, so the ContextCompat.getColor calls still
     * get a context.
     */
    var context = containerView?.context ?: App.app

    init {
        // Registered once per holder rather than per bind; the holder itself is passed, so the
        // handler can reach whatever item is bound when the click happens.
        lnContent.onClickDisable1s { openRecipeCoroutine(it, this@OrderItemDetailViewHolder) }
    }

    override fun release() {
        super.release()
        try {
            // Clearing the tag makes item read null after release; any exception is logged rather
            // than thrown.
            lnRootView.tag = null
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Read back from the tag set in bindData, so it is null before the first bind and after
     * release; data of another type leaves the earlier item in place.
     */
    val item: OrderDetailItem?
        get() = lnRootView.tag as? OrderDetailItem

    override fun bindData(data: Any?) {
        super.bindData(data)
        // Data that is not an OrderDetailItem leaves every view as it was.
        if (data is OrderDetailItem) {
            lnRootView.tag = data
            tvQuantity.text = formatTrimmed(data.quantity)
            // The unit name is shown only when it is non-empty and the setting is on, and the
            // price only when its setting is on and the item has no promotion; for unit "Cup" and
            // name "Tea" with both shown, the text is "(Cup) Tea - " plus the formatted price and
            // a trailing space.
            if (data.unitName?.isEmpty() == false && SettingManager.getInstance().isDisplayUnitName) {
                if (SettingManager.getInstance().isDisplayDishPrice && data.promotionID.isNullOrEmpty()) {
                    tvItemName.text =
                        "(${data.unitName.orEmpty()}) ${data.itemNameShowing} - ${formatCompact(data.unitPrice)} "
                } else {
                    tvItemName.text = "(${data.unitName.orEmpty()}) ${data.itemNameShowing}"
                }
            } else {
                if (SettingManager.getInstance().isDisplayDishPrice && data.promotionID.isNullOrEmpty()) {
                    tvItemName.text = "${data.itemNameShowing} - ${formatCompact(data.unitPrice)} "
                } else {
                    tvItemName.text = "${data.itemNameShowing}"
                }
            }
            if (data.promotionID.isNullOrEmpty()) {
                tvPromotion.setGone()
            } else {
                tvPromotion.setVisible()
            }

            if (data.isTakeAwayItem) {
                tvTakeAway.setVisible()
            } else {
                tvTakeAway.setGone()
            }

            if (data.lastChangeInfoDescription.isNullOrEmpty()) {
                // The text is cleared as well as hidden, so a reused row keeps no old change note.
                tvLastChangeInfoDesc.text = null
                tvLastChangeInfoDesc.setGone()
            } else {
                tvLastChangeInfoDesc.setVisible()
                tvLastChangeInfoDesc.text = "(${data.lastChangeInfoDescription})"
            }
            if (data.description.isNullOrEmpty()) {
                tvDescription.setGone()
            } else {
                tvDescription.setVisible()
            }
            // Set on every bind, even when null, so a hidden description holds no text from an
            // earlier item.
            tvDescription.text = data.description
            updateItemNameColor(data)
            updateCourseQuantityStyle(minutesSince(data.sendKitchenBarDate), data)
        }
    }

    fun updateItemNameColor(item: OrderDetailItem) {
        // Red strike-through only when the order itself is not canceled and the item is canceled
        // by either status field; items of a canceled order keep the normal style.
        if (dataProvider.provideOrderItem().orderStatus != OrderStatus.CANCELED.status && (item.orderDetailStatus == SendStatus.CANCELED.type || item.bookingDetailStatus == OrderStatus2.CANCELED.type)) {
            tvItemName.textColor =
                ContextCompat.getColor(
                    context,
                    R.color.color_red
                )
            // Assigning paintFlags replaces every flag, which drops anti-aliasing, so isAntiAlias
            // is set again on the next line.
            tvItemName.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvItemName.paint.isAntiAlias = true
            updateQuantityStyle(item)
        } else {
            tvItemName.textColor =
                ContextCompat.getColor(
                    context,
                    R.color.color_black
                )
            // Replacing the flags here also removes a strike-through left over from an earlier
            // bind.
            tvItemName.paintFlags = Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvItemName.paint.isAntiAlias = true
            updateQuantityStyle(item)
        }
    }

    fun updateQuantityStyle(item: OrderDetailItem) {
        // Same cancel test as updateItemNameColor; this branch leaves backgroundResource alone, so
        // the quantity keeps its current background.
        if (dataProvider.provideOrderItem().orderStatus != OrderStatus.CANCELED.status
            && (item.orderDetailStatus == SendStatus.CANCELED.type
                    || item.bookingDetailStatus == OrderStatus2.CANCELED.type)
        ) {
            tvQuantity.textColor = ContextCompat.getColor(context, R.color.color_red)
            tvQuantity.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvQuantity.paint.isAntiAlias = true
        } else {
            if (disabled) {
                // A resource of 0 removes the background.
                tvQuantity.backgroundResource = 0
                tvQuantity.textColor =
                    ContextCompat.getColor(
                        context,
                        R.color.color_disable_dard
                    )
                tvQuantity.paintFlags = Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvQuantity.paint.isAntiAlias = true
            } else {
                tvQuantity.backgroundResource = R.drawable.bg_fill_gray_circle
                tvQuantity.textColor =
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                tvQuantity.paintFlags = Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvQuantity.paint.isAntiAlias = true
            }
        }
    }

    fun updateCourseQuantityStyle(minutesSinceSend: Int, item: OrderDetailItem) {
        // A minutesSinceSend of -1, or the color setting being off, skips the time check and
        // applies the status style.
        if (minutesSinceSend != -1 && SettingManager.getInstance().isChangeColorItem) {
            val itemCourseIndex =
                getCourseTypeIdRes(DishCategory.fromValue(item.courseTypeSort))
            // If getCourseTypeIdRes returns 10 for the item's course and 15 minutes have passed
            // with either status equal to SendStatus.SENT, the quantity turns orange; at exactly
            // 10 minutes it does not, since the comparison is strict, and a result of -1 never
            // does.
            if (itemCourseIndex != -1
                && itemCourseIndex < minutesSinceSend
                && (item.orderDetailStatus == SendStatus.SENT.type
                        || item.bookingDetailStatus == SendStatus.SENT.type)
            ) {
                tvQuantity.paintFlags = Paint.DEV_KERN_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvQuantity.paint.isAntiAlias = true
                // Disabled rows still get the plain disabled look even when the time limit has
                // passed.
                if (disabled) {
                    tvQuantity.backgroundResource = 0
                    tvQuantity.textColor =
                        ContextCompat.getColor(
                            context,
                            R.color.color_disable_dard
                        )
                } else {
                    tvQuantity.backgroundResource = R.drawable.selector_nude_quantity_item
                    tvQuantity.textColor =
                        ContextCompat.getColor(
                            context,
                            R.color.color_orange
                        )
                }
            } else {
                // Reapplies the status-based quantity style, matching what updateItemNameColor
                // already set.
                updateQuantityStyle(item)
            }
        } else {
            updateQuantityStyle(item)
        }
    }

    companion object {
        fun create(
            dataProvider: ItemDetailBaseViewHolder.IDataProvider,
            actionHandler: IItemDetailActionHandler,
            disabled: Boolean,
            parent: ViewGroup
        ): OrderItemDetailViewHolder {
            // attachToRoot is false, so the parent's layout params are applied but the view is not
            // added; whoever owns the holder adds the view.
            val contentView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_item_parent_detail_items,
                    parent,
                    false
                )
            return OrderItemDetailViewHolder(
                dataProvider,
                contentView,
                disabled,
                actionHandler
            )
        }
    }

}
