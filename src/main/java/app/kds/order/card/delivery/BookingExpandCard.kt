/*
 * Builds and binds a fixed-width order card that shows an order's waiting number, customer,
 * booking time, head count, kitchen note, a serve button and a nested list of order lines. The
 * factory inflates and sizes the view. The constructor then wires the button and card clicks and
 * sets up the nested list. Each generic bind resets the detail flag, collapses the detail icon
 * when the card was built with collapseOnBind, and hands off to the typed bind, which fills the
 * texts and by default replaces the list data. Timer refreshes are posted to the main thread.
 */
package app.kds.order.card.delivery

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kds.order.card.delivery.BaseOrderCardViewHolder
import app.format.DateUtilsKt.diffHoursMinutes
import app.format.setBold
import app.format.setColor
import app.format.setGone
import app.format.setSize
import app.format.setVisible
import app.format.onClickDisable1s
import app.kitchen.enums.ServeCommand
import app.ui.CollapsibleBehavior
import app.util.DeviceHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_item_order_card_booking_expand.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * itemWidth sets the card's pixel width, collapseOnBind makes every bind collapse the detail icon,
 * and canExpand is the value isExpandable reports.
 */
class BookingExpandCard(
    var adapter: OnlyAdapter?,
    override val containerView: View?,
    waitingTimeHandler: Handler,
    private val itemWidth: Double,
    private val collapseOnBind: Boolean,
    private val canExpand: Boolean
) : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {

    companion object {
        fun create(
            parent: ViewGroup,
            lcAdapter: OnlyAdapter?,
            waitingTimeHandler: Handler,
            itemWidth: Double,
            collapseOnBind: Boolean,
            canExpand: Boolean
        ): BookingExpandCard {
            val root =
                LayoutInflater.from(parent.context).inflate(R.layout.view_item_order_card_booking_expand, parent, false)
            val lnRootView = root.findViewById<View>(R.id.lnRootView) as LinearLayout
            // The width is truncated to whole pixels, so 240.9 becomes 240, while the height
            // follows the content.
            root.layoutParams = FrameLayout.LayoutParams(itemWidth.toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
            val padding = parent.resources.getDimensionPixelSize(R.dimen.margin_half_normal)

            root.setPadding(
                padding,
                padding,
                padding,
                padding
            )

            // Cards built with collapseOnBind lose the inner layout's background, since resource
            // id 0 clears it.
            if (collapseOnBind) {
                lnRootView.setBackgroundResource(0)
            }
            return BookingExpandCard(lcAdapter, root, waitingTimeHandler, itemWidth, collapseOnBind, canExpand)
        }
    }

    override fun getItemView(): ViewGroup = frmRootView

    override fun bindItem(item: Any?) {
        if (item is OrderItem) {
            // Resetting the flag first keeps a recycled holder from carrying over the previous
            // order's expanded state.
            detailVisible = false
            if (collapseOnBind) {
                collapseDetail()
            }
            // item is smart-cast to OrderItem here, so this calls the typed overload with expand
            // true rather than recursing.
            bindItem(item)
        }
    }

    var detailVisible: Boolean = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var layoutManager: LinearLayoutManager
        private set

    init {
        tvServeAll.onClickDisable1s(onClick = ServeOrderAction(this))
        lnRootView.onClickDisable1s(onClick = OpenDetailAction(this))
        // containerView is forced non-null here, and create always passes the inflated root.
        layoutManager = LinearLayoutManager(containerView!!.context, RecyclerView.VERTICAL, false)
        rvOrderDetail.run {
            layoutManager = this@BookingExpandCard.layoutManager
            itemAnimator = CollapsibleBehavior()
            adapter = itemDetailAdapter
            addItemDecoration(OrderDetailBottomSpacing())
        }
        layoutListener = OrderDetailLayoutListener(this)
    }

    override fun isExpandable(): Boolean {
        return canExpand
    }

    /**
     * Only the icon and the flag change; the nested list keeps the data it was bound with.
     */
    fun collapseDetail() {
        ivViewDetail.setGone()
        detailVisible = false
    }

    fun expandDetail() {
        ivViewDetail.setVisible()
        detailVisible = true
    }

    fun bindItem(item: OrderItem, expand: Boolean = true) {

        if (!item.waitingNumber.isNullOrEmpty()) {
            tvWaitNumber.setVisible()
            val strIvAdapterPage = App.appContext.getString(R.string.format_wait_no)
            val text = String.format(strIvAdapterPage, item.waitingNumber)
            val spannable = SpannableString(text)
            spannable.setBold(0, text.length)
            // Text after the first colon is coloured and resized, so "No: 12" is styled from 3 to
            // 6; with no colon, indexOf gives -1 and the whole text is styled.
            spannable.setColor(R.color.colorPrimary, text.indexOf(":") + 1, text.length)
            spannable.setSize(2f, text.indexOf(":") + 1, text.length)

            tvWaitNumber.text = spannable
        } else {
            tvWaitNumber.setGone()
        }

        // CLOSE gets the close label and RETURN_ORDER the customer-picked label, as the click
        // returns the order. Every other command shows the repay-all label.
        tvServeAll.text = when (item.eMasterActionType) {
            ServeCommand.CLOSE -> App.appContext.getString(R.string.close_button_title)
            ServeCommand.RETURN_ORDER -> App.appContext.getString(R.string.return_order_label_customer_picked)
            else -> App.appContext.getString(R.string.order_list_button_repay_all)
        }

        // RETURN_ORDER gets an orange button, and every other command gets cyan.
        when (item.eMasterActionType) {
            ServeCommand.RETURN_ORDER -> tvServeAll.setBackgroundResource(R.drawable.selector_button_gradient_orange)
            else -> tvServeAll.setBackgroundResource(R.drawable.selector_button_gradient_cyan)
        }

        if (!item.customerName.isNullOrEmpty()) {
            val strTitle = App.appContext.getString(R.string.order_list_label_customer_name_short)
            val message = String.format(strTitle, item.customerName.orEmpty())
            val spannable = SpannableString(message)
            // Bolds the label up to and including the first colon; with no colon the bold range is
            // empty.
            spannable.setBold(0, message.indexOf(":") + 1)

            tvCustomer.text = spannable
            tvCustomer.setVisible()
        } else {
            tvCustomer.setGone()
        }
        // The Triple's third, first and second parts go to formatBookingTime in that order, and
        // the result is appended after the formatted remaining date.
        val hmm = diffHoursMinutes(item.fromTime)
        val strIvAdapter = App.appContext.getString(R.string.order_list_label_customer_date_booking)
        var message = String.format(strIvAdapter, item.remainOrderDate)

        message += " " +
                formatBookingTime(hmm.third, hmm.first, hmm.second)

        val spannable = SpannableString(message)
        spannable.setBold(0, message.indexOf(":") + 1)
        tvBookingTime.text = spannable

        tvNumberOfPeople.text = item.numberOfPeople.toString()

        if (!item.requestKitchenBar.isNullOrEmpty()) {
            val message = String.format(
                App.appContext.getString(R.string.order_list_label_order_note_send_kitchen_bar),
                item.requestKitchenBar
            )

            val spannable = SpannableString(message)
            spannable.setBold(0, message.indexOf(":") + 1)

            tvNoteKitchenbar.text = spannable
            tvNoteKitchenbar.setVisible()
        } else {
            tvNoteKitchenbar.setGone()
        }
        // When expand is false the nested adapter keeps whatever lines it held before; a null list
        // empties it.
        if (expand) {
            if (item.mappingViewItemDetailList != null) {
                itemDetailAdapter.setData(item.mappingViewItemDetailList!!)
            } else {
                itemDetailAdapter.clearItems()
            }
        }
    }

    override fun refresh() {
        try {
            // The timer task goes through a new main-looper Handler, not the injected
            // waitingTimeHandler, and any exception is logged rather than thrown.
            Handler(Looper.getMainLooper()).post(DetailWaitingTimerTask(this))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun release() {
        super.release()
    }
}
