/*
 * Shows a list of total-inventory items and keeps it in step with a detail fragment in the
 * frmRight container. The presenter loads data with the current sortType and hands results to
 * SearchFilterHandler; updateList pushes a list into the adapter and swaps in the empty view when
 * there is nothing to show. Search text is debounced before it re-filters the list, and the sort
 * popup changes sortType before a reload or a local re-filter. The selected item's IDs are stored
 * so that selectDefaultItem can pick the same row again after a reload. RxBus events for a kitchen
 * change or a reload are only received between onAttach and onDetach.
 */
package app.totalinventory.master

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment
import app.ui.inventory.detail.dialog.TotalInventoryItemDetailFragment
import app.ui.inventory.rx.TotalInventoryItemFragment
import app.inventory.group.InventoryModel
import app.inventory.group.TotalInventoryItemMasterPresenter
import app.FireBaseTracker
import app.util.DeviceHelper
import app.format.setGone
import app.format.setVisible
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_total_inventory_item_master.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory
import vn.com.cyretro.qlnh.obnodex.event.OnKitchenBarChange
import vn.com.cyretro.qlnh.obnodex.event.OnReloadTotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.ui.popup.selectsorttype.SelectSortTypePopup
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster.ITotalInventoryItemMasterContract

class TotalInventoryItemMasterFragment : BaseRecyclerFragment<ITotalInventoryItemMasterContract.IView, ITotalInventoryItemMasterContract.IPresenter>(),
        ITotalInventoryItemMasterContract.IView {

    /**
     * Source list for the local re-filter in applySortType; it is cleared on a kitchen change and
     * left untouched while null.
     */
    var allItems: MutableList<TotalInventoryItem>? = null
    /**
     * Rows that selectItem and selectDefaultItem scan; every operation on it is skipped while it
     * is null.
     */
    var displayedItems: MutableList<TotalInventoryItem>? = null

    /**
     * Remembered across reloads so selectDefaultItem can find the same row again; refDetailID is
     * not stored, so reselection matches on these three IDs only.
     */
    private var selectedItemId: String? = null
    private var selectedKitchenId: String? = null
    private var selectedOtherKitchenId: String? = null

    private val defaultValue = 1
    /**
     * Starts at 1, goes to loadData and the sort popup, and changes only through applySortType.
     */
    var sortType = 1
        private set

    override fun getLayoutId(): Int {
        return R.layout.fragment_total_inventory_item_master
    }

    override fun getDiffCallback(): DiffCallback? {
        return TotalInventoryItemDiffCallback()
    }

    override fun getViewHolderFactory(): ViewHolderFactory {
        return AdapterViewHolderFactory(this)
    }

    override fun getTypeFactory(): TypeFactory? {
        return ItemTypeFactory(this)
    }

    override fun getOnItemClickListener(): OnItemClickListener? {
        return ItemClickListener(this)
    }

    override fun getOnItemBindListener(): OnItemBindListener? {
        return null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return NoOpItemLongClickListener.INSTANCE
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rvInventoryItemMaster
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View?) {
        // textChanges emits the current text on subscribe; after the text is normalised, repeats
        // are dropped, and the 500 ms debounce lets a value through only once typing pauses;
        // skip(1) then discards the first value that gets that far.
        RxTextView.textChanges(edSearch.findCachedViewById(R.id.edContent) as EditText)
                .map(SearchTextNormalizer.INSTANCE as io.reactivex.functions.Function<CharSequence, String>)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1L)
                .subscribe(SearchQueryObserver<Any>(this))

        ivOrderBy?.setOnClickListener(SortTypeClickListener(this))
    }

    /**
     * Load failures are logged and not rethrown, so the list stays as it was.
     */
    override fun onPresenterLoaded(loader: Loader<ITotalInventoryItemMasterContract.IPresenter>, presenter: ITotalInventoryItemMasterContract.IPresenter?) {
        try {
            loadItems()
        }catch (ex: Exception){
            DeviceHelper.logException(ex)
        }
    }

    fun loadItems(){
        // The sort type is passed in with results routed to SearchFilterHandler.applySearchFilter;
        // the second callback does nothing.
        presenter?.loadData(sortType,SearchFilterHandler(this)::applySearchFilter,{})
    }

    fun showItemDetail(item: TotalInventoryItem?) {
        // The detail is shown first, then the matching row is marked as selected.
        val fragment = fragmentManager?.findFragmentById(R.id.frmRight) as TotalInventoryItemDetailFragment
        fragment.showItemDetail(item)
        selectItem(item)
    }

    fun applySortType(type: Int){
        try {
            sortType = type
            // Kitchen managers reload from the presenter with the new sort; everyone else re-sorts
            // allItems locally with the current search text.
            if(presenter?.isKitchenManager() == true){
                loadItems()
            }else{
                presenter?.filterListOriginal(allItems, edSearch?.text.orEmpty(),sortType, ItemsListChangedHandler(this)::onItemsChanged,{})
            }
        }catch (ex: Exception){
            DeviceHelper.logException(ex)
        }
    }

    private fun selectItem(item: TotalInventoryItem?){
        selectedItemId = item?.itemID
        selectedKitchenId = item?.printKitchenBarID
        selectedOtherKitchenId = item?.otherPrintKitchenBarID
        displayedItems?.forEach {
            // A row counts as the same item only when all four fields match; the matched row also
            // loses its new flag, and every other row is unselected.
            if(it.itemID == item?.itemID && it.printKitchenBarID == item?.printKitchenBarID && it.otherPrintKitchenBarID == item?.otherPrintKitchenBarID && it.refDetailID == item?.refDetailID){
                it.isSelected = true
                it.isNew = false
            }else{
                it.isSelected = false
            }
        }
        // A full refresh is needed because selection flags can change on any row.
        adapter?.notifyDataSetChanged()
    }

    fun removeItemFromLists(item: TotalInventoryItem?){
        // Removes by equality from both lists so the filtered view and the source stay consistent.
        allItems?.remove(item)
        displayedItems?.remove(item)
        adapter?.notifyDataSetChanged()
    }

    fun itemSelectAction(): (item: TotalInventoryItem) -> Unit {
        // Each invocation logs an analytics event and then asks the parent fragment to load the
        // item's detail, passing a handler for removing the item.
        return {item ->
            FireBaseTracker.getInstance().logEvent("TOTALINVENTORYITEM_Tra mon master", Bundle())
            (parentFragment as TotalInventoryItemFragment).loadItemDetail(item,ItemRemovalHandler(this)::removeItem)
        }
    }

    override fun hasFixedSize(): Boolean {
        return true
    }

    fun showSortPopup(){
        try {
            SelectSortTypePopup(context,ivOrderBy,sortType,SortTypeSelectedListener(this)).show()
        }catch (ex: Exception){
            DeviceHelper.logException(ex)
        }
    }

    fun updateList(list: List<TotalInventoryItem>?){
        // A null list is treated as empty, which hides the recycler and shows llEmpty.
        updateData(list.orEmpty())
        adapter?.notifyDataSetChanged()
        if(list.isNullOrEmpty()){
            rvInventoryItemMaster.setGone()
            llEmpty.setVisible()
        }else{
            rvInventoryItemMaster.setVisible()
            llEmpty.setGone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with unregistering in onDetach, so the @Subscribe methods run
        // only while the fragment is attached.
        RxBus.get().register(this)
    }

    override fun onDetach() {
        RxBus.get().unregister(this)
        super.onDetach()
    }

    /**
     * Sự kiện thay đổi bếp
     */
    @Subscribe
    fun onKitchenChange(event: OnKitchenBarChange){
        // Both lists are cleared before reloading so rows from the previous kitchen are not kept.
        allItems?.clear()
        displayedItems?.clear()
        loadItems()
    }

    /**
     * Reload lại dữ liệu
     */
    @Subscribe
    fun onReloadData(event: OnReloadTotalInventoryItem){
        loadItems()
    }

    private fun resetDetail(){
        val fragment = fragmentManager?.findFragmentById(R.id.frmRight) as TotalInventoryItemDetailFragment
        fragment.clearDetailList()
    }

    /**
     * Chọn lại món đang chọn, không có thì chọn món mặc định
     */
    fun selectDefaultItem(){
        // With nothing displayed, the detail pane is cleared and no row is selected.
        if(displayedItems.isNullOrEmpty()){
            resetDetail()
            return
        }
        // With no remembered item ID this is empty, which falls through to the default choice
        // below.
        val itemSelected = if(selectedItemId.isNullOrEmpty()) emptyList() else displayedItems?.filter { it.itemID == selectedItemId && it.printKitchenBarID == selectedKitchenId && it.otherPrintKitchenBarID == selectedOtherKitchenId }.orEmpty()
        // When the first row has a detailGroupByKitchen, the default skips it: with 3 rows, index
        // 1 is shown; with a single such row, nothing is shown.
        val group: DetailGroupByKitchen? = displayedItems?.get(0)?.detailGroupByKitchen
        if(itemSelected.isEmpty()) {
            if(group == null) {
                if(displayedItems?.size ?: 0 > 0) {
                    displayedItems?.let {
                        showItemDetail(it.get(0))
                    }
                }
            }else{
                if(displayedItems?.size ?: 0 > 1) {
                    displayedItems?.let {
                        showItemDetail(it.get(1))
                    }
                }
            }
        }else {
            // Several rows can match the three IDs; the first one wins.
            showItemDetail(itemSelected[0])
        }
    }

    override fun getLoaderId(): Int {
        return 10012
    }

    override fun initData() {

    }

    override fun createPresenter(): ITotalInventoryItemMasterContract.IPresenter {
        // A new presenter with a new InventoryModel is built on each call.
        return TotalInventoryItemMasterPresenter(InventoryModel())
    }

    override fun createView(): ITotalInventoryItemMasterContract.IView {
        // The fragment acts as its own view for the presenter.
        return this
    }

    override fun releaseView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
