/*
 * Shows kitchen orders as a horizontally scrolling grid of order cards with a mini preview strip,
 * and passes serve, hide, print and reload actions to an OrderListPresenter built in
 * createPresenter. initData computes column widths and sets up both RecyclerViews. The first
 * onPresenterLoaded then starts a refreshing load, and the presenter fills the shared orderList in
 * place and reports back through the IView overrides. Positions in orderList are used as positions
 * in both the main adapter and the preview adapter, so they must stay in step. isGridMode, flipped
 * by changeOrderLayout, controls the span count, the mini strip, the widths and the selection
 * marker. RxBus events and the speech queue exist only between onViewCreated and onDestroyView.
 */
package app.orderlist

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe

import java.util.Timer

import kotlin.math.abs

import app.AppController
import app.FireBaseTracker
import app.base.BaseRecyclerFragment
import app.kds.order.adapter.OrderItemDetailDialog
import app.kds.order.format.OrderDetailRow
import app.kds.setting.SettingManager
import app.kitchen.dispatch.KitchenOrderBuilder
import app.kitchen.dispatch.ServeBusiness
import app.kitchen.dispatch.OrderChangeDetector
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.dispatch.OrderMessageBuilder
import app.kitchen.enums.ChangeType
import app.kitchen.enums.ItemChangeType
import app.kitchen.enums.KitchenSendMode
import app.kitchen.enums.OrderType
import app.kitchen.enums.PortionSize
import app.format.getWidthScreen
import app.format.setGone
import app.format.setVisible
import app.format.ViewAnimationsKt.slideIn
import app.format.ViewAnimationsKt.slideOut
import app.speech.SpeechMessage
import app.speech.SpeechMessageQueue
import app.ui.CollapsibleBehavior
import app.ui.dialog.PrintLoadingDialog
import app.ui.progress.LoadingProgressDialog
import app.util.DeviceHelper
import app.util.InfoToast
import app.orderlist.serve.OrderListModel
import app.orderlist.serve.OrderListPresenter
import app.dorviza.input.InputType
import keypad.adapter.NumberPadDialog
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
import vn.com.cyretro.qlnh.obnodex.event.OnHideTotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.event.OnServeTotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMessageQueue

/**
 * isGridEnabled is not read anywhere in this class; the layout choice comes from isGridMode
 * instead.
 */
class OrderListFragment(val isGridEnabled: Boolean = false) :
    BaseRecyclerFragment<OrderListContract.IView, OrderListContract.IPresenter>(),
    OrderListContract.IView {

    /**
     * lateinit, so it must be assigned by showLoadingDialog before dismissLoading's posted block
     * runs, otherwise reading isShowing throws UninitializedPropertyAccessException.
     */
    lateinit var loadingProgress: LoadingProgressDialog
    var scrollOffset: Double = 0.0
    var miniOrderWidth: Double = 0.0
    private var screenWidth: Double = 0.0
    /**
     * Fractional part of columnWidth, kept apart from the whole pixels, for example 0.333 when a
     * 1000 px screen is split into 3 columns.
     */
    var columnRemainder: Double = 0.0
    /**
     * Ratio of screen width to the width that all visible cards take up, as computed in
     * updateColumnWidths.
     */
    var screenWidthRatio: Double = 0.0
    var columnWidth: Double = 0.0
    private var totalItemsWidth: Double = 0.0
    lateinit var orderPreviewAdapter : OnlyAdapter
    private var miniOrderSnapHelper: ItemTouchHelper? = null
    /**
     * Last position passed to scrollToOrder; the next call compares against it to choose between a
     * jump and a smooth scroll.
     */
    private var lastScrollPosition = 0
    /**
     * Filled in place by the presenter in loadOrderData. Indices into this list are used directly
     * as adapter positions by resetChangedState and removeOrderAndNotifyData.
     */
    var orderList = mutableListOf<OrderItem>()
    /**
     * true means one row (span count 1) with the mini strip shown; false means two rows with the
     * strip hidden.
     */
    var isGridMode = true
    /**
     * Span counts for the horizontal GridLayoutManager, which in this orientation are rows rather
     * than columns.
     */
    private val singleColumnCount = 1
    private val multiColumnCount = 2
    /**
     * Kept in sync with fresh data by updateOrderDetailDialog and set to null there once its order
     * no longer exists.
     */
    var orderDetailDialog: OrderItemDetailDialog? = null


    /**
     * kitchenOnlyStrategy and orderChangeFormatter are each created once and handed both to
     * KitchenOrderBuilder and to the presenter, so the presenter and the builder share the same
     * instances. The offline flag is read only once, when the presenter is created.
     */
    override fun createPresenter(): OrderListContract.IPresenter {
        val kitchenOnlyStrategy = ServeBusiness()
        val orderChangeFormatter = LastChangeInfoBusiness()

        return OrderListPresenter(
            mappingOrderDataBusiness = KitchenOrderBuilder(
                allowPartialServe = false,
                AppController.getInstance().dataMemoryStore.isOfflineMode,
                SettingManager.getInstance(),
                kitchenOnlyStrategy,
                orderChangeFormatter
            ),
            serveBusiness = kitchenOnlyStrategy,
            compareObjectBusiness = OrderChangeDetector(),
            lastChangeInfoBusiness = orderChangeFormatter,
            speakingSendKitchenBarBusiness = OrderMessageBuilder(),
            model = OrderListModel()
        )
    }


    override fun getLayoutId(): Int = R.layout.fragment_order_list
    override fun getLoaderId(): Int = 1000
    /**
     * Overrides the base fragment's factories for the main list; the preview strip uses its own
     * factories in createOrderAdapter.
     */
    override fun getTypeFactory(): TypeFactory? = OrderItemTypeFactory(this)

    override fun createView(): OrderListContract.IView = this
    override fun hasFixedSize(): Boolean = true
    override fun getOnItemClickListener(): OnItemClickListener? = null
    override fun initView(view: View?) {}

    override fun getRecyclerViewId(): Int = R.id.rvOrderList
    override fun getDiffCallback(): DiffCallback? = OrderItemDiffCallback2(this)

    /**
     * Multiplies the per-card minimum width by the visible card count. For example, an orderSize
     * of 4 in grid mode gives 4 × 1 = 4 cards, so with a 200 px minimum the width is 800. In
     * two-row mode it becomes 8 cards and 1600. An orderSize below 2, or a null presenter, falls
     * back to 3.
     */
    private fun calculateItemsWidth(): Double {
        val portionSize = presenter?.orderSize ?: 3
        val totalItems = (if (portionSize < 2) 3 else portionSize) * (if (isGridMode) singleColumnCount else multiColumnCount)
        return (resources.getDimensionPixelSize(R.dimen.item_order_min_width) * totalItems).toDouble()
    }

    /**
     * Only builds and configures the dialog; nothing here shows it. Cancelling by back press or by
     * an outside touch is turned off, so only dismissLoading closes it.
     */
    private fun showLoadingDialog() {
        loadingProgress = LoadingProgressDialog(requireActivity()).apply {
            updateMessage("Đang trả đồ cho khách...")
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Builds the preview-strip adapter; it must run before setupMiniOrder, which attaches
     * orderPreviewAdapter to rvMiniOrder.
     */
    private fun createOrderAdapter() {
        orderPreviewAdapter = OnlyAdapter.Builder()
            .setTypeFactory(OrderItemViewTypeFactory())
            .setViewHolderFactory(OrderItemViewHolderFactory(this))
            .setItemTouchHelperCallback(DragCallback(this))
            .setItemClickListener(OrderItemClickListener(this ))
            .setItemLongClickListener(NoOpLongClickListener())
            .setDiffCallback(OrderItemDiffCallback())
            .build()
    }

    /**
     * Removes any pending message 1 before sending a new one 550 ms later, so several calls within
     * that window lead to a single delivery. It does nothing until initRefreshHandler has created
     * the handler.
     */
    fun scheduleRefresh() {
        refreshHandler?.removeMessages(1)
        refreshHandler?.sendMessageDelayed(
            Message().apply { what = 1 },
            550
        )
    }

    private var refreshHandler : DataChangeHandler ? = null

    /**
     * Creates the handler only once, so later onPresenterLoaded calls keep the same
     * SortRemarkTask.
     */
    private fun initRefreshHandler() {
        if (refreshHandler == null) {
            refreshHandler = DataChangeHandler (SortRemarkTask(this))
        }

    }
    /**
     * Runs on the first presenter load: it calls showEmptyState on the shimmer layout and hides
     * the no-data panel, the list and the mini strip until data arrives.
     */
    private fun hideLoadingViews() {
        try {
            requireView().findViewById<CCViewHolderLayout?>(R.id.ccShimmerLoading)?.showEmptyState()
            requireView().findViewById<RelativeLayout?>(R.id.rlNoData)?.setGone()
            recyclerView?.setGone()
            requireView().findViewById<LinearLayout?>(R.id.lnMiniOrder)?.setGone()
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    private var refreshTimer: Timer? = null

    /**
     * cancel stops future runs and purge removes cancelled tasks. Setting the field to null
     * afterwards makes a second call do nothing.
     */
    fun cancelTimer() {
        try {
            refreshTimer?.cancel()
            refreshTimer?.purge()
            refreshTimer = null
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Acts only when the list uses a GridLayoutManager, which getLayoutManager always returns.
     * Both lists scroll back to 0 and the widths are recomputed before the span changes, so the
     * new layout starts from the first card. A temporary DefaultItemAnimator animates the
     * full-range change, and ResetAnimatorTask runs 550 ms later. If an exception is thrown, the
     * result callback is never called.
     */
    override fun changeOrderLayout(result:(isGridMode:Boolean) -> Unit) {
        try {
            var layoutMangaer = recyclerView?.layoutManager
            if (layoutMangaer is GridLayoutManager) {
                isGridMode = !isGridMode
                requireView().findViewById<RecyclerView?>(R.id.rvOrderList)?.scrollToPosition(0)
                requireView().findViewById<RecyclerView?>(R.id.rvMiniOrder)?.scrollToPosition(0)
                updateColumnWidths()
                updateSelectedViewWidth()

                // In grid mode the strip slides in only when there are orders, and the selection
                // marker is recomputed. In two-row mode the strip always slides out.
                if (isGridMode){
                    layoutMangaer.spanCount = singleColumnCount
                    if (orderList.size > 0){
                        slideIn(requireView().findViewById<LinearLayout>(R.id.lnMiniOrder))
                    }else{
                        slideOut(requireView().findViewById<LinearLayout>(R.id.lnMiniOrder))
                    }
                    updateSelectedVisibility(orderList.size)
                } else {
                    layoutMangaer.spanCount = multiColumnCount
                    slideOut(requireView().findViewById<LinearLayout>(R.id.lnMiniOrder))
                }

                recyclerView?.itemAnimator = DefaultItemAnimator()
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
            Handler().postDelayed(ResetAnimatorTask(this), 550)
            result.invoke(isGridMode)

            }
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Builds a horizontal grid whose span count follows isGridMode at the moment this is called;
     * changeOrderLayout later changes spanCount on this same instance.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(
            activity,
            if (isGridMode) singleColumnCount else multiColumnCount,
            GridLayoutManager.HORIZONTAL,
            false
        )
    }

    override fun getOnItemBindListener(): OnItemBindListener? = null
    override fun getOnItemLongClickListener(): OnItemLongClickListener? = null
    override fun getViewHolderFactory(): ViewHolderFactory = OrderCardViewHolderFactory(this)

    /**
     * Shows either the list or the no-data panel. The mini strip is visible only when there are
     * items and grid mode is on. showLoadingState is called on the shimmer layout in every case.
     */
    fun updateEmptyState(itemCount : Int) {
        if (itemCount > 0) {
            requireView().findViewById<RelativeLayout?>(R.id.rlNoData)?.setGone()
            recyclerView?.setVisible()
            if (isGridMode) {
                requireView().findViewById<LinearLayout>(R.id.lnMiniOrder)?.setVisible()
            } else {
                requireView().findViewById<LinearLayout>(R.id.lnMiniOrder)?.setGone()
            }
        } else {
            requireView().findViewById<RelativeLayout?>(R.id.rlNoData)?.setVisible()
            recyclerView?.setGone()
            requireView().findViewById<LinearLayout>(R.id.lnMiniOrder)?.setGone()
        }
        requireView().findViewById<CCViewHolderLayout?>(R.id.ccShimmerLoading)?.showLoadingState()
    }

    

    /**
     * A jump of more than 10 positions, for example from 3 to 20, uses an instant
     * scrollToPosition. A shorter move, for example from 3 to 8, scrolls smoothly. In both cases
     * the target order's change highlight is cleared.
     */
    fun scrollToOrder(position: Int) {
        try {
            if (abs(position - lastScrollPosition) > 10) {
                requireView().findViewById<RecyclerView?>(R.id.rvOrderList)?.scrollToPosition(position)
            } else {
                requireView().findViewById<RecyclerView?>(R.id.rvOrderList)?.smoothScrollToPosition(position)
            }
            lastScrollPosition = position
            resetChangedState(position)
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside orderList; scrollToOrder catches it.
     * Orders already NORMAL are left alone. Otherwise the presenter is told, and the same position
     * is refreshed in both adapters.
     */
    internal fun resetChangedState(position: Int) {
        val orderItem = orderList[position]
        if (orderItem.eDataChangedType != ChangeType.NORMAL) {
            orderItem.eDataChangedType = ChangeType.NORMAL
            presenter?.updateUserTouchOrderView(orderItem)
            adapter?.notifyItemChanged(position)
            orderPreviewAdapter.notifyItemChanged(position)
        }
    }

    /**
     * indexOf matches by equals, so an order missing from orderList, or no longer equal to its
     * entry, causes no refresh.
     */
    override fun notifyViewByOrder(order: OrderItem) {
        try {
            val index = orderList.indexOf(order)
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Posts to the main looper so this view callback can be called from any thread.
     */
    override fun showLoading() {
        Handler(Looper.getMainLooper()).post(ShowDialogTask(this))
    }

    /**
     * Each of the eight handled change types maps to its own notify setting; any other type counts
     * as off. The ringtone plays only when the host activity is a MainActivity.
     */
    fun handleActionPermission(itemChangeType: ItemChangeType) {
        try {
            val hasPermission = when (itemChangeType) {
                ItemChangeType.NEW_ITEM -> SettingManager.getInstance().isNotifyNewItem
                ItemChangeType.CANCEL_ITEM -> SettingManager.getInstance().isNotifyCancelItem
                ItemChangeType.MOVE_ITEM -> SettingManager.getInstance().isNotifyMoveItem
                ItemChangeType.RETURN_ITEM -> SettingManager.getInstance().isNotifyReturnItem
                ItemChangeType.NEW_ORDER -> SettingManager.getInstance().isNotifyNewOrder
                ItemChangeType.CANCEL_ORDER -> SettingManager.getInstance().isNotifyCancelOrder
                ItemChangeType.MOVE_TABLE -> SettingManager.getInstance().isNotifyMoveTable
                ItemChangeType.MERGE_ORDER -> SettingManager.getInstance().isNotifyMergeTable
                else -> false
            }

            if (hasPermission) {
                when (activity) {
                    is MainActivity -> {
                        (activity as MainActivity).playReturnItemRingtone()
                    }
                    else -> {

                    }
                }

            }
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Bookings are matched on bookingID and all other orders on orderID. Every match scrolls, so
     * if several orders share the code, the last one in the list ends up as the scroll target.
     */
    fun selectOrderByCode(code: String?) {
        orderList.forEachIndexed { index, order ->
            when (order.orderType) {
                OrderType.BOOKING.type -> {
                    if (TextUtils.equals(order.bookingID, code)) {
                        scrollToOrder(index)
                    }
                }
                else -> if (TextUtils.equals(order.orderID, code)) scrollToOrder(index)
            }
        }
    }

    /**
     * Runs on the main looper, so it waits behind anything already posted there, such as the task
     * queued by showLoading.
     */
    override fun dismissLoading() {
        Handler(Looper.getMainLooper()).post {
            if (loadingProgress.isShowing) {
                loadingProgress.dismiss()
            }
        }
    }

    /**
     * Passes the call to the presenter; HideItemRefreshCallback receives the orderId to refresh
     * afterwards.
     */
    override fun onPerformHideChildItem(
        orderId: Int,
        item: OrderDetailItem,
        orderItem: OrderItem
    ) {
        presenter?.hideItem(
            orderId,
            item,
            orderItem,
            HideItemRefreshCallback(this, orderId)
        )
    }

    /**
     * A null serveQuantity means serving the whole amount available for cooking. The print
     * callback is wrapped in a lambda and passed through unchanged, and ReloadItemChangedCallback
     * holds orderId for the reload that follows.
     */
    override fun onPerformServerChildItem(
        serveQuantity: Double?,
        position: Int,
        orderId: Int,
        item: OrderDetailItem,
        orderItem: OrderItem,
        prepareDataOnPrintSuccess:(OrderItem,OrderDetailItemWrapper) -> Unit
    ) {
        try {
            presenter?.serverChildItem(
                serveQuantity ?: OrderDetailItemKt.getQuantityAvailableForCooking(item),
                position,
                item,
                orderItem,
                 {order,item ->
                     prepareDataOnPrintSuccess (order,item)
                },
                ReloadItemChangedCallback(this, orderId)
            )
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Follows the same rule as onPerformServerChildItem: a null quantity becomes the detail's
     * amount available for cooking. actionId goes to ReloadItemNotifyCallback rather than to the
     * presenter.
     */
    override fun onPerformServerItem(
        quantity: Double?,
        orderPosition: Int,
        actionId: Int,
        item: OrderDetailItemWrapper,
        order: OrderItem,
        prepareDataForPrint:(OrderItem,OrderDetailItemWrapper) -> Unit
    ) {
        try {
            presenter?.serverItem(
                quantity ?: OrderDetailItemKt.getQuantityAvailableForCooking(item.orderDetail),
                orderPosition,
                item,
                order,
                {orderItem,orderDetailItem ->
                     prepareDataForPrint(orderItem,orderDetailItem)
                },
                ReloadItemNotifyCallback(this, actionId)
            )
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Here the list position, not an order id, is what HideItemNotifyCallback gets for the
     * refresh.
     */
    override fun onPerformHideItem(
        position: Int,
        item: OrderDetailItemWrapper,
        orderItem: OrderItem
    ) {
        try {
            presenter?.hideItem(
                position,
                item,
                orderItem,
                HideItemNotifyCallback(this, position)
            )
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Makes sure the first-load sequence in onPresenterLoaded runs only once, even if the loader
     * delivers again.
     */
    private var isFirstLoad = true

    /**
     * The first delivery hides the views, computes the widths, starts a refreshing load without a
     * sound, and builds the loading dialog. Every delivery makes sure the refresh handler exists.
     */
    override fun onPresenterLoaded(
        loader: Loader<OrderListContract.IPresenter>,
        data: OrderListContract.IPresenter?
    ) {
        try {
            if (isFirstLoad) {
                isFirstLoad = false
                hideLoadingViews()
                updateColumnWidths()
                loadOrderData(true, false)
                showLoadingDialog()
            }
            initRefreshHandler()
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Updates column widths based on current screen size and order size
     */
    private fun updateColumnWidths() {
        val activity = requireActivity()
        screenWidth = requireActivity().getWidthScreen().toDouble()
        val orderSize = presenter?.orderSize ?: 3
        val columnCount = if (orderSize < 2) 3 else orderSize

        columnWidth = screenWidth / columnCount
        totalItemsWidth = calculateItemsWidth()
        columnRemainder = columnWidth - columnWidth.toInt()
        screenWidthRatio = screenWidth / totalItemsWidth
    }

    /**
     * Sizes the selection marker to exactly the width of the visible cards, so it must be called
     * again whenever isGridMode or the order size changes, as changeOrderLayout and
     * reloadOrderDataList do.
     */
    fun updateSelectedViewWidth() {
        val selectedView = requireView().findViewById<View>(R.id.viewSelected)
        val layoutParams = selectedView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = calculateItemsWidth().toInt()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireView().findViewById<View>(R.id.viewSelected).setLayoutParams(layoutParams)
    }

    /**
     * The default item animator is turned off; changeOrderLayout and removeOrderAndNotifyData add
     * one only for a short time. ScrollInitListener runs on global layout, and ScrollSyncListener
     * reacts to each scroll of the main list.
     */
    private fun setupRecyclerView2() {
        val mRecyclerView = requireView().findViewById<RecyclerView?>(R.id.rvOrderList)
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(ScrollInitListener(this))
        mRecyclerView?.addOnScrollListener(ScrollSyncListener(this))
        mRecyclerView?.addItemDecoration(ItemSpacingDecoration())
        mRecyclerView?.setItemViewCacheSize(15);
        mRecyclerView?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        mRecyclerView?.setDrawingCacheEnabled(true)
    }

    /**
     * Initializes the mini order preview section
     */
    private fun setupMiniOrder() {
        val helper = TouchHelperCallback()
        miniOrderSnapHelper = ItemTouchHelper(helper)

        miniOrderSnapHelper?.attachToRecyclerView(requireView().findViewById(R.id.rvMiniOrder))

        requireView().findViewById<RecyclerView?>(R.id.rvMiniOrder)?.apply {
            addOnScrollListener(HorizontalScrollListener(this@OrderListFragment))
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = orderPreviewAdapter
            addItemDecoration(SecondItemSpacingDecoration())
        }
    }



    /**
     * Only the first listener is kept, because later calls do nothing once reloadHandler exists.
     */
    fun setDataChangeListener(dataChangeListener: () -> Unit) {
        if (reloadHandler == null){
            reloadHandler = DataChangeHandler(dataChangeListener)
        }
    }

    private var reloadHandler : DataChangeHandler ? = null

    /**
     * Schedules a delayed data reload
     */
    override fun performReloadViewRelativeMessage() {
        reloadHandler?.removeMessages (1)
        reloadHandler?.sendMessageDelayed(
            Message().apply { what = 1 },
            550
        )
    }

    /**
     * The widths are recomputed first, so a changed orderSize setting is reflected before the
     * refreshing load rebuilds the list.
     */
    override fun reloadOrderDataList() {
        try {
            updateColumnWidths()
            updateSelectedViewWidth()
            loadOrderData(true, false)
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * orderId is used as a position in orderList and in the adapter, and -1 means nothing to
     * remove. The preview adapter gets a copy of the list, so its positions match the main list
     * again. The range refresh updates cards after the removed one. The list then scrolls to the
     * previous card, for example from 5 to 4, or stays at 0.
     */
    fun removeOrderAndNotifyData(orderId: Int) {
        if (orderId == -1) return

        requireView().findViewById<RecyclerView?>(R.id.rvOrderList)?.itemAnimator = CollapsibleBehavior()
        orderList.removeAt(orderId)
        orderPreviewAdapter.updateData(orderList.toList())

        adapter?.apply {
            removeItem(orderId)
            notifyItemRemoved(orderId)
            notifyItemRangeChanged(0, this@OrderListFragment.adapter?.itemCount ?: orderList.size)
        }

        val newPosition = maxOf(0, orderId - 1)
        requireView().findViewById<RecyclerView?>(R.id.rvOrderList)?.scrollToPosition(newPosition)



        updateEmptyState(orderList.size)
        updateSelectedVisibility(orderList.size)
        // CollapsibleBehavior is set as the item animator only for the removal;
        // ClearItemAnimatorTask runs one second later.
        Handler().postDelayed(ClearItemAnimatorTask(this), 1000)
    }

    /**
     * Returns without changing anything when the presenter is null. The marker shows only in grid
     * mode, and only when there are more orders than the value PortionSize gives for the
     * configured order size.
     */
    fun updateSelectedVisibility(orderSize: Int) {
        val orderSizeThreshold = presenter?.orderSize ?: return
        if (orderSize > PortionSize.fromType(orderSizeThreshold).value && isGridMode) {
            requireView().findViewById<View?>(R.id.viewSelected)?.setVisible()
        } else {
            requireView().findViewById<View?>(R.id.viewSelected)?.setGone()
        }
    }

    /**
     * Reports the screen to FireBaseTracker each time the fragment becomes visible, but only while
     * it is attached to an activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val activity = activity
            if (activity != null) {
                FireBaseTracker.getInstance().setCurrentScreen(activity, "Màn hình danh sách order cần chế biến", "Màn hình danh sách order cần chế biến")
            }
        }
    }

    /**
     * On a refresh the list is emptied first, and the presenter fills the same instance.
     * OrderListRefresher carries both flags to the completion step, and ShowErrorCallback handles
     * failure.
     */
    override fun loadOrderData(isRefresh: Boolean, playNotification: Boolean) {
        if (isRefresh) {
            orderList.clear()
        }
        presenter?.loadData(
            orderList,
            OrderListRefresher(this, isRefresh, playNotification),
            ShowErrorCallback(this)
        )
    }

    var isActive = true

    override fun showProcessMessage(toastMessage:OrderDetailRow){

    }

    // Function to handle actions based on the message type
    override fun showServeMessage(toastMessage: OrderDetailRow) {
        try {
            activity?.applicationContext?.apply {
                when (toastMessage) {
                    is OrderDetailRow.EmptyRow -> {
                        val message = resources.getString(R.string.order_list_label_serve_detail_error)
                        InfoToast(this, message).show()
                    }

                    is OrderDetailRow.WrapperRow -> {
                        val detail = toastMessage.wrapper.orderDetail
                        val message = String.format(
                            resources.getString(R.string.order_list_label_repay_detail),
                            toastMessage.elapsedMinutes,
                            detail.unitName.orEmpty(),
                            detail.itemNameShowing.orEmpty()
                        )
                        InfoToast(this, message).show()
                    }

                    is OrderDetailRow.KitchenGroupRow -> {
                        val group = toastMessage.kitchenGroup
                        when (group.eDetailGroupHeaderType) {
                            KitchenSendMode.TIMES_SEND_KITCHEN_BAR -> {
                                InfoToast(this, getString(R.string.order_list_msg_serve_item_success)).show()
                            }

                            KitchenSendMode.SERVE_NOW -> {
                                InfoToast(this, getString(R.string.order_list_msg_serve_item_success)).show()
                            }

                            KitchenSendMode.ITEMS_BY_KITCHEN_GROUP -> {
                                val kitchenName = group.kitchenName
                                val message = getString(R.string.order_list_msg_serve_item_success)
                                InfoToast(this, message).show()
                            }

                            else -> {}
                        }
                    }

                    is OrderDetailRow.ItemRow -> {
                        val message = String.format(
                            resources.getString(R.string.order_list_label_repay_detail),
                            toastMessage.elapsedMinutes,
                            toastMessage.item.unitName.orEmpty(),
                            toastMessage.item.itemNameShowing.orEmpty()
                        )
                        InfoToast(this, message).show()
                    }

                    is OrderDetailRow.OrderRow -> {
                        when (OrderType.fromType(toastMessage.order.orderType)) {
                            OrderType.BOOKING -> {
                                val message = resources.getString(R.string.order_list_label_repay_booking_success)
                                InfoToast(this, String.format(message, toastMessage.order.customerName)).show()
                            }

                            else -> {
                                if (!toastMessage.order.tableName.isNullOrEmpty()) {
                                    val message = resources.getString(R.string.order_list_label_repay_order_table_success)
                                    InfoToast(this, String.format(message, toastMessage.order.orderNo, toastMessage.order.tableName)).show()
                                } else {
                                    val message = resources.getString(R.string.order_list_label_repay_order_success)
                                    InfoToast(this, String.format(message, toastMessage.order.orderNo)).show()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }

    }

    val mainHandler = Handler()
    private var speechQueue: ISpeechMessageQueue? = null

    /**
     * Order matters: the widths are computed first, and the preview adapter must exist before
     * setupMiniOrder attaches it.
     */
    override fun initData() {
        try {
            updateColumnWidths()
            createOrderAdapter()
            setupMiniOrder()
            setupRecyclerView2()
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }

    }

    /**
     * The event is ignored when it carries no item id list. The presenter works on the adapter's
     * current data, and the result goes to ShowPrintDialogCallback together with the quantity.
     */
    @Subscribe
    fun onEvent(onServerTotalInventoryItem: OnServeTotalInventoryItem) {
        try {
            val ableServeQuantity = onServerTotalInventoryItem.serverQuantity
            val items = onServerTotalInventoryItem.listItemID

            // Guard clause for required values
            if (items == null) return

            // Process serve detail
            presenter?.serveDetailForTotalItemProcessing(
                ableServeQuantity,
                adapter?.data as List<OrderItem>,
                items,
                ShowPrintDialogCallback(
                    this,
                    ableServeQuantity
                )
            )
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }

    }

    // Handle print dialog display
    override fun showPrintDialog (printInfo: PrintInfo,orderItem: OrderItem, groupOrderDetailItem: List<OrderDetailItemWrapper>){
        try {
            PrintLoadingDialog(printInfo,mutableListOf(orderItem to groupOrderDetailItem)).show(parentFragmentManager, "PrintDialog")

        }catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun showPrintDialog(
        printInfo: PrintInfo,
        printDataList: List<Pair<OrderItem, List<OrderDetailItemWrapper>>>
    ) {
        try {
            PrintLoadingDialog(printInfo,printDataList)
                .show(parentFragmentManager, "PrintDialog")
        }catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun showNotSetPrintIP() {
        val message = getString(R.string.print_not_setting)
        InfoToast(requireActivity().applicationContext, message).show()
    }

    /**
     * Each string becomes its own SpeechMessage and is queued in order. If speechQueue has not
     * been created yet, the messages are only logged.
     */
    override fun onSpeakOrderDataMessageHandle(messageList: List<String>) {
        try {
            Log.d("KDS-LOG", messageList.toString())
            for (data in messageList.asIterable()){
                speechQueue?.addMessage(SpeechMessage<Any>().apply {
                    message = data
                })
            }
        }catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Passes the hidden item and the adapter's current orders to the presenter; no view update
     * happens here.
     */
    @Subscribe
    fun onEvent(onHideItem: OnHideTotalInventoryItem) {
        try {
            presenter?.hideItemForTotalItemProcessing(
                onHideItem.item,
                adapter?.data as List<OrderItem>
            )
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Asks for a quantity between 0.1 and [quantity] and hands the chosen value to [onQuantitySelected]
     */
    fun showQuantityInputDialog(quantity: Double, onQuantitySelected: (Double) -> Unit) {
        val dialog = NumberPadDialog()
        dialog.setMinValue(0.1)
        dialog.setMaxValue(quantity)
        dialog.setMode(InputType.QUANTITY)
        dialog.setFunctions({ pad, _, value ->
            pad.dismiss()
            onQuantitySelected(value)
        }, { pad, _ -> pad.dismiss() })
        val message = getString(R.string.multi_part_msg_return_quantity_must_not_be_less_than_0)
        dialog.setMinMessage(message)
        dialog.setValue(quantity.toInt().toDouble())
        dialog.show(childFragmentManager, NumberPadDialog::class.java.simpleName)
    }

    /**
     * Keeps the open order detail dialog in sync with the loaded orders; closes it when its order is gone
     */
    fun updateOrderDetailDialog(orders: List<OrderItem>?) {
        val dialog = orderDetailDialog ?: return
        val selectedId = dialog.refID
        if (dialog.isVisible && selectedId.isNotEmpty()) {
            if (!orders.isNullOrEmpty()) {
                val order = orders.firstOrNull { it.orderID == selectedId || it.bookingID == selectedId }
                if (order != null) {
                    dialog.orderItemLiveData?.setValue(order)
                    return
                }
            }
            dialog.busyLiveData?.setValue(true)
            orderDetailDialog = null
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // This call is paired with the unregister(this) call in onDestroyView, so the two must
            // stay together in these lifecycle methods.
            RxBus.get().register(this)
            // A new queue is made for each view and uses the application context; onDestroyView
            // stops it.
            speechQueue = SpeechMessageQueue(App.appContext.applicationContext)
            speechQueue?.setMediaPlayerConfig(SpeechLanguageConfig())
            speechQueue?.startQueue()
        }catch (e : Exception){
            DeviceHelper.logException(e)
        }

    }

    /**
     * Unregisters from RxBus and stops speech. mainHandler has all of its pending callbacks and
     * messages removed; refreshHandler and reloadHandler are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            RxBus.get().unregister(this)
            mainHandler.removeCallbacksAndMessages(null)
            speechQueue?.stopQueue()
        } catch (e : Exception){
            DeviceHelper.logException(e)
        }

    }


}
