/*
 * Shows a single order item as a one-row list in a dialog that is 55% of the screen width.
 * initData builds the adapter and attaches it to the RecyclerView. It then subscribes
 * OrderItemObserver and DismissObserver to the two LiveData values, with the fragment as lifecycle
 * owner. onDestroyView removes those observers and any pending handler work. showItem keeps the
 * last item shown and replaces the list only when a different item arrives; otherwise it redraws
 * the current row.
 */
package app.kds.order.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.kitchen.dispatch.OrderChangeDetector
import app.util.DeviceHelper

import app.format.getWidthScreen
import app.ui.CollapsibleBehavior
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler
import kotlin.math.roundToInt

// The defaults give the no-argument constructor that the framework uses when it re-creates the
// dialog, which then shows no item until it is closed.
class OrderItemDetailDialog(
    val isOrderMode: Boolean = false,
    val refID: String = "",
    val busyLiveData: MutableLiveData<Boolean>? = null,
    val orderItemLiveData: MutableLiveData<OrderItem>? = null
) : BaseDialogFragment() {

    /**
     * ActionHandler để xử lý các sự kiện click vào màn hình chi tiết của Order Item ở Dialog
     */
    lateinit var actionHandler: IItemDetailActionHandler

    companion object {
        fun newInstance(
            isOrderMode: Boolean,
            refID: String,
            busyLiveData: MutableLiveData<Boolean>?,
            orderItemLiveData: MutableLiveData<OrderItem>?
        ): OrderItemDetailDialog {
            return OrderItemDetailDialog(
                isOrderMode = isOrderMode,
                refID = refID,
                busyLiveData = busyLiveData,
                orderItemLiveData = orderItemLiveData
            )
        }
    }

    /**
     * Chiều rộng dialog bằng 55% chiều rộng màn hình
     */
    override fun getDialogWidth(): Int {
        // Throws if the dialog is not attached to an activity; for example, a 1920 px wide screen
        // gives 1920 × 0.55 = 1056 px.
        return (activity!!.getWidthScreen() * 0.55).roundToInt()
    }

    /**
     * Stays null until initData runs, so calls to showItem before that change nothing.
     */
    var adapter: OnlyAdapter? = null
        private set
    private var orderItem: OrderItem? = null
    /**
     * Makes the first showItem call set the list whatever orderItem holds.
     */
    private var firstBind = true

    /**
     * Item check thay đổi
     */
    val itemStore: OrderChangeDetector = OrderChangeDetector()

    /**
     * Bound to the looper of the thread that creates the dialog; its pending callbacks are cleared
     * in onDestroyView.
     */
    val handler: Handler = Handler()

    override fun getLayoutId(): Int = R.layout.dialog_detail_order

    override fun initListeners() {
    }

    /**
     * RecyclerView Order Item
     */
    @SuppressLint("RestrictedApi")
    private fun setupRecyclerView() {
        val layoutManage: LinearLayoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun collectAdjacentPrefetchPositions(dx: Int, dy: Int, state: RecyclerView.State?, registry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?) {
                super.collectAdjacentPrefetchPositions(dx, dy, state, registry)
            }

            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        layoutManage.isItemPrefetchEnabled = true
        requireView().findViewById<RecyclerView>(R.id.rvOrder).apply {
            layoutManager = layoutManage
            itemAnimator = CollapsibleBehavior()
            // The qualified reference is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@OrderItemDetailDialog.adapter
        }
    }

    /**
     * Khởi tạo adapter
     */
    private fun initAdapter() {
        val builder = OnlyAdapter.newBuilder()
        builder.setTypeFactory(OrderItemTypeFactory.INSTANCE)
        builder.setViewHolderFactory(OrderItemViewHolderFactory(this))
        builder.setDiffCallback(OrderItemDiffCallback(this))
        adapter = builder.build()
        // Must follow build so the RecyclerView gets a non-null adapter; requireView throws if the
        // dialog's view does not exist yet.
        setupRecyclerView()
    }

    /**
     * Ham hủy
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null)
            // Removes only observers registered with this fragment as owner, which matches the
            // observe calls in initData.
            orderItemLiveData?.removeObservers(this)
            busyLiveData?.removeObservers(this)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }


    override fun initView(rootView: View) {
        rootView.findViewById<View>(R.id.ccClose).onClick {
            try {
                dismiss()
            } catch (e: Exception) {
                DeviceHelper.logException(e)
            }
        }
    }

    /**
     * Hiển thị item
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showItem(item: OrderItem) {
        if (firstBind) {
            firstBind = false
            orderItem = item
            adapter?.setData(arrayListOf(item))
        } else {
            // Compares with equals; an equal item keeps the current list and only redraws the
            // bound rows.
            if (orderItem != item) {
                orderItem = item
                adapter?.setData(arrayListOf(item))
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        try {
            initAdapter()
            // The owner is the fragment, not its view lifecycle, so these subscriptions last until
            // onDestroyView removes them.
            orderItemLiveData?.observe(this, OrderItemObserver(this))
            busyLiveData?.observe(this, DismissObserver(this))
        } catch (e: Exception) {
            // Setup failures are logged and not rethrown, so the dialog stays open with whatever
            // setup finished before the error.
            DeviceHelper.logException(e)
        }
    }
}
