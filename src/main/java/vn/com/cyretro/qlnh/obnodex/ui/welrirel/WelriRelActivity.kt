/*
 * Shows a screen listing returned kitchen quantities for one relative day, narrowed by a search
 * box and three filter spinners (unit, item category, item type), with six totals above the list.
 * initData builds the day list and sets the time label. initViews wires the click, refresh, search
 * and spinner listeners from welrirel.detail and seeds each spinner with a single "all" entry.
 * Once the loader delivers the presenter, onPresenterLoaded asks it to load the selected day. The
 * presenter then drives the view through the spinner setters, showData, the empty and error
 * states, the update methods for the totals, and the loading dialog, and reads the filters back
 * through the getters; most methods catch and log exceptions instead of propagating them.
 */
package vn.com.cyretro.qlnh.obnodex.ui.welrirel

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppController
import app.FireBaseTracker
import app.base.BaseRecyclerActivity
import app.format.GroupedNumberFormatKt.format
import app.format.getWidthScreen
import app.kitchen.enums.RelativeDay
import app.kds.quantityreturn.presenter.WelriRelModel
import app.kds.quantityreturn.presenter.WelriRelPresenter
import app.ui.dialog.ConfirmDialog
import app.ui.progress.LoadingProgressDialog
import app.util.DeviceHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import welrirel.detail.BackClickListener
import welrirel.detail.CharSequenceToStringMapper
import welrirel.detail.ConfirmDialogButtonListener
import welrirel.detail.InventoryItemTypeSpinnerListener
import welrirel.detail.ItemCategorySpinnerListener
import welrirel.detail.NoOpItemBindListener
import welrirel.detail.NoOpItemClickListener
import welrirel.detail.NoOpItemLongClickListener
import welrirel.detail.QuantityViewHolderFactory
import welrirel.detail.RefreshListener
import welrirel.detail.SearchTextConsumer
import welrirel.detail.SelectTimeClickListener
import welrirel.detail.SingleTypeFactory
import welrirel.detail.TimeRangeChooseListener
import welrirel.detail.UnitSpinnerListener
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_quantity_process_return.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner
import vn.com.cyretro.qlnh.obnodex.model.response.InventoryItemTypeSimple
import vn.com.cyretro.qlnh.obnodex.model.response.ItemCategory
import vn.com.cyretro.qlnh.obnodex.model.response.ListUnit
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen
import vn.com.cyretro.qlnh.obnodex.ui.dialog.MISADialogSingleChooseList

/**
 * Acts as both the recycler host and the view side of the contract, so createView returns the
 * activity itself.
 */
class WelriRelActivity : BaseRecyclerActivity<IWelriRelContract.IView, IWelriRelContract.IPresenter>(), IWelriRelContract.IView {
    /**
     * Null means no dialog is held; hideLoading resets it so the next showLoading builds a fresh
     * one.
     */
    var loadingDialog: LoadingProgressDialog? = null
    /**
     * Set up in initData. It is read directly by onPresenterLoaded and by the listeners through
     * the companion, and any read before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var lsDayPeriod: MutableList<RelativeDay>
    /**
     * Index into lsDayPeriod; 0 selects Today. Listeners change it through the companion setter.
     */
    private var selectedDayIndex = 0
    /**
     * Assigned in initViews. The setSpinner...DataToView methods read these fields, so a call
     * before initViews throws inside their try and is only logged.
     */
    private lateinit var spnItemCategoryFilter: MISASpinner<ItemCategory>
    private lateinit var spnItemTypeFilter: MISASpinner<InventoryItemTypeSimple>
    private lateinit var spinnerUnitFilter: MISASpinner<ListUnit>
    /**
     * Starting content for the spinner: one entry with the sentinel ID -1 and the generic "all"
     * label, used until the presenter supplies real types.
     */
    private fun buildItemTypeFilterList(): List<InventoryItemTypeSimple> {
        val result = mutableListOf<InventoryItemTypeSimple>()
        val allName = getString(R.string.item_all)
        result.add(InventoryItemTypeSimple(-1, allName))
        return result
    }

    /**
     * Same starting list for categories; here the sentinel ID is the string "-1", matching the
     * check in setSpinnerItemCategoryDataToView.
     */
    private fun buildItemCategoryFilterList(): List<ItemCategory> {
        val result = mutableListOf<ItemCategory>()
        val allName = getString(R.string.item_all)
        result.add(ItemCategory("-1", allName))
        return result
    }

    /**
     * Same one-entry starting list for units, with string sentinel "-1".
     */
    private fun buildUnitFilterList(): List<ListUnit> {
        val result = mutableListOf<ListUnit>()
        val allName = getString(R.string.item_all)
        result.add(ListUnit("-1", allName))
        return result
    }

    /**
     * Opens a single-choice list of lsDayPeriod with the current index preselected; the choice is
     * handled by TimeRangeChooseListener, not here.
     */
    private fun showDayPeriodDialog() {
        try {
            val miSADialogSingleChooseList = MISADialogSingleChooseList<RelativeDay>()
            miSADialogSingleChooseList.show(this, getString(R.string.select_time), lsDayPeriod, selectedDayIndex, TimeRangeChooseListener(this))
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Rows need no click, bind or long-click handling, so the shared no-op listener instances are
     * returned; one type factory covers every row.
     */
    override fun getOnItemClickListener(): OnItemClickListener = NoOpItemClickListener.INSTANCE
    override fun getViewHolderFactory(): ViewHolderFactory = QuantityViewHolderFactory(this)
    override fun getOnItemBindListener(): OnItemBindListener = NoOpItemBindListener.INSTANCE
    override fun getOnItemLongClickListener(): OnItemLongClickListener? = NoOpItemLongClickListener.INSTANCE
    override fun getTypeFactory(): TypeFactory = SingleTypeFactory.INSTANCE
    /**
     * Mirrors showViewDataEmpty but with the generic error message; showData reverses both by
     * hiding tvNoData and showing layoutContent.
     */
    fun showErrorState() {
        try {
            tvNoData.setText(getString(R.string.common_msg_something_were_wrong))
            tvNoData.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Returns the trimmed search text. It returns null only when reading the view throws.
     */
    override fun getInputForSearchString(): String? {
        try {
            return edtSearch.text?.trim()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        return null
    }

    /**
     * Reads the synthetic spnItemType view, which is the same view that initViews stored in
     * spnItemTypeFilter. It returns null when nothing is selected, and also when the cast fails,
     * because the ClassCastException is caught.
     */
    override fun getInventoryItemTypeSimpleFilterSelected(): InventoryItemTypeSimple? {
        try{
            return spnItemType.itemSelected as InventoryItemTypeSimple?
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
        return null
    }

    /**
     * Same as the item-type getter, for the category spinner.
     */
    override fun getItemCategoryFilterSelected(): ItemCategory? {
        try{
            return spnItemCategory.itemSelected as ItemCategory?
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
        return null
    }

    /**
     * Same pattern for the unit spinner.
     */
    override fun getUnitFilterSelected(): ListUnit? {
        try{
            return spnUnit.itemSelected as ListUnit?
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
        return null
    }

    /**
     * Dismisses the dialog and drops the instance; showLoading builds a new one when needed.
     */
    override fun hideLoading() {
        try {
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Must run before onPresenterLoaded, which indexes lsDayPeriod without a try.
     */
    override fun initData() {
        try {
            // The same literal is passed as both screen arguments to the tracker.
            val  genFSKey = "Màn hình số lượng chế biến trả lại"
            FireBaseTracker.getInstance().setCurrentScreen(this, genFSKey, genFSKey)
            // Order matters: indices 0, 1 and 2 are Today, Yesterday and TwodayAgo, and
            // selectedDayIndex and the choose dialog both rely on these positions.
            lsDayPeriod = mutableListOf<RelativeDay>()
            lsDayPeriod.add(RelativeDay.Today)
            lsDayPeriod.add(RelativeDay.Yesterday)
            lsDayPeriod.add(RelativeDay.TwodayAgo)
            selectedDayIndex = 0
            // Shows the label for index 0 so the header matches the first load.
            tvTime.text = lsDayPeriod[selectedDayIndex].getStringResource(this)
        } catch (e: java.lang.Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * CheckResult is suppressed because the search subscription's Disposable is dropped. In that
     * chain, distinctUntilChanged ignores repeats and the 500 ms debounce passes only the last
     * text after a pause, so typing "ca" then "cake" within 500 ms delivers just "cake" to
     * SearchTextConsumer.
     */
    @SuppressLint("CheckResult")
    override fun initViews() {
        try {
            layoutChooseCalendar.setOnClickListener(SelectTimeClickListener(this))
            ivBack.setOnClickListener(BackClickListener(this))
            swRefresh.setOnRefreshListener(RefreshListener(this))
            // Debounced search on the inner edit text, skipping the initial value
            RxTextView.textChanges(edtSearch.findCachedViewById(R.id.edContent) as EditText)
                    .map(CharSequenceToStringMapper.INSTANCE)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .skip(1).subscribe(SearchTextConsumer(this))
            // The !! throws if a spinner view is missing; the catch then skips every remaining
            // step of initViews, leaving later spinner fields uninitialised.
            spinnerUnitFilter = findViewById<MISASpinner<ListUnit>>(R.id.spnUnit)!!
            spnItemCategoryFilter = findViewById<MISASpinner<ItemCategory>>(R.id.spnItemCategory)!!
            spnItemTypeFilter = findViewById<MISASpinner<InventoryItemTypeSimple>>(R.id.spnItemType)!!
            // Screen width is applied only when it is positive; otherwise the spinners keep their
            // own sizing.
            val screenWidth = getWidthScreen()
            if (screenWidth > 0) {
                spinnerUnitFilter.setScreenWidth(screenWidth)
                spnItemCategoryFilter.setScreenWidth(screenWidth)
                spnItemTypeFilter.setScreenWidth(screenWidth)
            }
            // The initial lists hold only the "all" entries; the listeners passed here are the
            // ones that react to later selections.
            spinnerUnitFilter.setData(buildUnitFilterList(), UnitSpinnerListener(this))
            spnItemCategoryFilter.setData(buildItemCategoryFilterList(), ItemCategorySpinnerListener(this))
            spnItemTypeFilter.setData(buildItemTypeFilterList(), InventoryItemTypeSpinnerListener(this))

        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Rebuilds the category list as the "all" entry followed by the presenter's list, and keeps
     * the previous selection if its ID is still present. Example: previously selected ID "C2",
     * incoming [C1, C2] gives [-1, C1, C2] and selectedIndex 2. If the ID is gone, selection falls
     * back to 0, the "all" entry.
     */
    override fun setSpinnerItemCategoryDataToView(list: List<ItemCategory>?, isFirstLoad: Boolean) {
        try{
            val oldItem:ItemCategory? = spnItemCategoryFilter.itemSelected
            // A null or empty list still leaves the one "all" entry, so newData[selectedIndex]
            // below always has an element at index 0.
            val newData: MutableList<ItemCategory> = java.util.ArrayList<ItemCategory>()
            val allName = getString(R.string.item_all)
            newData.add(ItemCategory("-1", allName))
            if (list != null) {
                if (!list.isEmpty()) {
                    newData.addAll(list)
                }
            }
            // Default 0 keeps "all" selected when no match is found.
            var selectedIndex = 0
            for (i in newData.indices) {
                if (newData[i].inventoryItemCategoryID == oldItem?.inventoryItemCategoryID) {
                    selectedIndex = i
                    break
                }
            }
            spnItemCategoryFilter.setData(newData)
            // The sentinel shows a category-specific "all" caption rather than the generic name
            // stored in the entry itself.
            if (newData[selectedIndex].inventoryItemCategoryID == "-1") {
                spnItemCategoryFilter.setText(getString(R.string.item_all_item_category))
            } else {
                spnItemCategoryFilter.setText(newData[selectedIndex].itemCategoryName)
            }
            spnItemCategoryFilter.setPositionSelected(selectedIndex)

        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Same rebuild-and-keep-selection steps as the category setter, but matched on the integer
     * type ID with sentinel -1. The match is tried only when a previous item exists, so a null
     * previous selection lands on index 0.
     */
    override fun setSpinnerItemTypeDataToView(list: List<InventoryItemTypeSimple>?, isFirstLoad: Boolean) {
        try{
            var oldItem = spnItemTypeFilter.itemSelected
            val newData: MutableList<InventoryItemTypeSimple> = java.util.ArrayList<InventoryItemTypeSimple>()
            val allName = getString(R.string.item_all)
            newData.add(InventoryItemTypeSimple(-1, allName))
            if (list != null && !list.isEmpty()) {
                newData.addAll(list)
            }
            var selectedIndex = 0
            for (i in newData.indices) {
                val inventoryItemTypeSimple = newData[i].inventoryItemTypeSimple
                if (oldItem != null) {
                    if (inventoryItemTypeSimple == oldItem.inventoryItemTypeSimple) {
                        selectedIndex = i
                        break
                    }
                }
            }
            spnItemTypeFilter.setData(newData)
            // Sentinel -1 gets the item-type "all" caption; other entries show their own name.
            if (newData[selectedIndex].inventoryItemTypeSimple == -1) {
                spnItemTypeFilter.setText(getString(R.string.item_all_type_item))
            } else {
                spnItemTypeFilter.setText(newData[selectedIndex].inventoryItemTypeSimpleName)
            }
            spnItemTypeFilter.setPositionSelected(selectedIndex)
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Same steps again for units, matched on unitID, with string sentinel "-1" and the
     * unit-specific "all" caption.
     */
    override fun setSpinnerUnitDataToView(list: List<ListUnit>?, isFirstLoad: Boolean) {
        try{
            val oldItem = spinnerUnitFilter.itemSelected
            val newData: MutableList<ListUnit> = java.util.ArrayList<ListUnit>()
            val allName = getString(R.string.item_all)
            newData.add(ListUnit("-1", allName))
            if (list != null && !list.isEmpty()) {
                newData.addAll(list)
            }
            var selectedIndex = 0
            for (i in newData.indices) {
                if (newData[i].unitID == oldItem?.unitID) {
                    selectedIndex = i
                    break
                }
            }
            spinnerUnitFilter.setData(newData)
            if (newData[selectedIndex].unitID == "-1") {
                spinnerUnitFilter.setText(getString(R.string.item_all_unit))
            } else {
                spinnerUnitFilter.setText(newData[selectedIndex].unitName)
            }
            spinnerUnitFilter.setPositionSelected(selectedIndex)
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Resets all six totals by passing a formatted 0.0 through the same update methods the
     * presenter uses, so zero is formatted the same way as real values.
     */
    override fun showAllTotalNone() {
        try{
            updateTotalQuantity(format(0.0))
            updateTotalCancel(format(0.0))
            updateTotalQuantityReturn(format(0.0))
            updateTotalQuantityReturnSAInvoice(format(0.0))
            updateTotal(format(0.0))
            updateTotalRealityQuantity(format(0.0))
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Reveals the list area and hands the items to the base adapter through updateData; the list
     * may contain null entries.
     */
    override fun showData(listQuantityInventoryItemFromKitchen: List<QuantityInventoryItemFromKitchen?>) {
        try{
            tvNoData.visibility = View.GONE
            layoutContent.visibility = View.VISIBLE
            updateData(listQuantityInventoryItemFromKitchen)
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * The dialog is built when none is held and reused while held; it cannot be cancelled by back press or
     * an outside touch, so it stays up until hideLoading.
     */
    override fun showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingProgressDialog(this)
                loadingDialog?.updateMessage(null)
                loadingDialog?.setCancelable(false)
                loadingDialog?.setCanceledOnTouchOutside(false)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Offers a retry after a failed load. fromSearch is handed to ConfirmDialogButtonListener so
     * the retry can repeat the right kind of request. The fragment tag is "ConfirmDialog".
     */
    override fun showRetryLoadingGetData(fromSearch: Boolean) {
        try {
            val confirmDialog = ConfirmDialog(
                    getString(R.string.common_msg_something_were_wrong),
                    getString(R.string.app_name),
                    ConfirmDialogButtonListener(this, fromSearch)
            )
            confirmDialog.show(supportFragmentManager, "ConfirmDialog")
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Shows the no-data message in place of the list.
     */
    override fun showViewDataEmpty() {
        try{
            tvNoData.text=getString(R.string.common_label_no_data_available)
            tvNoData.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Each total setter writes an already formatted string straight to its TextView; formatting is
     * done by the caller, as showAllTotalNone shows.
     */
    override fun updateTotal(total: String) {
        try{
            tvTotal.text = total
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun updateTotalCancel(totalCancel: String) {
        try{
            tvTotalCancel.text = totalCancel
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun updateTotalQuantity(totalQuantity: String) {
        try{
            tvTotalQuantity.text = totalQuantity
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun updateTotalQuantityReturn(totalQuantityReturn: String) {
        try{
            tvTotalQuantityReturn.text = totalQuantityReturn
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    /**
     * Fills the total tied to SA invoices.
     */
    override fun updateTotalQuantityReturnSAInvoice(totalQuantityReturnSAInvoice: String) {
        try{
            tvQuantityReturnSAInvoice.text = totalQuantityReturnSAInvoice
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)
        }
    }

    override fun updateTotalRealityQuantity(totalRealityQuantity: String) {
        try{
            tvTotalRealityQuantity.text = totalRealityQuantity
        }catch (e:java.lang.Exception){
            DeviceHelper.logException(e)

        }
    }

    /**
     * Plain LinearLayoutManager, so the list scrolls vertically.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)
    /**
     * The model is built over the app-wide dataMemoryStore taken from AppController.
     */
    override fun createPresenter(): IWelriRelContract.IPresenter {
        return WelriRelPresenter(
                WelriRelModel(
                        AppController.getInstance().dataMemoryStore
                )
        )
    }

    /**
     * Loads the day at selectedDayIndex and passes false as the second argument. There is no try
     * here, so an uninitialised lsDayPeriod or an out-of-range index throws.
     */
    override fun onPresenterLoaded(loader: Loader<IWelriRelContract.IPresenter>, presenter: IWelriRelContract.IPresenter?) {
        presenter?.loadData(lsDayPeriod[selectedDayIndex], false)
    }

    override fun getLayoutId(): Int = R.layout.activity_quantity_process_return
    /**
     * Identifies the presenter's loader in this activity's LoaderManager; another loader using the
     * same ID there would get this one back instead.
     */
    override fun getLoaderId(): Int  = 10015
    override fun createView(): IWelriRelContract.IView = this
    /**
     * Tells the RecyclerView that content changes do not alter its size.
     */
    override fun hasFixedSize(): Boolean = true
    override fun getRecyclerViewId(): Int = R.id.rcvData
    /**
     * No DiffCallback is supplied.
     */
    override fun getDiffCallback(): DiffCallback? = null

    /**
     * Does no caching of its own; it only delegates to findViewById.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Field access for the listeners in welrirel.detail.
     */
    companion object {
        // setSelectedDayIndex neither checks bounds nor updates tvTime, so callers must keep the
        // index within lsDayPeriod and refresh the label themselves.
        @JvmStatic fun getDayPeriods(activity: WelriRelActivity): List<RelativeDay> = activity.lsDayPeriod
        @JvmStatic fun getSelectedDayIndex(activity: WelriRelActivity): Int = activity.selectedDayIndex
        @JvmStatic fun setSelectedDayIndex(activity: WelriRelActivity, index: Int) { activity.selectedDayIndex = index }
        @JvmStatic fun getUnitSpinner(activity: WelriRelActivity): MISASpinner<ListUnit> = activity.spinnerUnitFilter
        @JvmStatic fun getItemCategorySpinner(activity: WelriRelActivity): MISASpinner<ItemCategory> = activity.spnItemCategoryFilter
        @JvmStatic fun getItemTypeSpinner(activity: WelriRelActivity): MISASpinner<InventoryItemTypeSimple> = activity.spnItemTypeFilter
        @JvmStatic fun showDayPeriodDialog(activity: WelriRelActivity) = activity.showDayPeriodDialog()
    }
}
