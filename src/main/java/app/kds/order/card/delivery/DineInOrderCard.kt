/*
 * Shows one dine-in kitchen order as a fixed-width card in a RecyclerView. create inflates the
 * layout and sizes the root frame, and the constructor wires the click handlers and the nested
 * list of order lines. bindItem(Any?) resets the detail flag, then fills the header, waiting time,
 * serve button and lines from an OrderItem. The detail icon click, the scroll listener and the
 * layout listener share the detailsVisible flag and this holder's position entry in
 * CollapsibleBehavior.dataCache. The icon click writes that entry, and the two listeners remove
 * it. Every view lookup goes through findCachedView, so a view that was found is reused instead of
 * searched again.
 */
package app.kds.order.card.delivery

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.format.DateUtilsKt.minutesSince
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
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 * Holds one card view. width is the card width in pixels that create applies, and
 * waitingTimeHandler is passed on to the base holder.
 */
class DineInOrderCard(
    val adapter: OnlyAdapter?,
    override val containerView: View?,
    waitingTimeHandler: Handler,
    private val width: Double
) : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {

    /**
     * Created on the first findCachedView call, it maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun isExpandable() = false

    /**
     * Looked up on first access, separately from viewCache.
     */
    val btnCloseOrder: Button by lazy { itemView!!.findViewById<Button>(R.id.btnCloseOrder) }
    /**
     * Assigned once in init and read by CollapseLayoutListener to count the detail rows.
     */
    val layoutManager: LinearLayoutManager
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * bindItem(Any?) resets this to false for each bound order; after that, only collapseDetail
     * and expandDetail change it.
     */
    private var detailsVisible = false

    init {
        (findCachedView(Id.tvServeAll) as AppCompatButton).onClickDisable1s(onClick = ServeOrHideItemAction(this))
        (findCachedView(Id.lnRootView) as LinearLayout).onClickDisable1s(onClick = OpenOrderDetailAction(this))
        val context = itemView!!.context
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (findCachedView(Id.rvOrderDetail) as RecyclerView).layoutManager = layoutManager
        (findCachedView(Id.rvOrderDetail) as RecyclerView).itemAnimator = CollapsibleBehavior()
        (findCachedView(Id.rvOrderDetail) as RecyclerView).adapter = itemDetailAdapter
        (findCachedView(Id.rvOrderDetail) as RecyclerView).addItemDecoration(BottomOffsetDecoration())
        (findCachedView(Id.rvOrderDetail) as RecyclerView).addOnScrollListener(ViewDetailScrollListener())
        (findCachedView(Id.ivViewDetail) as AppCompatImageView).onClick {
            // The flag flips on each click, and the new value is stored under the current adapter
            // position before refresh posts the update to the main thread.
            if (detailsVisible) {
                collapseDetail()
            } else {
                expandDetail()
            }
            CollapsibleBehavior.dataCache[this@DineInOrderCard.adapterPosition] = detailsVisible
            refresh()
        }
        btnCloseOrder.onClick(handler = HideItemAction3(this))
        layoutListener = CollapseLayoutListener()
    }

    /**
     * Returns the root frame that create sized, not the inflated outer view.
     */
    override fun getItemView(): ViewGroup {
        return findCachedView(Id.frmRootView) as FrameLayout
    }

    override fun refresh() {
        try {
            // Posting to the main looper runs the rebind on the UI thread as a later message,
            // whatever thread calls refresh(). A failure is logged, not thrown.
            Handler(Looper.getMainLooper()).post(CollapseWaitTimerTask(this))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Only the icon's visibility and the flag change here. Saving the row state or redrawing is
     * left to callers, as the icon click does.
     */
    fun collapseDetail() {
        (findCachedView(Id.ivViewDetail) as AppCompatImageView).setGone()
        detailsVisible = false
    }

    fun expandDetail() {
        (findCachedView(Id.ivViewDetail) as AppCompatImageView).setVisible()
        detailsVisible = true
    }

    fun isDetailVisible() = detailsVisible
    override fun release() {
        super.release()
    }

    fun bindItem(item: OrderItem, refreshAdapter : Boolean = true) {
        if (!item.waitingNumber.isNullOrEmpty()) {
            (findCachedView(Id.tvWaitNumber) as AppCompatTextView).setVisible()
            (findCachedView(Id.tvWaitNumber) as AppCompatTextView).text = getWaitNumberSpannable(item)
        } else
            (findCachedView(Id.tvWaitNumber) as AppCompatTextView).setGone()

        // The color depends on the waiting minutes and is applied to the waiting-time text, which
        // reads like 7' for seven minutes. Through SRC_IN it is also applied as a solid tint on
        // the clock icon.
        val titleColor = ContextCompat.getColor(
                App.appContext, getOrderTitleColor(item.waittingMinutes)
        )
        (findCachedView(Id.tvServeAll) as AppCompatButton).text =
            if ((item.eMasterActionType == ServeCommand.CLOSE))
                App.appContext.getString(R.string.close_button_title)
            else App.appContext.getString(R.string.order_list_button_repay_all)
        // Only RETURN_ORDER gets the orange background; every other command, CLOSE included, gets
        // cyan.
        if (item.eMasterActionType == ServeCommand.RETURN_ORDER)
            (findCachedView(Id.tvServeAll) as AppCompatButton).setBackgroundResource(R.drawable.selector_button_gradient_orange)
        else
            (findCachedView(Id.tvServeAll) as AppCompatButton).setBackgroundResource(R.drawable.selector_button_gradient_cyan)
        var header = ""
        // With a table name, the header is the formatted table label followed by the order number
        // in brackets, e.g. order 12 ends with " (12)". Without a table name, the header is just
        // the order number.
        if (!item.tableName.isNullOrEmpty()) {
            header = App.appContext.getString(R.string.order_list_label_table_any)
                .format(item.tableName.orEmpty())
            header += " (${item.orderNo})"
        } else {
            header = "%s".format(item.orderNo)
        }
        (findCachedView(Id.tvTableName) as AppCompatTextView).text = header
        (findCachedView(Id.tvWaitingTime) as AppCompatTextView).text =
            "%s'".format(minutesSince(item.latestSendKitchenBarDate))

        (findCachedView(Id.tvWaitingTime) as AppCompatTextView).setTextColor(titleColor)
        (findCachedView(Id.ivWaitingTime) as AppCompatImageView)
                .setColorFilter(titleColor, PorterDuff.Mode.SRC_IN)

        updateServeButton(item)

        // When refreshAdapter is false the detail list keeps its current rows. A null list empties
        // it rather than keeping the old rows.
        if (refreshAdapter) {
            val list = item.mappingViewItemDetailList

            if (list != null) {
                itemDetailAdapter.setData(list)
            } else {
                itemDetailAdapter.clearItems()
            }
        }
    }

    // Looks up a view under itemView once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        // A stored null counts as a miss, so an id with no view is searched again on every call. A
        // null itemView returns null without caching anything.
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            cachedView = (itemView ?: return null).findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    fun isCollapsible(): Boolean = false

    inner class ViewDetailScrollListener: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) tests for content above, and (1) tests for content below.
            val canScrollUp = recyclerView.canScrollVertically(-1)
            val canScrollDown = recyclerView.canScrollVertically(1)
            var autoCollapse = false
            // autoCollapse is true when the list cannot scroll at all, or when it sits at one end
            // and is not moving further into it, e.g. at the top with dy >= 0. Being in the
            // middle, or pushing into an end already reached, leaves it false.
            if (!canScrollUp && !canScrollDown) {
                autoCollapse = true
            } else if (canScrollUp && canScrollDown) {
                // do nothing
            } else if (!canScrollDown && dy > 0) {
                // do nothing
            } else if (!canScrollUp && dy < 0) {
                // do nothing
            } else {
                autoCollapse = true
            }

            // Acts only while the detail icon shows. It hides the count and the icon and drops
            // this position's entry, but leaves detailsVisible unchanged.
            if (findCachedView(Id.ivViewDetail)?.visibility == View.VISIBLE && autoCollapse) {
                findCachedView(Id.tvListItemsCount)?.setGone()
                findCachedView(Id.ivViewDetail)?.setGone()
                CollapsibleBehavior.dataCache.remove(adapterPosition)

            }
        }
    }

    /**
     * Data that is not an OrderItem is ignored and leaves the card as it was.
     */
    override fun bindItem(data: Any?) {
        if (data is OrderItem) {
            // Reset before binding so a recycled holder does not carry the previous order's detail
            // state. The two-argument bindItem then also reloads the line list.
            detailsVisible = false
            bindItem(data)
            if (isOrderCancelled(data))
                // The !! requires the layout to contain viewCancelled; otherwise binding throws.
                findCachedView(Id.viewCancelled)!!.setVisible()
            else
                findCachedView(Id.viewCancelled)!!.setGone()

        }
    }

    /**
     * An order counts as cancelled when orderStatus equals CANCELED.status. Such orders get an
     * invisible serve button, and all others a visible one.
     */
    fun updateServeButton(item: OrderItem) {
        if (item.orderStatus == OrderStatus.CANCELED.status)
            (findCachedView(Id.tvServeAll) as AppCompatButton).setInvisible()
        else
            (findCachedView(Id.tvServeAll) as AppCompatButton).setVisible()
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the view itself; parent supplies
         * only the layout params.
         */
        fun create(parent: ViewGroup, adapter: OnlyAdapter?, waitingTimeHandler: Handler, width: Double): DineInOrderCard {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.view_item_order_card_dine_in_collapse, parent, false)
            val frmRootView = itemView.findViewById<View>(R.id.frmRootView) as FrameLayout

            // The width is truncated to whole pixels, e.g. 320.7 becomes 320, and the height fills
            // the parent.
            frmRootView.layoutParams = FrameLayout.LayoutParams(
                    width.toInt()
                , FrameLayout.LayoutParams.MATCH_PARENT
            )
            return DineInOrderCard(adapter, itemView, waitingTimeHandler, width)
        }
    }

    inner class CollapseLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A missing view counts as height 0, which keeps shouldCollapseOrderDetail false. It
            // is true only when both heights are positive and the detail list is taller, e.g. 900
            // against 600.
            val lnRootViewHeight = findCachedView(Id.lnRootView)?.height ?: 0
            val rvOrderDetailHeight = findCachedView(Id.rvOrderDetail)?.height ?: 0
            val shouldCollapseOrderDetail  = lnRootViewHeight > 0 && rvOrderDetailHeight > 0 &&
                    rvOrderDetailHeight > lnRootViewHeight
            if (findCachedView(Id.ivViewDetail)?.visibility == View.VISIBLE) {
                (findCachedView(Id.tvListItemsCount) as? TextView)?.text = layoutManager.itemCount.minus(1).toString()
                CollapsibleBehavior.dataCache[this@DineInOrderCard.getAdapterPosition()] = shouldCollapseOrderDetail
                findCachedView(Id.tvListItemsCount)?.visibility = if (shouldCollapseOrderDetail) View.VISIBLE else View.GONE
                findCachedView(Id.ivViewDetail)?.visibility = if (shouldCollapseOrderDetail) View.VISIBLE else View.GONE
                findCachedView(Id.tvListItemsCount)?.setGone()
                findCachedView(Id.ivViewDetail)?.setGone()
                CollapsibleBehavior.dataCache.remove(this@DineInOrderCard.getAdapterPosition())
            }
            // A detail list taller than the card while details are open closes them through
            // collapseDetail.
            if (shouldCollapseOrderDetail && detailsVisible) {
                collapseDetail()
            } else if (shouldCollapseOrderDetail && this@DineInOrderCard.isCollapsible() && !detailsVisible) {
                expandDetail()
            }
        }
    }
}
