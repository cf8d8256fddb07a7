/*
 * Shows kitchen orders in a horizontal grid and a horizontal preview strip, both fed from the
 * shared orders list that the presenter fills, and reports the outcome of returning an order with
 * toasts. initData computes the size fields and wires both lists. The first onPresenterLoaded
 * creates the progress dialog, hides content behind the shimmer layout and starts loading.
 * OrderItemsListener then replaces orders and hands copies to both adapters, while
 * removeOrderAndNotifyData deletes one entry and schedules a full reload. The size fields are
 * recomputed when sizes are reapplied and are read by the layout and scroll listeners to place the
 * viewSelected marker.
 */
package app.kds.returnorder.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppController
import app.base.BaseRecyclerFragment
import app.format.getWidthScreen
import app.format.setGone
import app.format.setVisible
import app.kds.returnorder.data.ReturnOrderModel
import app.kds.returnorder.data.ReturnOrderPresenter
import app.kds.setting.SettingManager
import app.kitchen.dispatch.KitchenOrderBuilder
import app.kitchen.dispatch.ServeBusiness
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.enums.ChangeType
import app.kitchen.enums.PortionSize
import app.res.ids.Id
import app.ui.CollapsibleBehavior
import app.ui.progress.LoadingProgressDialog
import app.util.DeviceHelper
import app.util.InfoToast
import com.hwangjr.rxbus.RxBus
import kotlin.math.abs
import ui.orderlist.minorder.touch.TouchHelperCallback
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory
import vn.com.cyretro.qlnh.obnodex.customview.viewholderLayout.CCViewHolderLayout
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract

class ReturnOrderFragment : BaseRecyclerFragment<IReturnOrderContract.IView, IReturnOrderContract.IPresenter>(), IReturnOrderContract.IView {

    private var screenWidth = 0.0
    /**
     * Chooses between compactSpan and wideSpan rows for the grid, and also decides whether the
     * preview strip and the viewSelected marker may be shown.
     */
    var compactLayout = true
    private val compactSpan = 1
    private val wideSpan = 2
    var columnWidth = 0.0
    /**
     * Number of items that fit across the screen, e.g. 1920 / 600 = 3.2. The scroll listener
     * divides by it, so a zero here yields Infinity or NaN offsets rather than an exception.
     */
    internal var visibleItemCount = 0.0
    /**
     * Fractional pixel part of columnWidth, e.g. 274.2857 gives 0.2857. The scroll listener adds
     * it once for each item before the first visible one.
     */
    internal var columnFraction = 0.0
    private var itemWidth = 0.0
    /**
     * Baseline subtracted from selectedTargetX to give the marker's translationX.
     */
    var selectedStartX = 0.0
    var selectedTargetX = 0.0
    lateinit var previewAdapter: OnlyAdapter
    private var snapHelper: ItemTouchHelper? = null
    private lateinit var loadingDialog: LoadingProgressDialog
    /**
     * Backing list for both adapters, which receive copies made with toList. An index here matches
     * the same row in both lists only after each updateData.
     */
    val orders = mutableListOf<OrderItem>()
    /**
     * Last position passed to scrollToOrder, used to choose between jumping and smooth scrolling.
     */
    private var lastPosition = 0
    /**
     * Guards onPresenterLoaded so setup and the first load run once per fragment instance, even if
     * the loader delivers the presenter again.
     */
    private var firstLoad = true
    /**
     * Bound to the looper of the thread that constructs the fragment. It holds the delayed reload
     * posted after a removal and is cleared in onDestroyView.
     */
    val mainHandler = Handler()

    /**
     * Recomputes the size fields first so the listeners read current values, then resizes the
     * marker and rebuilds the grid. Any failure is only logged.
     */
    override fun changeSizeOrderCardAdapter() {
        try {
            recalculateLayoutSizes()
            updateSelectedViewWidth()
            renewOrderCardLayoutManager()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Replaces the grid's layout manager with a horizontal GridLayoutManager of 1 or 2 rows. It
     * then reattaches the adapter so every item is laid out again under the new span count.
     */
    override fun renewOrderCardLayoutManager() {
        requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).layoutManager =
            GridLayoutManager(activity, if (compactLayout) compactSpan else wideSpan, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).adapter = adapter
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
    }

    /**
     * Configures the main grid with no item animations, a layout listener that refreshes
     * visibleItemCount and a scroll listener that moves the marker.
     */
    private fun setupReturnOrderList() {
        val recyclerView = requireView().findViewById<RecyclerView>(Id.rvReturnOrderList)
        recyclerView.itemAnimator = null
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this))
        recyclerView.addOnScrollListener(ReturnOrderScrollListener(this))
        recyclerView.setItemViewCacheSize(15)
        recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclerView.isDrawingCacheEnabled = true
    }

    /**
     * On every global layout, recomputes visibleItemCount from the width of one item in compact
     * mode, or of one column otherwise.
     */
    class ScrollLayoutListener(val fragment: ReturnOrderFragment) : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                fragment.visibleItemCount = fragment.screenWidth / if (fragment.compactLayout) fragment.itemWidth else fragment.columnWidth
            } catch (ex: Exception) {
                DeviceHelper.logException(ex)
            }

        }
    }

    /**
     * Sizes the marker to one item's width and the full parent height (-1 is MATCH_PARENT). The
     * marker's parent must use FrameLayout.LayoutParams, or the cast throws.
     */
    fun updateSelectedViewWidth() {
        val layoutParams = requireView().findViewById<View>(Id.viewSelected).layoutParams as FrameLayout.LayoutParams
        layoutParams.width = calculateItemWidth().toInt()
        layoutParams.height = -1
        requireView().findViewById<View>(Id.viewSelected).layoutParams = layoutParams
    }

    /**
     * Item width is the portion value times the row count times the minimum width dimension. For
     * example, value 2, compact mode (1 row) and 300 px give 600.0, while wide mode with the same
     * values gives 1200.0.
     */
    fun calculateItemWidth(): Double {
        val itemSize = PortionSize.fromValue(SettingManager.getInstance().orderSize).value
        val spanCount = if (compactLayout) compactSpan else wideSpan
        return (itemSize * spanCount * resources.getDimensionPixelSize(R.dimen.item_order_min_width)).toDouble()
    }

    /**
     * Builds a non-cancelable progress dialog. It must exist before the runnables posted by
     * showLoading or dismissLoading run, since they read the lateinit field.
     */
    private fun createLoadingDialog() {
        loadingDialog = LoadingProgressDialog(activity)
        loadingDialog.updateMessage("Đang trả đồ cho khách...")
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Attaches the touch helper and a horizontal LinearLayoutManager to the preview strip.
     * previewAdapter must already be built, which initData ensures by calling buildPreviewAdapter
     * first.
     */
    private fun setupMiniOrderList() {
        val callback = TouchHelperCallback()
        snapHelper = ItemTouchHelper(callback)
        snapHelper?.attachToRecyclerView(requireView().findViewById(Id.rvMiniOrder))
        val recyclerView = requireView().findViewById<RecyclerView>(Id.rvMiniOrder)
        recyclerView.addOnScrollListener(ScrollListener(this))
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = previewAdapter
    }

    /**
     * Derives all size fields from the screen width and the order size setting. For example, 1920
     * px and value 7 give columnWidth 274.2857 and columnFraction 0.2857. An attached activity is
     * required because of the !!.
     */
    private fun recalculateLayoutSizes() {
        screenWidth = activity!!.getWidthScreen().toDouble()
        columnWidth = screenWidth / PortionSize.fromValue(SettingManager.getInstance().orderSize).value
        itemWidth = calculateItemWidth()
        visibleItemCount = screenWidth / itemWidth
        columnFraction = columnWidth - columnWidth.toInt().toDouble()
    }

    private fun buildPreviewAdapter() {
        val builder = OnlyAdapter.Builder()
        builder.setTypeFactory(OrderItemTypeFactory())
        builder.setViewHolderFactory(OrderItemViewHolderFactory(this))
        builder.setItemTouchHelperCallback(ItemTouchCallback(this))
        builder.setItemClickListener(OrderItemClickListener(this))
        builder.setItemLongClickListener(OrderItemLongClickListener())
        builder.setDiffCallback(OrderItemDiffCallback())
        previewAdapter = builder.build()
    }

    /**
     * Before the first load, hides the no-data view, the grid and the preview strip, and puts the
     * shimmer layout in its empty state. updateEmptyViews sets these views again once data or an
     * error arrives.
     */
    private fun hideContentForLoad() {
        try {
            requireView().findViewById<CCViewHolderLayout>(Id.ccShimmerLoading).showEmptyState()
            requireView().findViewById<RelativeLayout>(Id.rlNoData).setGone()
            requireView().findViewById<RecyclerView>(Id.rvReturnOrderList)?.setGone()
            requireView().findViewById<LinearLayout>(Id.lnMiniOrder).setGone()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun createView(): IReturnOrderContract.IView = this

    override fun initView(view: View?) {
    }

    /**
     * Order matters here: sizes first, then previewAdapter, which setupMiniOrderList reads, then
     * the main grid's listeners.
     */
    override fun initData() {
        try {
            recalculateLayoutSizes()
            buildPreviewAdapter()
            setupMiniOrderList()
            setupReturnOrderList()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Only the first delivery creates the dialog, hides content, recomputes sizes, adds another
     * global layout listener to the grid and starts a non-animated load.
     */
    override fun onPresenterLoaded(loader: Loader<IReturnOrderContract.IPresenter>, presenter: IReturnOrderContract.IPresenter?) {
        try {
            if (firstLoad) {
                firstLoad = false
                createLoadingDialog()
                hideContentForLoad()
                recalculateLayoutSizes()
                requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).viewTreeObserver
                    .addOnGlobalLayoutListener(app.kds.returnorder.ui.ScrollLayoutListener(this))
                loadOrderData(false)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Asks the presenter for data, passing the animate flag to the success listener and a separate
     * error callback. With a null presenter nothing is loaded.
     */
    override fun loadOrderData(animate: Boolean) {
        presenter?.loadData(OrderItemsListener(this, animate), app.kds.returnorder.ui.ShowErrorAction(this))
    }

    /**
     * With items, shows the grid, and shows the preview strip only in compact mode. With none,
     * shows the no-data view and hides both lists. Either way it then calls showLoadingState on
     * the shimmer layout.
     */
    fun updateEmptyViews(itemCount: Int) {
        if (itemCount > 0) {
            requireView().findViewById<RelativeLayout>(Id.rlNoData).setGone()
            requireView().findViewById<RecyclerView>(Id.rvReturnOrderList)?.setVisible()

            if (compactLayout) {
                requireView().findViewById<LinearLayout>(Id.lnMiniOrder).setVisible()
            } else {
                requireView().findViewById<LinearLayout>(Id.lnMiniOrder).setGone()
            }
        } else {
            requireView().findViewById<RelativeLayout>(Id.rlNoData).setVisible()
            requireView().findViewById<RecyclerView>(Id.rvReturnOrderList)?.setGone()
            requireView().findViewById<LinearLayout>(Id.lnMiniOrder).setGone()
        }

        requireView().findViewById<CCViewHolderLayout>(Id.ccShimmerLoading)?.showLoadingState()
    }

    class ShowDialogRunnable(val fragment: ReturnOrderFragment) : Runnable {
        override fun run() {
            fragment.loadingDialog.show()
        }
    }

    /**
     * Posts to the main looper, so the dialog is shown on the main thread whatever thread calls
     * this.
     */
    override fun showLoading() {
        Handler(Looper.getMainLooper()).post(ShowDialogRunnable(this))
    }

    class DismissPopupRunnable(val fragment: ReturnOrderFragment) : Runnable {
        override fun run() {
            fragment.loadingDialog.dismiss()
        }
    }

    /**
     * Uses the same main-thread posting as showLoading, but to dismiss the dialog.
     */
    override fun dismissLoading() {
        Handler(Looper.getMainLooper()).post(DismissPopupRunnable(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_return_order
    }

    override fun getTypeFactory(): TypeFactory? {
        return OrderTypeFactory(this)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, if (compactLayout) compactSpan else wideSpan, RecyclerView.HORIZONTAL, false)
    }

    override fun getLoaderId(): Int {
        return 10016
    }

    override fun hasFixedSize(): Boolean {
        return false
    }

    override fun getViewHolderFactory(): ViewHolderFactory {
        return OrderCardViewHolderFactory(this)
    }

    override fun changeOrderLayout(result: (Boolean) -> Unit) {
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rvReturnOrderList
    }

    /**
     * Jumps when the target is more than 15 positions from the previous one and smooth-scrolls
     * otherwise, e.g. 2 to 20 jumps while 2 to 10 animates. An index outside orders makes
     * resetOrderChangeState throw, which is caught and logged here.
     */
    fun scrollToOrder(position: Int) {
        try {
            if (abs(position - lastPosition) > 15)
                requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).scrollToPosition(position)
            else requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).smoothScrollToPosition(position)
            lastPosition = position
            resetOrderChangeState(position)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Sets a non-NORMAL change marker back to NORMAL and refreshes that row in both adapters. This
     * relies on both adapters listing orders in the same order.
     */
    private fun resetOrderChangeState(position: Int) {
        val orderItem = orders[position]
        if (orderItem.eDataChangedType != ChangeType.NORMAL) {
            orderItem.eDataChangedType = ChangeType.NORMAL
            adapter?.notifyItemChanged(position)
            previewAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Reloads with animations off, then restores CollapsibleBehavior on the grid for later
     * removals.
     */
    private class DisableItemAnimatorRunnable(val fragment: ReturnOrderFragment) : Runnable {
        override fun run() {
            try {
                fragment.requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).itemAnimator = null
                fragment.loadOrderData(false)
                fragment.requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).itemAnimator = CollapsibleBehavior()
            } catch (ex: Exception) {
                DeviceHelper.logException(ex)
            }
        }
    }

    override fun getOnItemClickListener(): OnItemClickListener? {
        return null
    }

    override fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return null
    }

    override fun getDiffCallback(): DiffCallback? {
        return null
    }

    override fun getOnItemBindListener(): OnItemBindListener? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription spans from view
        // creation to fragment destruction.
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Drops the pending delayed reload so it cannot call requireView after the view is
            // gone.
            mainHandler.removeCallbacksAndMessages(null)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Shows the marker only in compact mode when the position exceeds the order size setting's
     * value. With no presenter, nothing changes.
     */
    private fun updateSelectionVisibility(position: Int) {
        if (presenter != null) {
            if (position > PortionSize.fromValue(SettingManager.getInstance().orderSize).value && compactLayout) {
                requireView().findViewById<View>(Id.viewSelected).setVisible()
            } else {
                requireView().findViewById<View>(Id.viewSelected).setGone()
            }
        }
    }

    /**
     * Any load error is shown as an empty list, and the message itself is not displayed.
     */
    private class ShowErrorAction(private val fragment: ReturnOrderFragment) : (String) -> Unit {
        override fun invoke(errorMsg: String) {
            fragment.updateEmptyViews(0)
        }
    }

    /**
     * Position -1 is ignored. Otherwise it removes the entry from orders and refreshes the preview
     * with a copy. It removes the row from the grid adapter and rebinds all rows, scrolls to the
     * previous row (1 gives 0, 5 gives 4) and updates the empty views. After 1000 ms it reloads
     * everything.
     */
    override fun removeOrderAndNotifyData(position: Int) {
        if (position != -1) {
            requireView().findViewById<RecyclerView>(Id.rvReturnOrderList)?.itemAnimator = CollapsibleBehavior()

            orders.removeAt(position)
            previewAdapter.updateData(orders.toList())

            if (adapter != null) {
                adapter!!.removeItem(position)
                adapter?.notifyItemRemoved(position)
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: orders.size)
            }
            val pos = if ((position - 1) <= 0) 0 else position - 1
            requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).scrollToPosition(pos)
            updateEmptyViews(orders.size)
            updateSelectionVisibility(0)
            mainHandler.postDelayed(DisableItemAnimatorRunnable(this), 1000)
        }
    }

    /**
     * A Requested result toasts the order number plus the table name when the name is non-empty,
     * or the number alone otherwise. Any other result shows a generic error toast. Strings and
     * toasts use App.appContext rather than the fragment's context.
     */
    override fun onReturnOrderResult(result: ReturnOrderResult) {
        try {
            if (result is ReturnOrderResult.Requested) {
                if (!result.order.tableName.isNullOrEmpty()) {
                    InfoToast(App.appContext, String.format(App.appContext.resources.getString(R.string.return_order_label_repay_order_table_success), result.order.orderNo, result.order.tableName)).show()
                } else {
                    InfoToast(App.appContext, String.format(App.appContext.resources.getString(R.string.return_order_label_repay_order_success), result.order.orderNo)).show()
                }
            } else {
                InfoToast(App.appContext, App.appContext.resources.getString(R.string.order_list_label_serve_detail_error)).show()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * The presenter gets a model and an order builder configured with the current offline mode and
     * settings.
     */
    override fun createPresenter(): IReturnOrderContract.IPresenter {
        return ReturnOrderPresenter(
            ReturnOrderModel(),
            KitchenOrderBuilder(true,
                AppController.getInstance().dataMemoryStore.isOfflineMode(),
                SettingManager.getInstance(),
                ServeBusiness(),
                LastChangeInfoBusiness()))
    }

    /**
     * Replaces orders with the loaded list and hands fresh copies to both adapters. It then
     * rebinds all rows and scrolls the grid to the start. The animate variant also resets marker
     * visibility for position 0.
     */
    private class OrderItemsListener(val fragment: ReturnOrderFragment, val animate: Boolean) : (List<OrderItem>) -> Unit {
        override fun invoke(data: List<OrderItem>) {
            fragment.orders.clear()
            data?.let { fragment.orders.addAll(it) }
            fragment.updateEmptyViews(fragment.orders.size)

            if (animate) {
                fragment.adapter?.updateData(fragment.orders.toList())
                fragment.previewAdapter.updateData(fragment.orders.toList())

                fragment.adapter?.notifyItemRangeChanged(0, fragment.adapter?.itemCount ?: 0)
                fragment.previewAdapter.notifyItemRangeChanged(0, fragment.previewAdapter.itemCount)

                fragment.requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).layoutManager?.scrollToPosition(0)
                fragment.updateSelectionVisibility(0)
            } else {
                fragment.adapter?.updateData(fragment.orders.toList())
                fragment.previewAdapter.updateData(fragment.orders.toList())

                fragment.adapter?.notifyItemRangeChanged(0, fragment.adapter?.itemCount ?: 0)
                fragment.previewAdapter.notifyItemRangeChanged(0, fragment.previewAdapter.itemCount)

                fragment.requireView().findViewById<RecyclerView>(Id.rvReturnOrderList).layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * Full refresh: recomputes sizes and the marker width first, then runs an animated load.
     */
    override fun reloadOrderDataList() {
        try {
            recalculateLayoutSizes()
            updateSelectedViewWidth()
            loadOrderData(true)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }
}
