/*
 * Renders a collapsed booking order card at a fixed pixel width. Its serve button, root tap and
 * detail icon are wired to actionHandler, and the order's detail rows are listed through
 * itemDetailAdapter. Both bindItem and refresh end in updateItemViews. refresh posts
 * WaitingTimerTaskHolder to the main looper, so the waiting and booking-time texts are redrawn
 * without touching the detail list. OrderDetailLayoutListener2 places the detail icon once, after
 * the first layout, from the free space under the bottom block.
 */
package app.kds.order.card.delivery

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.onClickDisable1s
import app.format.setGone
import app.format.setVisible
import app.format.DateUtilsKt.diffHoursMinutes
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
import app.kitchen.enums.ServeCommand

/**
 * width is the card width in pixels; create applies it to frmRootView and
 * OrderDetailLayoutListener2 uses it to cap the detail icon's bottom margin.
 */
class BookingCollapseHolder(
    val adapter: OnlyAdapter?,
    override val containerView: View?,
    waitingTimeHandler: Handler,
    private val width: Double,
) : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {
    /**
     * Whether the detail icon is visible; showDetailIcon and hideDetailIcon set it, and each bind
     * resets it to false.
     */
    private var detailShown = false
    /**
     * Assigned once in init and installed on rvOrderDetail; it can be read from outside but is
     * only set here.
     */
    lateinit var layoutManager: LinearLayoutManager
        private set
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object Factory {

        /**
         * The view is inflated against parent but not attached. frmRootView's params are replaced
         * with width truncated to int and a full parent height, so a width of 320.7 gives 320 px.
         */
        fun create(
            parent: ViewGroup, adapter: OnlyAdapter?, waitingTimeHandler: Handler, width: Double
        ): BookingCollapseHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_order_card_booking_collapse, parent, false)
            view.findViewById<FrameLayout>(R.id.frmRootView).layoutParams =
                FrameLayout.LayoutParams(width.toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
            return BookingCollapseHolder(adapter, view, waitingTimeHandler, width)
        }

    }

    init {
        // A null containerView throws here, at construction, so all later !! and ?. uses see the
        // same view.
        containerView!!.apply {
            // Dispatch on the master action type: RETURN_ORDER returns the order, CLOSE hides it
            // at the holder's current adapter position, and any other value serves it. With no
            // tagged item the click does nothing.
            findViewById<AppCompatButton>(Id.tvServeAll).onClickDisable1s {
                taggedItem?.let {
                    if (it.eMasterActionType == ServeCommand.RETURN_ORDER) {
                        actionHandler.returnOrder(it)
                    } else if (it.eMasterActionType == ServeCommand.CLOSE) {
                        actionHandler.hideItem(adapterPosition, it)
                    } else {
                        actionHandler.serveOrder(it)
                    }
                }
            }
            findViewById<LinearLayout>(Id.lnRootView).onClickDisable1s {
                // A selectable card ignores taps on its root.
                if (!isSelectable()) {
                    taggedItem?.let {
                        actionHandler.openDetailOrderDialog(it)
                    }
                }
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(Id.rvOrderDetail).apply {
                // Inside apply, the bare name would mean the RecyclerView's own property, so the
                // holder's field has to be qualified.
                layoutManager = this@BookingCollapseHolder.layoutManager
                itemAnimator = CollapsibleBehavior()
                // This is RecyclerView.adapter receiving itemDetailAdapter, not the holder's
                // constructor adapter.
                adapter = itemDetailAdapter
                addItemDecoration(BottomMarginDecoration())
            }

            findViewById<AppCompatImageView>(Id.ivViewDetail).onClick {
                // Any exception from opening the dialog is logged rather than thrown out of the
                // click coroutine.
                try {
                    taggedItem?.let {
                        actionHandler.openDetailOrderDialog(it)
                    }
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }
            layoutListener = OrderDetailLayoutListener2()
        }
    }

    override fun getItemView(): ViewGroup {
        // Returns the same frame whose width create fixed.
        return containerView!!.findViewById<FrameLayout>(Id.frmRootView)
    }

    override fun refresh() {
        try {
            // A fresh main-looper Handler is used instead of waitingTimeHandler, so the redraw
            // always runs later on the main thread, whatever thread calls refresh.
            Handler(Looper.getMainLooper()).post(WaitingTimerTaskHolder())
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun hideDetailIcon() {
        containerView?.findViewById<AppCompatImageView>(Id.ivViewDetail)?.setGone()
        detailShown = false
    }

    fun showDetailIcon() {
        containerView?.findViewById<AppCompatImageView>(Id.ivViewDetail)?.setVisible()
        detailShown = true
    }

    override fun release() {
        super.release()

    }

    /**
     * Anything that is not an OrderItem, null included, is ignored and leaves the previous content
     * on screen.
     */
    override fun bindItem(viewModel: Any?) {
        if (viewModel is OrderItem) {
            detailShown = false
            updateItemViews(viewModel)
        }
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun isExpandable(): Boolean {
        return false
    }

    internal inner class WaitingTimerTaskHolder : Runnable {
        /**
         * Passes false so a timer tick only refreshes texts and never resets the detail list; it
         * does nothing if no item is tagged.
         */
        override fun run() {
            taggedItem?.let { item ->
                updateItemViews(item, false)
            }
        }
    }

    /**
     * syncItemDetail decides whether the detail rows are reloaded; bindItem uses the default true,
     * and the timer passes false.
     */
    fun updateItemViews(item: OrderItem, syncItemDetail: Boolean = true) {
        // The wait number is shown only when it is neither null nor empty; otherwise the view is
        // removed from layout.
        if (!item.waitingNumber.isNullOrEmpty()) {
            containerView?.findViewById<TextView>(Id.tvWaitNumber)?.setVisible()
            containerView?.findViewById<TextView>(Id.tvWaitNumber)?.text = getWaitNumberSpannable(item)
        } else {
            containerView?.findViewById<TextView>(Id.tvWaitNumber)?.setGone()
        }

        containerView?.findViewById<AppCompatButton>(Id.tvServeAll)?.let {
            // CLOSE gets the close title and RETURN_ORDER, which the click returns, the
            // customer-picked title; it also gets the orange background below.
            it.text =
                if (item.eMasterActionType == ServeCommand.CLOSE) App.appContext
                    .getString(R.string.close_button_title) else if (item.eMasterActionType == ServeCommand.RETURN_ORDER) App.appContext
                    .getString(R.string.return_order_label_customer_picked) else App.appContext
                    .getString(
                        R.string.order_list_button_repay_all
                    )
        }

        // Only RETURN_ORDER gets the orange background; CLOSE and every other type fall back to
        // cyan.
        if (item.eMasterActionType == ServeCommand.RETURN_ORDER) {
            containerView?.findViewById<AppCompatButton>(Id.tvServeAll)
                ?.backgroundResource = R.drawable.selector_button_gradient_orange
        } else {
            containerView?.findViewById<AppCompatButton>(Id.tvServeAll)
                ?.backgroundResource = R.drawable.selector_button_gradient_cyan
        }
        // Gives a Triple of hours, minutes and a sign, which is passed whole to formatBookingTime.
        val bookingDate = diffHoursMinutes(item.fromTime)
        val hours = bookingDate.first
        val minute = bookingDate.second
        val sign = bookingDate.third
        // The final label is the booking text filled with remainOrderDate, a space, then the
        // formatted hour and minute difference.
        val bookingText =
            String.format(
                App.appContext.getString(R.string.order_list_label_customer_date_booking),
                item.remainOrderDate
            )
        containerView?.findViewById<TextView>(Id.tvBookingTime)?.text =
            "${bookingText} ${formatBookingTime(sign, hours, minute)}"

        if (syncItemDetail) {
            // A null list clears the adapter so a reused holder does not keep showing the previous
            // order's rows.
            item.mappingViewItemDetailList?.let { list ->
                itemDetailAdapter.setData(list)
            } ?: itemDetailAdapter.clearItems()
        }
    }

    /**
     * Measures where llBottom ends inside frmRootView and gives ivViewDetail a bottom margin of
     * half the space left below it, capped by the card width.
     */
    inner class OrderDetailLayoutListener2 : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // The listener removes itself first, so the margin is computed only on the first
            // layout pass after it is registered.
            containerView?.findViewById<FrameLayout>(Id.frmRootView)?.let { rootLayout ->
                rootLayout.viewTreeObserver.removeGlobalOnLayoutListener(this)

                val bottomTarget = rootLayout.findViewById<View>(Id.llBottom)
                val bottomAbsolute = bottomTarget?.let { target ->
                    var offset = 0
                    var current: View = target

                    // Adds up each ancestor's top until frmRootView is reached. If a parent is not
                    // a View, the loop stops with a partial sum.
                    while (current !== rootLayout) {
                        offset += current.top
                        if (current.parent is View) {
                            current = current.parent as View
                        } else {
                            break
                        }
                    }
                    // Adding the measured height gives llBottom's bottom edge in root coordinates.
                    // For example, top 40 inside a child at top 100, with height 60, gives 200.
                    offset + target.measuredHeight
                }

                val rootHeight = rootLayout.height
                // Without llBottom, bottomY equals the root height, so the free space and the
                // margin are both 0.
                val bottomY = bottomAbsolute ?: rootHeight
                val freeSpacePx = rootHeight - bottomY

                val iv = rootLayout.findViewById<AppCompatImageView>(Id.ivViewDetail)
                val layoutParams = iv.layoutParams as ViewGroup.MarginLayoutParams
                val maxMarginInPx = width - layoutParams.width

                // With width 300 and an icon 40 px wide, the cap is 260. Free space of 100 gives
                // 50, free space of 400 gives 130, and -20 gives 0.
                val marginTopInPx = when {
                    freeSpacePx >= 0 && freeSpacePx < maxMarginInPx -> ((freeSpacePx / 2).toInt())
                    freeSpacePx < 0 -> 0
                    else -> (maxMarginInPx / 2).toInt()
                }

                layoutParams.bottomMargin = marginTopInPx
                // Setting the params back is what makes the new margin take effect in the next
                // layout.
                iv.layoutParams = layoutParams
            }
        }
    }

}
