/*
 * Shows the selected inventory items as a vertical list and keeps three copies of that selection
 * in step: the local items list, the adapter and the presenter. New items reach the presenter
 * through addItemToPresenter, and they reach the screen only when addInventoryItemSelected runs.
 * Closing a row updates the adapter, then the presenter and the host activity, then the local
 * list. The accept button asks the presenter to save, and the outcome comes back through
 * onSaveValvaZoSuccess or onSaveValvaZoFail. Loading indicators, item picking and list reloads are
 * all handed to the host activity.
 */
package valvazo.adapter

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseRecyclerFragment
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog
import app.format.onClickDisable1s
import app.format.setGone
import app.format.setVisible
import app.util.InfoToast
import app.inventory.binder.actions.InventoryItemWrapper
import ui.valvazo.unitselect.logic.InventoryItemSelectedPresenter
import ui.valvazo.unitselect.logic.InventoryItemUnitRepository

import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.ValvaZoActivity
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.binder.IInventoryItemSelectedVHListener

/**
 * Hosts must be ValvaZoActivity; the unchecked activity casts throw otherwise.
 */
class InventoryItemSelectedFragment : BaseRecyclerFragment<IInventoryItemSelectedListContract.IView, IInventoryItemSelectedListContract.IPresenter>(),
        IInventoryItemSelectedListContract.IView,
        IInventoryItemSelectedVHListener {

    override fun getLayoutId(): Int = R.layout.fragment_inventory_item_material_list

    override fun getLoaderId(): Int = 1007

    override fun createView(): IInventoryItemSelectedListContract.IView = this

    override fun hasFixedSize(): Boolean = true

    override fun getDiffCallback(): DiffCallback? = null

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override fun getRecyclerViewId(): Int = R.id.rcvData

    override fun getViewHolderFactory(): ViewHolderFactory = InventoryItemViewHolderFactory(this)

    override fun getTypeFactory(): TypeFactory? = SingleTypeFactory.instance

    override fun getOnItemClickListener(): OnItemClickListener? = null

    override fun getOnItemBindListener(): OnItemBindListener? = null

    override fun getOnItemLongClickListener(): OnItemLongClickListener? = null

    /**
     * Each call builds a new presenter with its own new repository.
     */
    override fun createPresenter(): IInventoryItemSelectedListContract.IPresenter {
        return InventoryItemSelectedPresenter(InventoryItemUnitRepository())
    }

    override fun onPresenterLoaded(
            loader: Loader<IInventoryItemSelectedListContract.IPresenter>,
            presenter: IInventoryItemSelectedListContract.IPresenter?
    ) {
    }

    override fun initView(view: View?) {
        // btnAccept
        this.view?.findViewById<Button>(R.id.btnAccept)?.onClickDisable1s {
            // The presenter can still be null here, and in that case the click does nothing;
            // onClickDisable1s keeps a double tap from triggering a second save.
            presenter?.saveData()
        }

        // btnOutOfStock
        this.view?.findViewById<Button>(R.id.btnOutOfStock)?.onClickDisable1s {
            (activity as ValvaZoActivity).getItemList(
                    AddSelectedItemsAction(this@InventoryItemSelectedFragment)
            )
        }
    }

    override fun initData() {

    }

    override fun showLoading() {
        (activity as ValvaZoActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as ValvaZoActivity).hideLoading()
    }

    override fun onClickClose(
            itemKey: String?,
            position: Int
    ) {
        // remove from ui
        (adapter as? OnlyAdapter)?.removeItem(position)
        // Signals the removal of exactly one row at the clicked position, so the other rows stay
        // bound instead of the whole list being refreshed.
        adapter?.notifyItemRangeRemoved(position, 1)

        // remove from presenter
        if (itemKey != null) presenter?.removeInventoryItemSelected(itemKey)

        // let the activity know about the removed item
        (activity as ValvaZoActivity).filterInventoryItems(itemKey)

        // remove from list
        items.removeAt(position)
        // The local list is trimmed last, after the adapter, presenter and activity have been
        // updated; removing the final row switches to the empty placeholder.
        if (items.isEmpty()) onEmpty()
    }

    /**
     * The dialog starts with the wrapper's current quantity, and the entered value goes back to
     * the caller only through result, via FilterAndDismissAction.
     */
    override fun onClickEnterQuantity(
            wrapper: InventoryItemWrapper,
            position: Int,
            result: (quantity: Double) -> Unit
    ) {
        // open keyboard dialog
        val dialog = NumberKeyboardDialog()
        dialog.setMode(InputType.QUANTITY)
        dialog.setValue(wrapper.quantity)

        // set callbacks for dismissing and for the entered quantity
        dialog.setCallbacks(
                DismissDialogAction(dialog),

                FilterAndDismissAction(result, dialog)
        )
        // The dialog is shown on the child fragment manager with an empty tag, so it cannot be
        // looked up by tag later.
        dialog.show(childFragmentManager, "")
    }

    override fun onChangeUnitConvert(convert: InventoryItemUnitConvert?) {

    }

    /**
     * This placeholder stays visible until addInventoryItemSelected hides it again.
     */
    override fun onEmpty() {
        view?.findViewById<LinearLayout>(R.id.llEmpty)?.setVisible()
        view?.findViewById<TextView>(R.id.tvMessageEmpty)?.text = getString(R.string.common_label_no_data_available)
    }

    /**
     * add inventory item selected
     */
    override fun addInventoryItemSelected(item: InventoryItemWrapper) {
        view?.findViewById<LinearLayout>(R.id.llEmpty)?.setGone()
        // Appends to the local list, then pushes the whole list into the adapter and refreshes
        // every row, because no diff callback is supplied.
        items.add(item)
        (adapter as? OnlyAdapter)?.updateData(items)
        // Scrolling to the new last row is posted 500 ms later, so it runs after this full refresh
        // has been queued.
        adapter?.notifyDataSetChanged()

        // scroll to end
        Handler().postDelayed(ScrollToEndRunnable(this), 500L)
    }

    /**
     * Clears the local list and the adapter data before asking the activity to reload its own
     * list; the presenter's selection is not touched here.
     */
    override fun clearUI() {
        items.clear()
        (adapter as? OnlyAdapter)?.resetData()
        adapter?.notifyDataSetChanged()
        (activity as ValvaZoActivity).reloadList()
    }

    /**
     * Only passes the item to the presenter and leaves the list alone; a row appears only when
     * addInventoryItemSelected is called.
     */
    fun addItemToPresenter(item: InventoryItem) {
        presenter?.addInventoryItemSelected(item)
    }

    override fun onSaveValvaZoSuccess() {
        // context is null once the fragment is detached, so a late save result falls back to
        // App.app to still show the toast.
        val ctx = context ?: App.app
        InfoToast(ctx, ctx.getString(R.string.message_inventory_item_notify_success)).show()
    }

    /**
     * Falls back to App.app when detached, the same way the success case does, so a late failure
     * still shows its toast.
     */
    override fun onSaveValvaZoFail() {
        val ctx = context ?: App.app
        InfoToast(ctx, ctx.getString(R.string.message_inventory_item_notify_error)).show()
    }

    /**
     * Only calls the base implementation and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
