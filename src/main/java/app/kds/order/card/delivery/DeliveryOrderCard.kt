/*
 * Binds one delivery order to a fixed-width card view and wires the card's buttons and its list of
 * detail rows. create inflates and sizes the view. The constructor then attaches the click
 * handlers, the RecyclerView for the order's detail rows and the close button. bindItem is the
 * entry point for each order: it resets the detail state, calls bindOrder and toggles the
 * cancelled overlay. bindOrder fills the header texts, picks the action button's label and colour
 * from the order's master action type, and places the wait number in one of two layouts. refresh
 * posts a waiting-time task onto the main thread.
 */
package app.kds.order.card.delivery

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kds.setting.SettingManager
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.ServeCommand
import app.util.DeviceHelper
import app.ui.CollapsibleBehavior
import app.format.DateUtilsKt.diffHoursMinutes
import app.format.setGone
import app.format.setInvisible
import app.format.onClickDisable1s
import app.format.setBold
import app.format.setVisible
import kotlinx.android.extensions.LayoutContainer
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * create truncates cardWidth to whole pixels for the layout width. collapsible controls whether
 * the detail icon is hidden on each bind and whether the background is cleared. expandable is only
 * reported through isExpandable. showWaitingNumber, together with the setting read in init, picks
 * the wait-number layout.
 */
class DeliveryOrderCard(adapter: OnlyAdapter?, override val containerView: View?, waitingTimeHandler: Handler, private val cardWidth: Double,
                        val collapsible: Boolean,
                        private val expandable: Boolean,
                        private val showWaitingNumber: Boolean)
    : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {
    var adapter: OnlyAdapter? = adapter
    private var detailsVisible = false
    /**
     * Read once in init from SettingManager, so a changed setting only affects cards created
     * afterwards.
     */
    private val showWaitingTime: Boolean
    /**
     * Built on first access by CloseButtonProvider; the onClick call in init is that first access,
     * so the button is resolved during construction.
     */
    private val btnCloseOrder: Button by lazy(CloseButtonProvider(this))
    /**
     * Non-null with no initializer, so init must assign it before the RecyclerView setup reads it;
     * only this class can replace it.
     */
    var layoutManager: LinearLayoutManager
        private set
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    init {
        showWaitingTime = SettingManager.getInstance().isDisplayPickByCustomerOnOrder
        // Each click target gets its own handler object that receives this card, wrapped by
        // onClickDisable1s.
        containerView!!.findViewById<AppCompatButton>(R.id.tvReturnByKitchen).onClickDisable1s(onClick = ServeOrderClick(this))
        //Serve button
        containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).onClickDisable1s(onClick = ReturnOrServeClick(this))
        containerView!!.findViewById<AppCompatButton>(R.id.tvPickByCustomer).onClickDisable1s(onClick = ReturnOrderClick(this))
        containerView!!.findViewById<LinearLayout>(R.id.lnRootView).onClickDisable1s(onClick = OpenDetailClick(this))
        layoutManager = LinearLayoutManager(containerView!!.context, LinearLayoutManager.VERTICAL, false)
        containerView!!.findViewById<RecyclerView>(R.id.rvOrderDetail).run {
            // Inside run, an unqualified layoutManager or adapter would name the RecyclerView's
            // own properties, so the this@DeliveryOrderCard qualifier is what hands over the
            // card's layout manager and detail adapter.
            layoutManager = this@DeliveryOrderCard.layoutManager
            itemAnimator = CollapsibleBehavior()
            this.adapter = this@DeliveryOrderCard.itemDetailAdapter
            addItemDecoration(LastItemBottomMarginDecoration())
        }
        btnCloseOrder.onClick(handler = HideItemClick(this))

        globalLayoutListener = OrderItemLayoutListener(this)

    }

    override fun getItemView(): ViewGroup {
        return containerView!!.findViewById<FrameLayout>(R.id.frmRootView)
    }

    companion object {
        fun create(parent: ViewGroup,
                   adapter: OnlyAdapter?,
                   waitingTimeHandler: Handler,
                   cardWidth: Double,
                   collapsible: Boolean,
                   expandable: Boolean,
                   showWaitingNumber: Boolean): DeliveryOrderCard {
            // attachToRoot is false, so the view is not added to parent here, and its layout
            // params are replaced just below.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_order_card_delivery_expand, parent, false)
            val layoutContainer = view.findViewById<View>(R.id.lnRootView) as LinearLayout
            // Width is fixed to cardWidth truncated, e.g. 312.8 becomes 312 px, while height wraps
            // the content.
            view.layoutParams = FrameLayout.LayoutParams(cardWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = parent.resources.getDimensionPixelSize(R.dimen.margin_half_normal)
            view.setPadding(padding, padding, padding, padding)
            if (collapsible) {
                // Resource 0 removes the root layout's background for collapsible cards.
                layoutContainer.backgroundResource = 0
            }
            return DeliveryOrderCard(adapter, view, waitingTimeHandler, cardWidth, collapsible, expandable, showWaitingNumber)
        }
    }

    override fun isExpandable(): Boolean {
        return expandable
    }

    override fun refresh() {
        try {
            // A new main-looper Handler is created on each call. Only failures while posting are
            // caught here; the task itself runs later on the main thread, outside this try.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post(OrderWaitingTimerTask2(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }

    }

    fun hideDetails() {
        // Only the detail icon and the flag change; the detail list itself is left as it is.
        val ivViewDetail = containerView!!.findViewById<AppCompatImageView>(R.id.ivViewDetail)
        ivViewDetail.setGone()
        detailsVisible = false
    }

    fun showDetails() {
        val ivViewDetail = containerView!!.findViewById<AppCompatImageView>(R.id.ivViewDetail)
        ivViewDetail.setVisible()
        detailsVisible = true
    }

    override fun release() {
        super.release()
    }

    fun updateServeButton(item: OrderItem) {

        // INVISIBLE keeps the button's space for cancelled orders, so the row layout does not
        // shift.
        if (item.orderStatus ==  OrderStatus.CANCELED.status) {
            containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).setInvisible()
        } else {
            containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).setVisible()
        }
    }

    /**
     * Null or non-OrderItem data is ignored, leaving the previous content on the card.
     */
    override fun bindItem(data: Any?) {
        data?.let {
            if (it is OrderItem) {
                // Reset before binding so a card bound again does not keep the previous order's
                // detail state.
                detailsVisible = false
                if (collapsible) hideDetails()
                this.bindOrder(it)

                if (isOrderCancelled(it)) {
                    containerView!!.findViewById<View>(R.id.viewCancelled).setVisible()
                } else {
                    containerView!!.findViewById<View>(R.id.viewCancelled).setGone()
                }
            }
        }
    }

    /**
     * Passing bindDetails as false refreshes only the header views and leaves the detail adapter
     * untouched.
     */
    fun bindOrder(item: OrderItem, bindDetails: Boolean = true) {

        val orderTypeLabel = App.appContext.getString(R.string.order_list_label_delivery)

        /**--------------------------------------- Master Order Header Info ----------------------------------- */
        containerView!!.findViewById<TextView>(R.id.tvOrderTypeTitle).text = orderTypeLabel
        val txtActionButton = containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll)

        // CLOSE and RETURN_ORDER get their own labels; any other value falls to the repay-all
        // label.
        txtActionButton.text = when (item.eMasterActionType) {
            ServeCommand.CLOSE -> App.appContext.resources.getString(R.string.close_button_title)
            ServeCommand.RETURN_ORDER -> App.appContext.resources.getString(R.string.return_order_label_customer_picked)
            else -> App.appContext.resources.getString(R.string.order_list_button_repay_all)
        }
        // Orange only for RETURN_ORDER; CLOSE and every other type use cyan.
        if (item.eMasterActionType == ServeCommand.RETURN_ORDER) {
            containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).backgroundResource = R.drawable.selector_button_gradient_orange
        } else {
            containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).backgroundResource = R.drawable.selector_button_gradient_cyan
        }

        val waitTimeSpanString = getWaitNumberSpannable(item)

        // Both flags must be true. For example, showWaitingNumber true with the setting off takes
        // the else branch, with the number in tvWaitNumber. In this branch tvServeAll is gone, so
        // the label set above is not shown.
        if (showWaitingNumber && showWaitingTime) {
            containerView!!.findViewById<LinearLayout>(R.id.lnHorizontalButton).setVisible()
            containerView!!.findViewById<AppCompatButton>(R.id.tvServeAll).setGone()
            containerView!!.findViewById<TextView>(R.id.tvWaitNumber).setGone()

            // A null spannable hides the target view rather than leaving stale text.
            if (waitTimeSpanString != null) {
                containerView!!.findViewById<TextView>(R.id.tvHorizontalWaitNumber).apply {
                    this.text = waitTimeSpanString
                    setVisible()
                }
            } else containerView!!.findViewById<TextView>(R.id.tvHorizontalWaitNumber).setGone()
        } else {
            containerView!!.findViewById<LinearLayout>(R.id.lnHorizontalButton).setGone()

            // Only in this branch does the serve button's visibility depend on the cancel status.
            updateServeButton(item)

            containerView!!.findViewById<TextView>(R.id.tvHorizontalWaitNumber).setGone()

            if (waitTimeSpanString != null) {
                containerView!!.findViewById<TextView>(R.id.tvWaitNumber).apply {
                    this.text = waitTimeSpanString
                    setVisible()
                }
            } else containerView!!.findViewById<TextView>(R.id.tvWaitNumber).setGone()
        }

        // orderNo is reused as a scratch string for each label below; null fields are formatted as
        // empty strings through orEmpty.
        var formatString = App.appContext.getString(R.string.order_list_label_order_any)
        var orderNo = String.format(formatString, item.orderNo.orEmpty())
        containerView!!.findViewById<TextView>(R.id.tvOrderNo).apply {
            val spannableString = SpannableString(orderNo)
            // The bold range ends just past the first colon, so "Order: 12" bolds indices 0 to 6,
            // i.e. "Order:". With no colon, indexOf gives -1 and the end becomes 0.
            spannableString.setBold(0, orderNo.indexOf(":") + 1)
            this.text = spannableString
        }

        formatString = App.appContext.getString(R.string.order_list_label_customer_name_short)
        orderNo = String.format(formatString, item.customerName.orEmpty())
        containerView!!.findViewById<TextView>(R.id.tvCustomer).apply {
            val spannableString = SpannableString(orderNo)
            spannableString.setBold(0, orderNo.indexOf(":") + 1)
            this.text = spannableString
        }

        // formatBookingTime takes seconds first, unlike the destructuring order. Its result is
        // appended after a space to the formatted remainOrderDate.
        val (hours, minutes, seconds) = diffHoursMinutes(item.dateDisplay)
        formatString = App.appContext.getString(R.string.order_list_label_customer_date_delivery)
        orderNo = String.format(formatString, item.remainOrderDate)

        orderNo += " ${formatBookingTime(seconds, hours, minutes)}"

        containerView!!.findViewById<TextView>(R.id.tvTimeDelivery).apply {
            val spannableString = SpannableString(orderNo)
            spannableString.setBold(0, orderNo.indexOf(":") + 1)
            this.text = spannableString
        }


        // The note line appears only for a non-null, non-empty request description.
        if (!item.requestDescription.isNullOrEmpty()) {
            orderNo = String.format(App.appContext.getString(R.string.order_list_label_order_note_send_kitchen_bar),
                    item.requestDescription)
            containerView!!.findViewById<TextView>(R.id.tvNoteKitchenbar).apply {
                val spannableString = SpannableString(orderNo)
                spannableString.setBold(0, orderNo.indexOf(":") + 1)
                this.text = spannableString
                setVisible()
            }
        } else {
            containerView!!.findViewById<TextView>(R.id.tvNoteKitchenbar).setGone()
        }

        if (bindDetails) {
            //bind the order detail to a different adapter
            item.mappingViewItemDetailList?.let {
                itemDetailAdapter.setData(it)
            } ?: itemDetailAdapter.clearItems()

        }
    }
}
