/*
 * Holds and binds one delivery order card in a RecyclerView. The Factory inflates the collapsed
 * delivery layout, sets the root frame to the requested card width and builds the holder. The init
 * block then wires the card's click targets and sets up a nested vertical list of order lines.
 * Each bind resets the detail flag and fills the wait number, title, serve button and delivery
 * time from the OrderItem. It also pushes the item's detail rows into itemDetailAdapter and shows
 * or hides the cancelled overlay. Every view lookup goes through findView, which caches results by
 * id.
 */
package app.kds.order.card.delivery

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.DateUtilsKt.diffHoursMinutes
import app.format.onClickDisable1s
import app.format.setGone
import app.format.setInvisible
import app.format.setVisible
import app.kitchen.enums.OrderStatus
import app.kitchen.enums.ServeCommand
import app.res.ids.Id
import app.ui.CollapsibleBehavior
import app.util.DeviceHelper
import kotlinx.android.extensions.LayoutContainer
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class DeliveryOrderCard2(
    var adapter: OnlyAdapter?,
    override val containerView: View?,
    waitingTimeHandler: Handler,
    private val cardWidth: Double
) :
    BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {
    /**
     * Created on the first findView call; maps view ids to the views found under containerView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set by showDetail and cleared by hideDetail and by every bindItem, so a recycled card starts
     * with the flag off.
     */
    private var detailVisible = false

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    /**
     * Created on first access, which happens in init when its click listener is attached.
     */
    val btnCloseOrder: Button by lazy { CloseButtonProvider3(this).invoke() }


    init {
        findView(Id.tvServeAll)?.onClickDisable1s(onClick = ServeOrHideAction(this)::invoke)
        findView(Id.lnRootView)
            ?.onClickDisable1s(onClick = OpenDetailCoroutine3(this))
        // containerView must be non-null here; a null view throws at this dereference before any
        // list setup.
        layoutManager = LinearLayoutManager(containerView!!.context, RecyclerView.VERTICAL, false)
        (findView(Id.rvOrderDetail) as RecyclerView).apply {
            // The qualified name is needed because inside apply a plain layoutManager would mean
            // the RecyclerView's own property.
            layoutManager = this@DeliveryOrderCard2.layoutManager
            itemAnimator = CollapsibleBehavior()
            adapter = itemDetailAdapter
        }.addItemDecoration(ItemOffsetDecoration())
        (findView(Id.ivViewDetail) as AppCompatImageView).onClick {
            try {
                // Does nothing when no item is tagged on the card yet; any exception from the
                // dialog call is logged instead of escaping the click.
                taggedItem?.run {
                    actionHandler.openDetailOrderDialog(this)
                }
            } catch (e: Exception) {
                DeviceHelper.logException(e)
            }
        }

        btnCloseOrder.onClick {
            // Only an OrderItem tag is passed on, together with the holder's current adapter
            // position.
            try {
                (taggedItem as? OrderItem)?.run {
                    actionHandler.hideItem(adapterPosition, this)
                }
            } catch (e: Exception) {
                DeviceHelper.logException(e)
            }
        }


        layoutListener = OrderItemLayoutListener3(this@DeliveryOrderCard2)
    }

    override fun getItemView(): ViewGroup {
        return findView(Id.frmRootView) as FrameLayout
    }

    override fun refresh() {
        try {
            // Posting through a Handler on the main looper runs the timer task on the UI thread,
            // whichever thread calls refresh.
            Handler(Looper.getMainLooper()).post(OrderWaitingTimerTask3(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun release() {
        super.release()
    }


    override fun bindItem(item: Any?) {
        // Items of any other type are ignored, so the card keeps whatever it showed before.
        if (item is OrderItem) {
            detailVisible = false
            bindOrderItem(item)
            if (isOrderCancelled(item)) {
                findView(Id.viewCancelled)?.setVisible()
            } else {
                findView(Id.viewCancelled)?.setGone()
            }
        }
    }

    fun showDetail() {
        findView(Id.ivViewDetail)?.setVisible()
        detailVisible = true
    }

    fun hideDetail() {
        findView(Id.ivViewDetail)?.setGone()
        detailVisible = false
    }

    /**
     * A hit returns the cached view. A miss calls findViewById and stores the result, but an id
     * with no matching view is stored as null and so is searched again on every call.
     */
    fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]

        if (view == null) {
            view = containerView?.findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    /**
     * With withMapping false only the header texts and serve button change; the detail rows in
     * itemDetailAdapter stay as they were.
     */
    fun bindOrderItem(orderItem: OrderItem, withMapping: Boolean = true) {
        orderItem.run {
            if (waitingNumber.isNullOrEmpty()) {
                findView(Id.tvWaitNumber)?.setGone()
            } else {
                findView(Id.tvWaitNumber)?.run {
                    setVisible()
                    (this as TextView).text =
                        getWaitNumberSpannable(orderItem)
                }
            }
            findView(Id.tvOrderTypeTitle)?.run {
                var orderTypeText = App.appContext.getString(R.string.order_list_label_delivery)
                (this as TextView).text = orderTypeText
            }
            findView(Id.tvServeAll)?.run {
                // CLOSE selects the close title; every other command, including RETURN_ORDER, uses
                // the repay-all title.
                val btnTitle = if (eMasterActionType == ServeCommand.CLOSE) {
                    App.appContext.getString(R.string.close_button_title)
                } else App.appContext.getString(R.string.order_list_button_repay_all)
                (this as Button).text = btnTitle
                // The background is chosen separately from the title: only RETURN_ORDER gets
                // orange, so a CLOSE button is cyan.
                if (eMasterActionType == ServeCommand.RETURN_ORDER) {
                    backgroundResource = R.drawable.selector_button_gradient_orange
                } else {
                    backgroundResource = R.drawable.selector_button_gradient_cyan
                }
            }
            findView(Id.tvTimeDelivery)?.run {
                // The destructured result is read as hour, minute, day and passed on to
                // formatBookingTime in the order day, hour, minute.
                val (hour, minute, day) = diffHoursMinutes(dateDisplay)
                (this as TextView).text = String.format(
                    App.appContext.getString(R.string.order_list_label_customer_date_delivery),
                    remainOrderDate
                ) + " " +
                        formatBookingTime(day, hour, minute)
            }

            updateServeButton(orderItem)

            if (withMapping) {
                // A null detail list clears the adapter, so a recycled card never shows lines from
                // the previous order.
                mappingViewItemDetailList?.let {
                    itemDetailAdapter.setData(it)
                } ?: kotlin.run {
                    itemDetailAdapter.clearItems()
                }
            }
        }
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun isExpandable(): Boolean {
        return false
    }

    fun getLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    fun updateServeButton(orderItem: OrderItem) {

        // Invisible rather than gone keeps the button's space in the layout for cancelled orders.
        if (orderItem.orderStatus == OrderStatus.CANCELED.status) {
            findView(Id.tvServeAll)?.setInvisible()
        } else {
            findView(Id.tvServeAll)?.setVisible()

        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            adapter: OnlyAdapter?,
            waitingTimeHandler: Handler,
            cardWidth: Double
        ): DeliveryOrderCard2 {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val viewItem: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_order_card_delivery_collapse, parent, false)
            val root = viewItem.findViewById<View>(R.id.frmRootView) as FrameLayout
            // The width is truncated to whole pixels, for example 312.8 becomes 312, and the
            // height fills the parent.
            root.layoutParams = FrameLayout.LayoutParams(cardWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            return DeliveryOrderCard2(adapter, viewItem, waitingTimeHandler, cardWidth)
        }
    }
}
