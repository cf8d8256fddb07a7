/*
 * Settings master screen that lists four setting categories in a RecyclerView configured through
 * BaseRecyclerActivity's hook methods. The presenter is built from SettingMasterModel under loader
 * id 1003. onCreate builds the items, passes them to updateData and shows GeneralSettingFragment,
 * which matches the one item built as selected. Row clicks go to SettingItemClickListener.
 * updateSelection moves the highlight to one row and redraws the list.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.master

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.Id
import app.FireBaseTracker
import app.base.BaseRecyclerActivity
import app.kitchen.enums.DisplayType
import app.setting.action.GeneralSettingFragment
import app.ui.setting.adapter.BackPressedCoroutine
import app.ui.setting.adapter.EmptyItemBindListener
import app.ui.setting.adapter.EmptyItemLongClickListener
import app.ui.setting.adapter.SettingItemClickListener
import app.ui.setting.adapter.SettingTypeFactory
import app.ui.setting.adapter.SettingViewHolderFactory
import app.ui.setting.item.model.SettingItem
import app.ui.setting.master.model.SettingMasterModel
import app.ui.setting.master.model.SettingMasterPresenter
import app.util.DeviceHelper
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory

class SettingsActivity :
    BaseRecyclerActivity<ISettingContract.IView, ISettingContract.IPresenter>(),
    ISettingContract.IView {

    override fun getLayoutId(): Int = R.layout.activity_setting

    /**
     * No diff callback is supplied; updateSelection redraws the whole list with
     * notifyDataSetChanged.
     */
    override fun getDiffCallback(): DiffCallback? = null

    override fun getRecyclerViewId(): Int = R.id.rcvSettingMaster

    /**
     * Safe to declare because the list always holds the same four items built in
     * buildSettingItems.
     */
    override fun hasFixedSize(): Boolean = true

    override fun createPresenter(): ISettingContract.IPresenter  = SettingMasterPresenter(
        SettingMasterModel()
    )

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Assigned only in onCreate. If buildSettingItems throws there, or updateSelection runs before
     * it, access throws UninitializedPropertyAccessException.
     */
    private lateinit var settingItems: List<SettingItem>

    /**
     * Identifies the presenter loader, so it must not clash with another loader id in this
     * activity's LoaderManager.
     */
    override fun getLoaderId(): Int {
        return 1003
    }

    override fun getTypeFactory(): TypeFactory = SettingTypeFactory.INSTANCE

    override fun getViewHolderFactory(): ViewHolderFactory = SettingViewHolderFactory.INSTANCE

    override fun getOnItemClickListener(): OnItemClickListener = SettingItemClickListener(this)

    override fun getOnItemLongClickListener(): OnItemLongClickListener? = EmptyItemLongClickListener.INSTANCE

    override fun getOnItemBindListener(): OnItemBindListener = EmptyItemBindListener.INSTANCE

    override fun createView(): ISettingContract.IView = this

    override fun initData() {
        FireBaseTracker.getInstance().setCurrentScreen(this,"Màn hình cài đặt","Màn hình cài đặt")
    }

    override fun initViews() {
        findViewById<AppCompatImageView>(Id.ivBack)!!.onClick { BackPressedCoroutine(this@SettingsActivity).handleBackPressed() }
    }

    /**
     * Insertion order fixes the positions: 0 general, 1 order display, 2 dish display, 3 print.
     * Only GENERAL gets true as its second argument, matching the fragment that onCreate shows
     * first.
     */
    fun buildSettingItems(): List<SettingItem> {
        val settingItemList = ArrayList<SettingItem>()
        settingItemList.add(
            SettingItem(DisplayType.GENERAL, true, getString(R.string.label_general_setting), R.drawable.ic_setting)
        )

        settingItemList.add(
            SettingItem(DisplayType.ORDER_DISPLAY, false, getString(R.string.label_display_order_setting), R.drawable.ic_invoice)
        )

        settingItemList.add(
            SettingItem(DisplayType.DISH_DISPLAY, false, getString(R.string.label_display_dish_setting), R.drawable.ic_out_of_stock_report)
        )

        settingItemList.add(
            SettingItem(DisplayType.PRINT, false, getString(R.string.print_setting), R.drawable.ic_print)
        )
        return settingItemList
    }

    /**
     * For example, position 2 sets item 2 true and items 0, 1 and 3 false. A position outside 0..3
     * leaves every item unselected. If adapter is null, the flags change but nothing is redrawn.
     */
    fun updateSelection(position: Int) {
        settingItems.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Nothing is done when the presenter loader finishes.
     */
    override fun onPresenterLoaded(
        loader: Loader<ISettingContract.IPresenter>,
        presenter: ISettingContract.IPresenter?
    ) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure is logged instead of crashing. The list may then stay empty and no settings
        // fragment is shown.
        try {
            settingItems = buildSettingItems()
            updateData(settingItems)
            replaceFragment(GeneralSettingFragment())
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
