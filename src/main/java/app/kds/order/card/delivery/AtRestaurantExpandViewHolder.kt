/*
 * A RecyclerView view holder for a dine-in order card. The companion create() inflates and sizes
 * the card view, and the init block wires the card's buttons and sets up the nested detail list.
 * bindItem() resets the expanded flag, optionally collapses the card, and delegates to
 * bindItemData(), which fills the header, buttons, wait number, waiting time and note from an
 * OrderItem. Holders are reused, so every bind sets each view's visibility on both branches. The
 * detail list's data is replaced or cleared on each bind unless updateDetail is false.
 */
package app.kds.order.card.delivery

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res.ids.Id
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.ServeCommand
import app.kds.setting.SettingManager
import app.util.DeviceHelper
import app.format.setGone
import app.format.setInvisible
import app.format.DateUtilsKt.minutesSince
import app.format.onClickDisable1s
import app.format.setBold
import app.format.setVisible
import app.ui.CollapsibleBehavior

import kotlinx.android.extensions.LayoutContainer

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick

import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * cardWidth is a pixel width, and expandable is only reported through isExpandable().
 * showHorizontal takes effect only together with the display-pick-by-customer setting.
 */
class AtRestaurantExpandViewHolder(
    var adapter: OnlyAdapter?, override val containerView: View?, waitingTimeHandler: Handler,
    val cardWidth: Double, val collapseOnBind: Boolean, val expandable: Boolean, val showHorizontal: Boolean
) : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {


    companion object {

        fun create(
            parent: ViewGroup, adapter: OnlyAdapter?, waitingTimeHandler: Handler,
            cardWidth: Double, collapseOnBind: Boolean, expandable: Boolean, showHorizontal: Boolean
        ): AtRestaurantExpandViewHolder {

            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.view_item_order_card_dine_in_expand, parent, false)

            val lnRootView = itemView.findViewById<View>(R.id.lnRootView) as LinearLayout
            // The fractional width is truncated, so 312.8 becomes 312 px. The height wraps the
            // card's content.
            val layoutParams = FrameLayout.LayoutParams(cardWidth.toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
            var padding = parent.resources.getDimensionPixelSize(R.dimen.margin_half_normal)

            // The same margin_half_normal pixel size is applied to all four sides.
            itemView.setPadding(padding, padding, padding, padding)
            itemView.layoutParams = layoutParams

            // Setting resource 0 clears the root layout's background for cards created with
            // collapseOnBind.
            if (collapseOnBind == true) {
                lnRootView.backgroundResource = 0
            }


            return AtRestaurantExpandViewHolder(
                adapter,
                itemView,
                waitingTimeHandler,
                cardWidth,
                collapseOnBind,
                expandable,
                showHorizontal
            )
        }
    }


    /**
     * The setting is read once when the holder is constructed, so a later change is seen only by
     * newly created holders.
     */
    private val featureEnabled = SettingManager.getInstance().isDisplayPickByCustomerOnOrder
    /**
     * The lookup happens on first access, which is the onClick registration in init.
     */
    private val btnCloseOrder: Button by lazy {
        itemView.findViewById<Button>(Id.btnHide)
    }

    lateinit var layoutManager: LinearLayoutManager
        private set


    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * true - the detail is in expanded state
     */
    private var detailExpanded = false


    init {
        // Each click builds a fresh action bound to this holder and invokes it with the click's
        // receiver and the clicked view.
        itemView.findViewById<AppCompatButton>(Id.tvReturnByKitchen).onClickDisable1s {
            ServeOrCloseAction(this@AtRestaurantExpandViewHolder)(this, it)
        }


        itemView.findViewById<AppCompatButton>(Id.tvServeAll).onClickDisable1s {
            ReturnServeOrCloseAction(this@AtRestaurantExpandViewHolder)(this, it)
        }


        itemView.findViewById<AppCompatButton>(Id.tvPickByCustomer).onClickDisable1s {
            ReturnOrderAction(this@AtRestaurantExpandViewHolder)(this, it)
        }


        itemView.findViewById<LinearLayout>(Id.lnRootView).onClickDisable1s {
            OpenDetailConditionalAction(this@AtRestaurantExpandViewHolder)(this, it)
        }

        // containerView must be non-null here; `!!` throws otherwise.
        layoutManager = LinearLayoutManager(
            containerView!!.context,
            LinearLayoutManager.VERTICAL,
            false
        )


        itemView.findViewById<RecyclerView>(Id.rvOrderDetail).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(Id.rvOrderDetail).itemAnimator = CollapsibleBehavior()
        itemView.findViewById<RecyclerView>(Id.rvOrderDetail).adapter = itemDetailAdapter
        // The decoration is added only once, in init. Adding it again on each bind would stack the
        // spacing.
        itemView.findViewById<RecyclerView>(Id.rvOrderDetail).addItemDecoration(LastItemSpacingDecoration())



        btnCloseOrder.onClick {

            HideItemAction(this@AtRestaurantExpandViewHolder)(this, it)

        }

        layoutListener = OrderItemLayoutListener2(this)

    }

    override fun getItemView(): ViewGroup {
        // `!!` throws if the inflated layout has no frmRootView.
        return itemView.findViewById<FrameLayout>(Id.frmRootView)!!
    }

    override fun refresh() {
        try {
            // The task is posted to the main looper, so it runs on the UI thread even when
            // refresh() is called from another thread. The catch only covers building and posting
            // the task, not failures inside it when it later runs.
            Handler(Looper.getMainLooper()).post(OrderWaitingTimerTask22(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }


    override fun isExpandable() = expandable

    /**
     * Only the ivViewDetail icon and the flag change here. The detail list's data is not touched.
     */
    fun collapseDetail() {
        itemView.findViewById<AppCompatImageView>(Id.ivViewDetail).setGone()
        detailExpanded = false
    }

    fun expandDetail() {
        itemView.findViewById<AppCompatImageView>(Id.ivViewDetail).setVisible()
        detailExpanded = true
    }

    override fun release() {
        super.release()
    }

    /**
     * Hides the serve-all button while the order is cancelled.
     */
    fun updateServeButton(item: OrderItem) {
        // The status value is compared against CANCELED.status. Invisible keeps the button's space
        // in the layout, unlike gone.
        if (item.orderStatus == OrderStatus.CANCELED.status) {
            itemView.findViewById<AppCompatButton>(Id.tvServeAll).setInvisible()
        } else {
            itemView.findViewById<AppCompatButton>(Id.tvServeAll).setVisible()
        }
    }

    /**
     * A null or non-OrderItem value is ignored, and the views keep the previous content.
     */
    override fun bindItem(item: Any?) {
        Log.d("KDS-BAR", "bind(item: Any?): [${this.adapterPosition}] ")
        (item as? OrderItem)?.let {
            // Holders are recycled, so the flag is reset before every bind.
            detailExpanded = false
            if (collapseOnBind) {
                collapseDetail()
            }
            bindItemData(it)

            if (isOrderCancelled(it)) {
                itemView.findViewById<View>(Id.viewCancelled).setVisible()
            } else {
                itemView.findViewById<View>(Id.viewCancelled).setGone()
            }

        }

    }


    /**
     * Passing updateDetail = false refreshes only the card's header and buttons and leaves the
     * nested detail list as it was.
     */
    fun bindItemData(item: OrderItem, updateDetail: Boolean = true) {

        // The waiting time is in minutes since the order was last sent to kitchen/bar. It drives
        // both the displayed number and the title colour.
        val waitingTime = minutesSince(item.latestSendKitchenBarDate)
        val colorId = this.getOrderTitleColor(waitingTime)
        val color = ContextCompat.getColor(App.appContext, colorId)


        itemView.findViewById<AppCompatButton>(Id.tvServeAll).let {

            itemView.findViewById<AppCompatButton>(Id.tvServeAll).text =
                when (item.eMasterActionType) {
                    ServeCommand.CLOSE -> {
                        App.appContext.resources.getString(R.string.close_button_title)
                    }

                    ServeCommand.RETURN_ORDER -> {
                        App.appContext.resources.getString(R.string.return_order_label_customer_picked)
                    }

                    else -> {
                        App.appContext.resources.getString(R.string.order_list_button_repay_all)
                    }
                }

            // Only RETURN_ORDER gets the orange background. Every other action type gets cyan.
            if (item.eMasterActionType == ServeCommand.RETURN_ORDER) {
                itemView.findViewById<AppCompatButton>(Id.tvServeAll).backgroundResource = R.drawable.selector_button_gradient_orange
            } else {
                itemView.findViewById<AppCompatButton>(Id.tvServeAll).backgroundResource = R.drawable.selector_button_gradient_cyan
            }

            val spanableWaitNumberText = getWaitNumberSpannable(item)
            // The horizontal button row is used only when both showHorizontal and the setting are
            // true. It hides tvServeAll and tvWaitNumber and uses tvHorizontalWaitNumber instead;
            // the else branch does the reverse. In both branches a null wait-number text hides the
            // wait-number view.
            if (showHorizontal && featureEnabled) {
                itemView.findViewById<LinearLayout>(Id.lnHorizontalButton).setVisible()
                itemView.findViewById<AppCompatButton>(Id.tvServeAll).setGone()
                itemView.findViewById<AppCompatTextView>(Id.tvWaitNumber).setGone()
                if (spanableWaitNumberText == null) {
                    itemView.findViewById<AppCompatTextView>(Id.tvHorizontalWaitNumber).setGone()
                } else {
                    itemView.findViewById<AppCompatTextView>(Id.tvHorizontalWaitNumber).text =
                        spanableWaitNumberText
                    itemView.findViewById<AppCompatTextView>(Id.tvHorizontalWaitNumber).setVisible()
                }
            } else {
                itemView.findViewById<LinearLayout>(Id.lnHorizontalButton).setGone()
                // For a cancelled order this makes tvServeAll invisible. In horizontal mode the
                // button is gone regardless of status.
                updateServeButton(item)
                itemView.findViewById<AppCompatTextView>(Id.tvHorizontalWaitNumber).setGone()
                if (spanableWaitNumberText == null) {
                    itemView.findViewById<AppCompatTextView>(Id.tvWaitNumber).setGone()
                } else {
                    itemView.findViewById<AppCompatTextView>(Id.tvWaitNumber).text =
                        spanableWaitNumberText
                    itemView.findViewById<AppCompatTextView>(Id.tvWaitNumber).setVisible()
                }
            }

            // The serve-name-and-time row is hidden for fast-food or bar cards, as decided by
            // isFastFoodOrBar() from the base holder.
            if (isFastFoodOrBar()) {
                itemView.findViewById<LinearLayout>(Id.lnServeNameAndTime).setGone()
            } else {
                itemView.findViewById<LinearLayout>(Id.lnServeNameAndTime).setVisible()
            }
        }

        // A null or empty table name falls back to the generic dine-in title instead of a
        // formatted table label.
        val tableName = if (item.tableName.isNullOrEmpty()) {
            App.appContext.resources.getString(R.string.order_list_title_order_dine_in)
        } else {
            String.format(App.appContext.resources.getString(R.string.order_list_label_table_any), item.tableName.orEmpty())
        }
        itemView.findViewById<AppCompatTextView>(Id.tvTableName).text = tableName

        if (item.customerName.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(Id.tvCustomer).setGone()
        } else {
            val customerName =
                String.format(App.appContext.resources.getString(R.string.order_list_label_customer_name_short), item.customerName.orEmpty())
            // setBold receives 0 to one past the first colon, so "Customer: X" gets 0..9. With no
            // colon, indexOf gives -1 and the end is 0.
            itemView.findViewById<AppCompatTextView>(Id.tvCustomer).text =
                SpannableString(customerName).apply { setBold(0, customerName.indexOf(":") + 1) }
            itemView.findViewById<AppCompatTextView>(Id.tvCustomer).setVisible()

        }


        // A null order number is formatted as an empty string. The same colon-based bold range as
        // the customer line is used.
        itemView.findViewById<AppCompatTextView>(Id.tvOrderNo).text =
            String.format(App.appContext.resources.getString(R.string.order_list_label_order_any), item.orderNo.orEmpty()).let {
                SpannableString(it).apply { setBold(0, it.indexOf(":") + 1) }
            }
        itemView.findViewById<AppCompatTextView>(Id.tvNumberOfPeople).text = item.numberOfPeople.toString()
        itemView.findViewById<AppCompatTextView>(Id.tvCustomeServe).text =
            String.format(App.appContext.resources.getString(R.string.order_list_label_employee_name), item.employeeName.orEmpty()).let {
                SpannableString(it).apply { setBold(0, it.indexOf(":") + 1) }
            }

        // The minutes are followed by an apostrophe, so 12 is shown as "12'".
        itemView.findViewById<AppCompatTextView>(Id.tvWaitingTime).text = String.format("%s'", waitingTime)
        itemView.findViewById<AppCompatTextView>(Id.tvWaitingTime).setTextColor(color)
        // SRC_IN tints the clock icon with the same waiting-time colour as the text.
        itemView.findViewById<AppCompatImageView>(Id.ivWaitingTime).setColorFilter(color, PorterDuff.Mode.SRC_IN)


        // The note line is shown only when requestDescription is non-empty. Otherwise it is hidden
        // so a recycled card doesn't keep an old note.
        if (!item.requestDescription.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(Id.tvNoteKitchenbar).text =
                String.format(App.appContext.resources.getString(R.string.order_list_label_order_note_send_kitchen_bar), item.requestDescription)
                    .let {
                        SpannableString(it).apply { setBold(0, it.indexOf(":") + 1) }
                    }
            itemView.findViewById<AppCompatTextView>(Id.tvNoteKitchenbar).setVisible()
        } else {
            itemView.findViewById<AppCompatTextView>(Id.tvNoteKitchenbar).setGone()
        }


        if (updateDetail) {
            // A null detail list clears the adapter, so a reused holder never shows the previous
            // order's lines.
            if (item.mappingViewItemDetailList != null) {
                itemDetailAdapter.setData(item.mappingViewItemDetailList!!)
            } else {
                itemDetailAdapter.clearItems()
            }
        }


    }


}
