/*
 * View holder that shows one take-away OrderItem as a card with header text, action buttons, a
 * waiting timer and a nested list of item details. create inflates the layout at a fixed width and
 * builds the holder. The init block wires each tap target to a handler object bound to this card
 * and sets up the detail RecyclerView. bindItem resets the detail state and calls bindOrder, which
 * turns the order's wait time, action type and settings into texts, colors and visibility. refresh
 * posts a timer task to the main thread.
 */
package app.kds.order.card.delivery

import android.graphics.PorterDuff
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DeviceHelper

import app.format.DateUtilsKt.minutesSince
import app.format.setBold
import app.format.setGone
import app.format.setInvisible
import app.format.setVisible
import app.format.onClickDisable1s
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.ServeCommand
import app.kds.setting.SettingManager
import app.ui.CollapsibleBehavior
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_item_order_card_take_away_expand.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class TakeAwayOrderCard2(var adapter: OnlyAdapter?,
                         override val containerView: View?,
                         waitingTimeHandler: Handler,
                         private val width: Double,
                         val hideDetailByDefault: Boolean,
                         private val closeable: Boolean,
                         private val showHorizontalButtons: Boolean) :
        BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {
    /**
     * Tracks whether ivViewDetail is shown. It is reset on every bind and set by hideDetailView
     * and showDetailView.
     */
    private var detailVisible = false

    /**
     * Built lazily by CloseButtonProvider4 on first access, which happens in init when its click
     * handler is attached.
     */
    val btnCloseOrder: Button by lazy(CloseButtonProvider4(this))

    /**
     * Read once when the holder is built, so a later change to this setting only affects cards
     * created after the change.
     */
    private val waitingEnabled = SettingManager.getInstance().isDisplayPickByCustomerOnOrder
    lateinit var layoutManager: LinearLayoutManager
        private set
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    init {
        tvReturnByKitchen.onClickDisable1s(onClick = ServeOrderHandler(this))
        tvServeAll.onClickDisable1s(onClick = ReturnOrServeHandler(this))
        tvPickByCustomer.onClickDisable1s(onClick = ReturnOrderHandler(this))
        lnRootView.onClickDisable1s(onClick = OpenDetailUnlessCancelledHandler(this))

        // containerView must be non-null here or this throws. create always passes the freshly
        // inflated view.
        layoutManager = LinearLayoutManager(containerView!!.context, RecyclerView.VERTICAL, false)
        rvOrderDetail.layoutManager = layoutManager
        rvOrderDetail.itemAnimator = CollapsibleBehavior()
        // The detail list uses the base class's itemDetailAdapter, which bindOrder fills.
        rvOrderDetail.adapter = itemDetailAdapter
        rvOrderDetail.addItemDecoration(LastItemOffsetDecoration())


        // Unlike the tap targets above, the close button uses the coroutine onClick, so
        // HideItemAction2 runs as a suspend handler.
        btnCloseOrder.onClick(handler = HideItemAction2(this))
        // Built in init so that it is always set before any later read of the lateinit field.
        layoutListener = ExpandLayoutListener(this)
    }

    /**
     * The base class receives frmRootView as this card's item view.
     */
    override fun getItemView(): ViewGroup {
        return frmRootView
    }

    override fun refresh() {
        try {
            // Posting through a main-looper Handler runs ExpandWaitTimerTask on the UI thread even
            // when refresh is called from elsewhere. Only failures while posting are caught here,
            // not failures inside the task.
            Handler(Looper.getMainLooper()).post(ExpandWaitTimerTask(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * A card can only expand when it was created as closeable.
     */
    override fun isExpandable(): Boolean {
        return closeable
    }

    fun hideDetailView() {
        ivViewDetail.setGone()
        detailVisible = false
    }

    fun showDetailView() {
        ivViewDetail.setVisible()
        detailVisible = true
    }

    override fun release() {
        super.release()
    }

    /**
     * A cancelled order makes the serve button invisible rather than gone, so the space it takes
     * in the layout is kept.
     */
    fun updateCancelState(orderItem: OrderItem) {
        if (orderItem.orderStatus == OrderStatus.CANCELED.status) {//Đơn bị hủy
            tvServeAll.setInvisible()
        } else {
            tvServeAll.setVisible()
        }

    }

    override fun bindItem(data: Any?) {
        // Null or non-OrderItem data is ignored, so the holder keeps whatever it showed before.
        if (data != null && data is OrderItem) {
            // Reset on each bind because recycled holders keep state from the previous order.
            detailVisible = false
            if (hideDetailByDefault) {
                hideDetailView()
            }
            bindOrder(data)
            if (isOrderCancelled(data)) { //Đơn bị hủy
                viewCancelled.setVisible()
            } else {
                viewCancelled.setGone()
            }

        }
    }

    /**
     * With scrollDown false, only the header fields are refreshed and the detail list keeps its
     * current rows.
     */
    fun bindOrder(item: OrderItem, scrollDown: Boolean = true) {

        // Get Waiting Minutes
        val waitMinutes = minutesSince(item.latestSendKitchenBarDate)

        // Map coloring
        val orderTitleColor = getOrderTitleColor(waitMinutes)
        // The waiting color is resolved once and reused for both the minutes text and the clock
        // icon.
        val mappedColor = ContextCompat.getColor(App.appContext, orderTitleColor)

        //Kiểu đơn hàng : để cứng
        val orderTypeName = App.appContext.getString(R.string.order_list_label_bring_home)
        // The title is the same take-away label for every order, whatever the item holds.
        tvOrderTypeTitle.text = orderTypeName

        //Thao tác trên đơn hàng
        val buttonTitle: String?
        when (item.eMasterActionType) {
            // CLOSE and RETURN_ORDER each get their own title. Any other action type, including
            // null, falls through to the repay-all title.
            ServeCommand.CLOSE -> {
                buttonTitle = App.appContext.getResources().getString(R.string.close_button_title)
            }
            ServeCommand.RETURN_ORDER -> {
                buttonTitle = App.appContext.getResources().getString(R.string.return_order_label_customer_picked)
            }
            else -> {
                buttonTitle = App.appContext.getResources().getString(R.string.order_list_button_repay_all)
            }
        }
        tvServeAll.text = buttonTitle
        val tvReturOrServe = tvServeAll
        // Only RETURN_ORDER gets the orange background; CLOSE and every other type stay cyan.
        if (item.eMasterActionType == ServeCommand.RETURN_ORDER) {
            tvReturOrServe.setBackgroundResource(R.drawable.selector_button_gradient_orange)
        } else {
            tvReturOrServe.setBackgroundResource(R.drawable.selector_button_gradient_cyan)
        }
        // Số chờ
        val itemWaitingNumber = getWaitNumberSpannable(item)
        // Hiển thị số chờ và các nút ngang theo thiết lập
        if (showHorizontalButtons && waitingEnabled) {
            lnHorizontalButton.setVisible()
            // In horizontal mode tvServeAll is hidden whatever the cancel state, which is why
            // updateCancelState is only called in the other branch.
            tvServeAll.setGone()
            tvWaitNumber.setGone()
            // A null waiting number hides its slot, so no empty label is shown.
            if (itemWaitingNumber != null) {
                tvHorizontalWaitNumber.text = itemWaitingNumber
                tvHorizontalWaitNumber.setVisible()
            } else {
                tvHorizontalWaitNumber.setGone()
            }
        } else {
            lnHorizontalButton.setGone()
            //Phục vụ tất cả
            updateCancelState(orderItem = item)
            tvHorizontalWaitNumber.setGone()
            if (itemWaitingNumber != null) {
                tvWaitNumber.text = itemWaitingNumber
                tvWaitNumber.setVisible()
            } else {
                tvWaitNumber.setGone()
            }
        }

        if (isFastFoodOrBar()) {
            lnServeNameAndTime.setGone()
        } else {
            lnServeNameAndTime.setVisible()
        }
        ////Mã đơn hàng
        val orderNo = App.appContext.getString(R.string.order_list_label_order_any).format(item.orderNo.orEmpty())
        // Bolds the text from the start up to and including the first colon. For "Order: 12",
        // indexOf gives 5, so characters 0 to 6 ("Order:") become bold. Without a colon, the end
        // is 0.
        tvOrderNo.text = SpannableString(orderNo).apply { setBold(0, orderNo.indexOf(":") + 1) }

        ///Tên nhân viên
        val employeeName = App.appContext.getString(R.string.order_list_label_employee_name).format(item.employeeName.orEmpty())
        tvCustomeServe.text = SpannableString(employeeName).apply { setBold(0, employeeName.indexOf(":") + 1) }
        ////Số phút đợi
        tvWaitingTime.text = String.format("%s'", waitMinutes)
        tvWaitingTime.setTextColor(mappedColor)
        // SRC_IN tints the icon's opaque pixels with the waiting color.
        ivWaitingTime.setColorFilter(mappedColor, PorterDuff.Mode.SRC_IN)
        ////Ghi chú đơn hàng
        if (!item.requestDescription.isNullOrEmpty()) {
            var noteWaiter = App.appContext.getString(R.string.order_list_label_order_note_send_kitchen_bar)
            noteWaiter = noteWaiter.format(item.requestDescription)
            tvNoteKitchenbar.text = SpannableString(noteWaiter).apply { setBold(0, noteWaiter.indexOf(":") + 1) }
            tvNoteKitchenbar.setVisible()
        } else {
            tvNoteKitchenbar.setGone()
        }
        ////Danh sách món ăn
        if (scrollDown) {
            // A null detail list clears the adapter, so rows from a recycled order don't remain.
            item.mappingViewItemDetailList?.let { itemDetailAdapter.setData(it) }
                    ?: itemDetailAdapter.clearItems()
        }

    }

    companion object {
        /**
         * Builds the card at the given width; the holder keeps the flags that steer binding.
         */
        fun create(parent: ViewGroup, adapter: OnlyAdapter?,
                   waitingTimeHandler: android.os.Handler, width: Double,
                   hideDetailByDefault: Boolean, closeable: Boolean, showHorizontalButtons: Boolean): TakeAwayOrderCard2 {

            // attachToRoot false keeps the view detached from parent; parent is only used for
            // inflation context and layout params.
            val itemViewLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_order_card_take_away_expand, parent, false)
            val layout = itemViewLayout.findViewById<View>(R.id.lnRootView) as LinearLayout
            // The width is truncated to whole pixels, so 320.7 becomes 320, and the height wraps
            // the content.
            val layoutParams = FrameLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = parent.resources.getDimensionPixelSize(R.dimen.margin_half_normal)
            itemViewLayout.setPadding(padding, padding, padding, padding)
            itemViewLayout.layoutParams = layoutParams
            if(hideDetailByDefault){
                // Removes lnRootView's background for cards that hide their detail by default.
                layout.setBackgroundResource(0)
            }
            return TakeAwayOrderCard2(adapter, itemViewLayout, waitingTimeHandler,
                    width, hideDetailByDefault, closeable, showHorizontalButtons)
        }
    }

}
