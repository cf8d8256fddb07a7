/*
 * Shows the detail rows of one selected inventory item in a recycler list, and lets the user
 * switch between grouped and flat rows and mark the item as out of stock or available again.
 * bindItem is the entry point: material-based items show their child rows directly, while other
 * items ask the parent TotalInventoryItemFragment to load rows. Loaded rows go through
 * filterComparedDetails and optional presenter grouping, then reach showDetailList, which fills
 * the adapter and toggles the list, header and empty views. The methods share detailList,
 * selectedItem, sameItemSelected and isOutOfStock. RxBus registration in initView is undone in
 * onDestroyView.
 */
package app.ui.inventory.detail.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppController
import app.FireBaseTracker
import app.base.BaseRecyclerFragment
import app.dorviza.input.InputType
import com.hwangjr.rxbus.RxBus

import app.format.setGone
import app.format.onClickDisable1s
import app.format.setVisible
import app.kitchen.dispatch.LastChangeInfoBusiness
import app.kitchen.enums.ItemType
import app.totalinventory.master.TotalInventoryItemMasterFragment
import app.ui.inventory.outofstock.InventoryDetailModel
import app.ui.inventory.outofstock.InventoryDetailPresenter
import app.ui.inventory.rx.TotalInventoryItemFragment
import app.util.DeviceHelper
import app.util.InfoToast
import com.hwangjr.rxbus.annotation.Subscribe
import kotlinx.android.synthetic.main.fragment_total_inventory_item_detail.*
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory
import vn.com.cyretro.qlnh.obnodex.event.OnHideTotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemdetail.ITotalInventoryItemDetailContract

/**
 * Serves as its own MVP view (createView returns this), and the presenter wraps a model built on
 * the app-wide dataMemoryStore.
 */
class TotalInventoryItemDetailFragment : BaseRecyclerFragment<ITotalInventoryItemDetailContract.IView, ITotalInventoryItemDetailContract.IPresenter>(), ITotalInventoryItemDetailContract.IView {
    /**
     * Drives the report button through updateReportButton; the button click flips it before the
     * request, and each result callback sets it again.
     */
    var isOutOfStock: Boolean = false

    /**
     * Set only by showItemDetail and showMaterialItem; read by the out-of-stock requests, the
     * failure toasts and refreshMasterItem.
     */
    var selectedItem: TotalInventoryItem? = null
        private set
    /**
     * Rows currently shown, in grouped form when the switch is checked; stays null until the first
     * load, and both remove paths do nothing while it is null.
     */
    var detailList: MutableList<TotalInventoryItemDetail>? = null
    val detailStore = LastChangeInfoBusiness()
    /**
     * True when the newly bound item has the same ID as the previous one; TextUtils.equals also
     * yields true when both IDs are null.
     */
    private var sameItemSelected = false


    override fun getDiffCallback(): DiffCallback? = TotalInventoryItemDetailDiffCallback()

    /**
     * Called through RxBus only while registered, between initView and onDestroyView.
     */
    @Subscribe
    fun onEventHideItem(event: OnHideItemSuccessEvent) {
        (this.parentFragment as TotalInventoryItemFragment).notifyMasterRefresh()
    }

    override fun initData() {

    }


    override fun getLoaderId(): Int {
        return 1002
    }

    override fun getLayoutId(): Int = R.layout.fragment_total_inventory_item_detail

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createPresenter(): ITotalInventoryItemDetailContract.IPresenter {
        return InventoryDetailPresenter(InventoryDetailModel(AppController.getInstance().dataMemoryStore))
    }

    override fun createView(): ITotalInventoryItemDetailContract.IView {
        return this
    }

    override fun hasFixedSize(): Boolean {
        return true
    }

    override fun getViewHolderFactory(): ViewHolderFactory {
        return DetailViewHolderFactory(this)
    }

    override fun getTypeFactory(): TypeFactory? {
        return DetailTypeFactory(this)
    }

    override fun getOnItemClickListener(): OnItemClickListener? {
        return null
    }

    override fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return NoOpLongClickListener.INSTANCE
    }

    override fun getOnItemBindListener(): OnItemBindListener? {
        return null
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rvInventoryItemDetail
    }

    override fun initView(view: View?) {
        // If registration or a view lookup throws, the remaining listeners are not attached and
        // the exception is only logged.
        try {
            RxBus.get().register(this)
            swDisplay.onCheckedChange { compoundButton, checked ->
                if (checked) {
                    groupDetailByItem(detailList ?: ArrayList())
                } else {
                    regroupDetailList()
                }

            }
            btnReport.onClickDisable1s {
                // The flip comes first, so the branch below sends the request matching the new
                // state: true calls markOutOfStock, false calls markAvailable.
                isOutOfStock = !isOutOfStock
                updateReportButton()
                if (isOutOfStock)
                    markOutOfStock()
                else markAvailable()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.get().unregister(this)
    }

    override fun onPresenterLoaded(loader: Loader<ITotalInventoryItemDetailContract.IPresenter>, data: ITotalInventoryItemDetailContract.IPresenter?) {

    }

    override fun releaseView() {
    }

    /**
     * Because the list is empty, showDetailList also asks the master list to drop selectedItem.
     */
    fun clearDetailList() {
        detailList = ArrayList()
        showDetailList(detailList ?: ArrayList())
    }

    /**
     * A null item still reaches showItemDetail, and its name text is set to null.
     */
    fun bindItem(item: TotalInventoryItem?) {
        try {
            tvItemName.text = item?.getItemNameShowing()
            if (item != null && item.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.type) {
                showMaterialItem(item)
            } else {
                showItemDetail(item)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

    }

    fun showItemDetail(item: TotalInventoryItem?) {
        // Items that already carry kitchen-grouped detail leave the list, selection and button
        // untouched; a null item passes this check.
        if (item?.getDetailGroupByKitchen() != null) return
        checkOutOfStock(item)//check hết mục
        llDisplay.setVisible()
        // Must run before selectedItem is overwritten, because it compares against the previous
        // selection.
        sameItemSelected = TextUtils.equals(selectedItem?.getItemID(), item?.getItemID())
        selectedItem = item
        (this.parentFragment as TotalInventoryItemFragment).loadDetail(item, { data ->
            // A successful load with no rows shows the empty state and clears detailList.
            if (data.isNullOrEmpty()) {
                detailList = ArrayList()
                showDetailList(null)
                return@loadDetail
            }
            // Runs while detailList still holds the previous rows, which the comparison uses when
            // the same item was reselected.
            val filteredList = filterComparedDetails(data)
            detailList = filteredList
            if (swDisplay.isChecked) {
                // A grouped result replaces detailList; on failure the empty state is shown but
                // detailList keeps the flat filtered rows.
                presenter?.groupDetailByItemAddition(filteredList, { detailList = it
                    showDetailList(it)
                }, {
                    showDetailList(null)
                })
            } else {
                showDetailList(filteredList)
            }
        }, {
            // Failure path shows the empty state directly, so, unlike showDetailList(null), it
            // does not remove the item from the master list.
            updateData(emptyList<TotalInventoryItemDetail>())
            adapter?.notifyDataSetChanged()
            rvInventoryItemDetail.setGone()
            llTitleDetail.setGone()
            llEmpty.setVisible()
        })
    }

    /**
     * The button offers the opposite action: while in stock it offers marking run out in red,
     * while out of stock it offers removing that mark in green.
     */
    fun updateReportButton() {
        if (!isOutOfStock) {
            btnReport.setImageIconDrawable(R.drawable.ic_inventory_run_out)
            btnReport.setText(getString(R.string.out_of_stock_label_insert_out_of_stock))
            btnReport.setTextColor(R.color.color_red)
        } else {
            btnReport.setImageIconDrawable(R.drawable.ic_inventory_available)
            btnReport.setText(getString(R.string.out_of_stock_label_delete_out_of_stock))
            btnReport.setTextColor(R.color.color_green)
        }
    }

    /**
     * Hides the grouping switch and shows the material children as they are, with no loading,
     * comparison or presenter grouping.
     */
    fun showMaterialItem(item: TotalInventoryItem) {
        llDisplay.setGone()
        selectedItem = item
        detailList = item.getMaterialChildList()
        showDetailList(detailList ?: ArrayList())
    }

    fun regroupDetailList() {
        // Passing false asks the presenter for the ungrouped form; the result is displayed but not
        // stored back into detailList.
        val result = presenter?.isGroupByAddition(detailList ?: ArrayList(), false)
        showDetailList(result ?: ArrayList())
    }

    fun groupDetailByItem(list: MutableList<TotalInventoryItemDetail>) {
        // Failure leaves both detailList and the shown rows unchanged.
        presenter?.groupDetailByItemAddition(list, {
            detailList = it
            showDetailList(it)
        }, {

        })
    }

    /**
     * Null and empty are treated alike: the adapter gets an empty list, and the selected item is
     * removed from the master list.
     */
    fun showDetailList(list: List<TotalInventoryItemDetail>?) {
        updateData(list.orEmpty())
        adapter?.notifyDataSetChanged()
        if (list.isNullOrEmpty()) {
            rvInventoryItemDetail.setGone()
            llTitleDetail.setGone()
            llEmpty.setVisible()
            refreshMasterItem(selectedItem)
        } else {
            rvInventoryItemDetail.setVisible()
            llTitleDetail.setVisible()
            llEmpty.setGone()
        }

    }

    /**
     * For a newly selected item the incoming list is returned unchanged, for example 3 rows in
     * gives the same 3 rows; for the same item the presenter compares the previous detailList with
     * the new rows. A null presenter or null input yields an empty list.
     */
    fun filterComparedDetails(list: MutableList<TotalInventoryItemDetail>?): MutableList<TotalInventoryItemDetail> {
        var filteredList = list
        if (sameItemSelected) {
            filteredList = presenter?.compareDifferent(detailList ?: ArrayList(), list.orEmpty())
        }
        return filteredList ?: ArrayList()
    }

    fun refreshMasterItem(item: TotalInventoryItem?) {
        (fragmentManager?.findFragmentById(R.id.frmLeft) as TotalInventoryItemMasterFragment).removeItemFromLists(item)
    }

    private fun serveDetail(addedNumber: Double?, detail: TotalInventoryItemDetail) {
        // A row with a parent ID and inventory item type 2 is appended to its own child list
        // before it is handed to the parent fragment.
        if (!detail.getParentID().isNullOrEmpty() && detail.getInventoryItemType() == 2) {
            detail.getChildList().add(detail)
        }
        (this.parentFragment as TotalInventoryItemFragment).serveDetail(addedNumber, detail, ZeroTotalHandler(this, addedNumber, detail) as (Boolean) -> Unit)
    }

    /**
     * Removal uses the list's equality match; the master is refreshed before the remaining rows
     * are redisplayed in grouped or flat form.
     */
    fun removeDetailItem(detail: TotalInventoryItemDetail) {
        if (detailList == null) return
        detailList?.remove(detail)
        (this.parentFragment as TotalInventoryItemFragment).notifyMasterRefresh()
        if (swDisplay.isChecked) {
            presenter?.groupDetailByItemAddition(detailList
                    ?: ArrayList(), {
                detailList = it
                showDetailList(it)

            }, {

            })

        } else {
            showDetailList(detailList ?: ArrayList())
        }
    }

    private fun removeDetailAndNotify(detail: TotalInventoryItemDetail) {
        // The analytics event and the RxBus post both happen before the null check, so they fire
        // even when no list is loaded.
        FireBaseTracker.getInstance().logEvent("TOTALINVENTORYITEM_An mon huy", Bundle())
        RxBus.get().post(OnHideTotalInventoryItem(detail))
        if (detailList == null) return
        detailList?.remove(detail)
        if (swDisplay.isChecked) {
            presenter?.groupDetailByItemAddition(detailList
                    ?: ArrayList(), {
                detailList = it
                showDetailList(it)
            }, {
            })
        } else {
            showDetailList(detailList ?: ArrayList())
        }
    }

    /**
     * Both factories wrap this fragment and cast the handler to a function type for callers that
     * take a lambda.
     */
    fun createDetailEditHandler(): ((TotalInventoryItemDetail) -> Unit) {
        return ItemPriceHandler(this) as (TotalInventoryItemDetail) -> Unit
    }

    fun createDetailRemoveHandler(): ((TotalInventoryItemDetail) -> Unit) {
        return CanceledItemHandler(this) as (TotalInventoryItemDetail) -> Unit
    }

    /**
     * The keypad accepts values from 0.1 upward, starts at the current quantity and limits input
     * length to its integer part, so 2.5 gives a limit of 2.
     */
    fun showQuantityDialog(quantity: Double, handler: (Double) -> Unit) {
        keypad.adapter.NumberPadDialog().apply {
            setMinValue(0.1)
            setValue(quantity)
            setMode(InputType.QUANTITY)
            setFunctions(QuantityConfirmAction(quantity, handler) as (keypad.adapter.NumberPadDialog, app.kitchen.enums.ItemServeState, Double) -> Unit,
                    DismissDialogAction.INSTANCE as (keypad.adapter.NumberPadDialog, Double) -> Unit)
            setMinMessage(this@TotalInventoryItemDetailFragment.getString(R.string.multi_part_msg_return_quantity_must_not_be_less_than_0))
            setMaxLength(quantity.toInt())
        }.run {
            // Shown through the child fragment manager and tagged with the dialog class's simple
            // name.
            show(this@TotalInventoryItemDetailFragment.childFragmentManager, keypad.adapter.NumberPadDialog::class.java.simpleName)
        }

    }

    fun markOutOfStock() {
        // A null result counts as failure, just like false.
        presenter?.saveInventoryItemOutOfStock(selectedItem, fun(it: Boolean?) {
            if (it != true) {
                onMarkOutOfStockFailed()
                return
            }
            onMarkOutOfStockSucceeded()
        })
    }

    fun markAvailable() {
        presenter?.deleteInventoryItemOutOfStock(selectedItem, fun(it: Boolean?) {
            if (it != true) {
                onMarkAvailableFailed()
                return
            }
            onMarkAvailableSucceeded()
        })
    }

    fun checkOutOfStock(item: TotalInventoryItem?) {
        // A null result is read as in stock, so the button then offers marking run out.
        presenter?.checkItemOutOfStock(item?.getItemID(), fun(it: Boolean?) {
            isOutOfStock = it ?: false
            updateReportButton()
        })
    }

    /**
     * Success callbacks set the requested state and failure callbacks restore the old one; for
     * example, a tap on an in-stock item sets isOutOfStock to true, and a failed save resets it to
     * false.
     */
    fun onMarkOutOfStockSucceeded() {
        InfoToast(App.app, getString(R.string.mess_alert_inventory_run_out_success))
        isOutOfStock = true
        updateReportButton()
    }

    fun onMarkOutOfStockFailed() {
        InfoToast(App.app, String.format(getString(R.string.mess_alert_inventory_run_out_fail), selectedItem?.getItemNameShowing()))
        isOutOfStock = false
        updateReportButton()
    }

    fun onMarkAvailableSucceeded() {
        InfoToast(App.app
                , getString(R.string.mess_alert_inventory_available_success))
        isOutOfStock = false
        updateReportButton()
    }

    private fun onMarkAvailableFailed() {
        InfoToast(App.app, String.format(getString(R.string.mess_alert_inventory_available_fail), selectedItem?.getItemNameShowing()))
        isOutOfStock = true
        updateReportButton()
    }


    /**
     * The view type constants run from 1 to 4, and the static helpers let code outside the class
     * reach the private serveDetail and removeDetailAndNotify.
     */
    companion object {
        val typeHeader = 1
        val typeItem = 2
        val typeChildItem = 3
        val typeParentItem = 4

        @JvmStatic
        fun invokeAddChildDetail(fragment: TotalInventoryItemDetailFragment, addedNumber: Double?, detail: TotalInventoryItemDetail) = fragment.serveDetail(addedNumber, detail)

        @JvmStatic
        fun invokeRemoveDetailAndNotify(fragment: TotalInventoryItemDetailFragment, detail: TotalInventoryItemDetail) = fragment.removeDetailAndNotify(detail)
    }


}
