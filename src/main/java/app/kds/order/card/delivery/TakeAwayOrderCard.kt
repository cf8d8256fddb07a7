/*
 * A RecyclerView view holder that draws one take-away order as a fixed-width card, with a nested
 * list of its detail lines and buttons that pass the tagged order to the action handler. The
 * companion create inflates the layout and sizes the root frame to cardWidth before it builds the
 * holder, so init wires the click listeners and the detail list once per holder. bindItem runs on
 * each rebind: it resets detailVisible, fills in the wait number, title, main button label and
 * colour, and the detail lines, then toggles the cancelled overlay. refresh posts a waiting-time
 * task to the main thread.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.onClickDisable1s
import app.format.setGone
import app.format.setVisible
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

class TakeAwayOrderCard(
    var adapter: OnlyAdapter?,
    override val containerView: View?,
    private val waitingTimeHandler: Handler,
    private val cardWidth: Double
) : BaseOrderCardViewHolder<OrderItem>(containerView, waitingTimeHandler), LayoutContainer {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val btnCloseOrder by lazy {
        itemView.findViewById<Button>(Id.btnCloseOrder)
    }
    /**
     * Set by showDetailIcon and hideDetailIcon, and reset to false on every bind.
     */
    private var detailVisible = false
    /**
     * Assigned once in init, so it is always set after construction.
     */
    private lateinit var layoutManager: LinearLayoutManager

    init {
        // The main button uses the order's master action type to pick the command, matching the
        // labels and colours set in bindOrderItem.
        itemView.findViewById<AppCompatButton>(Id.tvServeAll).onClickDisable1s {
            // action khi click
            taggedItem?.let {
                if (it.eMasterActionType == ServeCommand.RETURN_ORDER) {
                    actionHandler?.returnOrder(it)
                } else if (it.eMasterActionType == ServeCommand.CLOSE) {
                    actionHandler?.hideItem(adapterPosition, it)
                } else {
                    // Every type other than RETURN_ORDER and CLOSE serves the order, which matches
                    // the repay-all label.
                    actionHandler?.serveOrder(it)
                }
            }
        }

        itemView.findViewById<LinearLayout>(Id.lnRootView).onClickDisable1s {
            // action khi click
            taggedItem?.let {
                // Both checks return false in this class, so the dialog opens on any tap while an
                // item is tagged.
                if (!isAnimating() && !isExpandable()) {
                    actionHandler?.openDetailOrderDialog(it)
                }
            }
        }

        // detail list
        layoutManager = LinearLayoutManager(containerView!!.context, LinearLayoutManager.VERTICAL, false)
        itemView.findViewById<RecyclerView>(Id.rvOrderDetail).also {
            it.layoutManager = layoutManager
            // Replaces the default item animator for changes to the detail lines.
            it.itemAnimator = CollapsibleBehavior()
            // itemDetailAdapter belongs to the base class and is filled in bindOrderItem.
            it.adapter = itemDetailAdapter
            it.addItemDecoration(DetailListBottomSpacing())
        }
        itemView.findViewById<AppCompatImageView>(Id.ivViewDetail).onClick {
            openDetailSafe(this, it, this@TakeAwayOrderCard)
        }

        // Hides the order at its current adapter position, behind the same checks as the card tap.
        btnCloseOrder.onClick {
            taggedItem?.let {
                if (!isAnimating() && !isExpandable()) {
                    actionHandler.hideItem(adapterPosition, it)
                }
            }
        }

        layoutListener = RecyclerLayoutListener(this)
    }

    override fun getItemView(): ViewGroup {
        return itemView.findViewById(Id.frmRootView)
    }

    override fun refresh() {
        try {
            // Posts through a new main-looper Handler, so the timer task runs on the UI thread
            // whichever thread calls refresh; any exception is logged, not thrown.
            Handler(Looper.getMainLooper()).post(OrderWaitingTimerTask(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun getLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    fun hideDetailIcon() {
        itemView.findViewById<AppCompatImageView>(Id.ivViewDetail).setGone()
        detailVisible = false
    }

    fun showDetailIcon() {
        itemView.findViewById<AppCompatImageView>(Id.ivViewDetail).setVisible()
        detailVisible = true
    }

    override fun release() {
        super.release()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            adapter: OnlyAdapter?,
            waitingTimeHandler: Handler,
            cardWidth: Double
        ): TakeAwayOrderCard {
            // attachToRoot is false because the RecyclerView attaches the holder view itself.
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_order_card_take_away_collapse,
                parent,
                false
            )
            with(itemView) {
                // The width truncates cardWidth, for example 312.8 becomes 312 px, and the height
                // fills the parent.
                findViewById<FrameLayout>(R.id.frmRootView).layoutParams =
                    FrameLayout.LayoutParams(cardWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return TakeAwayOrderCard(adapter, itemView, waitingTimeHandler, cardWidth)
        }
    }

    override fun bindItem(item: Any?) {
        // Anything that is not an OrderItem, including null, leaves the card unchanged.
        if (item is OrderItem) {
            // Reset here because holders are recycled and would otherwise keep the previous
            // order's flag.
            detailVisible = false
            bindOrderItem(item)
            if (isOrderCancelled(item)) {
                itemView.findViewById<View>(Id.viewCancelled).setVisible()
            } else {
                itemView.findViewById<View>(Id.viewCancelled).setGone()
            }
        }
    }

    fun bindOrderItem(orderItem: OrderItem, bindDetail: Boolean = true) {
        // A null or empty wait number hides the field instead of showing a blank label.
        if (orderItem.waitingNumber.isNullOrEmpty()) {
            itemView.findViewById<TextView>(Id.tvWaitNumber).setGone()
        } else {
            itemView.findViewById<TextView>(Id.tvWaitNumber).setVisible()
            itemView.findViewById<TextView>(Id.tvWaitNumber).text =
                getWaitNumberSpannable(orderItem)
        }

        // order type
        val orderTypeText = App.appContext.getString(R.string.order_list_label_bring_home)
        itemView.findViewById<TextView>(Id.tvOrderTypeTitle).apply {
            text = orderTypeText
        }

        //action servev button
        val btnText =
            if (orderItem.eMasterActionType == ServeCommand.CLOSE) App.appContext
                .getString(R.string.close_button_title) else if (orderItem.eMasterActionType == ServeCommand.RETURN_ORDER) App.appContext
                .getString(R.string.return_order_label_customer_picked) else App.appContext
                .getString(R.string.order_list_button_repay_all)

        itemView.findViewById<AppCompatButton>(Id.tvServeAll).text = btnText

        // Orange marks a pending return; every other state uses cyan.
        if (orderItem.eMasterActionType == ServeCommand.RETURN_ORDER) {
            itemView.findViewById<AppCompatButton>(Id.tvServeAll).backgroundResource =
                R.drawable.selector_button_gradient_orange
        } else {
            itemView.findViewById<AppCompatButton>(Id.tvServeAll).backgroundResource =
                R.drawable.selector_button_gradient_cyan
        }

        // Passing false refreshes only the header fields and keeps the current detail list;
        // bindItem uses the default true.
        if (bindDetail) {
            if (orderItem.mappingViewItemDetailList != null) {
                itemDetailAdapter.setData(orderItem.mappingViewItemDetailList!!)
            } else {
                // A null list clears the adapter so lines from a recycled order do not stay on
                // screen.
                itemDetailAdapter.clearItems()
            }
        }
    }

    override fun isExpandable(): Boolean {
        // This holder never expands, so the expand checks in the click handlers always pass.
        return false
    }

    fun isAnimating(): Boolean {
        return false
    }
}
