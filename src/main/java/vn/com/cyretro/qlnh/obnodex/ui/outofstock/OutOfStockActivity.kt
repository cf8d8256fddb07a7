/*
 * Shows out-of-stock reporting as two fragment pages, dishes and then materials, in a pager whose
 * tabs come from the same adapter. initData registers the activity on RxBus and onDestroy
 * unregisters it. While registered, onEvent shows or hides the filter icon. Clicks on the back and
 * filter icons are passed to coroutine helpers that receive this activity. showFilterPopup opens
 * the filter popup under the filter icon.
 */
package vn.com.cyretro.qlnh.obnodex.ui.outofstock

import androidx.appcompat.widget.AppCompatImageView
import app.res.ids.Id
import app.FireBaseTracker
import app.base.BaseActivity
import app.kitchen.enums.Direction
import app.outofstock.FilterAction
import app.outofstock.FilterPopupListener
import app.outofstock.outOfStockBackCoroutine
import app.outofstock.outOfStockCloseCoroutine
import app.outofstock.ReloadAction
import ui.outofstock.tabs.AlertPagerAdapter
import app.outofstock.dish.OutOfStockDishFragment
import app.outofstock.material.OutOfStockMaterialFragment
import app.util.DeviceHelper
import app.format.setGone
import app.format.onClickDisable1s
import app.format.setVisible
import com.google.android.material.tabs.TabLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.MISAViewPager
import vn.com.cyretro.qlnh.obnodex.event.OnEventShowHideFilter
import vn.com.cyretro.qlnh.obnodex.ui.popup.filteroutofstock.FilterOutOfStockPopup

class OutOfStockActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_out_of_stock

    private lateinit var mAdapter: AlertPagerAdapter
    lateinit var outOfStockDishFragment: OutOfStockDishFragment
    lateinit var outOfStockMaterialFragment: OutOfStockMaterialFragment

    override fun initData() {
        // Must be paired with the unregister in onDestroy; without it onEvent never receives
        // OnEventShowHideFilter, and without the unregister the bus would still reference the
        // destroyed activity.
        RxBus.get().register(this)
        FireBaseTracker.getInstance()
            .setCurrentScreen(this, "Màn hình báo hết/báo còn", "Màn hình báo hết/báo còn")
    }

    override fun initViews() {
        // A missing view makes a !! throw; the exception is logged and every setup step after it
        // is skipped, so the screen can open half-wired.
        try {
            initAdapters()
            findViewById<AppCompatImageView>(Id.ivBack)!!.onClick { outOfStockBackCoroutine(it!!, this@OutOfStockActivity) }

            findViewById<AppCompatImageView>(Id.ivFilter)!!.onClickDisable1s { outOfStockCloseCoroutine(it, this@OutOfStockActivity) }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    /**
     * Adding the dish fragment first makes it page and tab 0, with materials at 1. The adapter is
     * set before setupWithViewPager because TabLayout builds its tabs from the pager's current
     * adapter.
     */
    fun initAdapters() {
        outOfStockDishFragment = OutOfStockDishFragment()
        outOfStockMaterialFragment = OutOfStockMaterialFragment()
        mAdapter = AlertPagerAdapter(supportFragmentManager)
        mAdapter.fragments.add(outOfStockDishFragment)
        mAdapter.fragments.add(outOfStockMaterialFragment)
        findViewById<MISAViewPager>(Id.pagerOutOfStock)!!.adapter = mAdapter
        findViewById<MISAViewPager>(Id.pagerOutOfStock)!!.setAllowedSwipeDirection(Direction.NONE)
        findViewById<TabLayout>(Id.tabLayout)!!.setupWithViewPager(findViewById<MISAViewPager>(Id.pagerOutOfStock))
        // Each fragment gets a handler object wrapping this activity, set right after construction
        // and before the pager attaches the fragment.
        outOfStockDishFragment.initReloadHandler(ReloadAction(this))
        outOfStockMaterialFragment.setDataChangeListener(FilterAction(this))

    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnEventShowHideFilter) {
        try {
            // Gone rather than invisible, so the hidden icon takes no space in the toolbar layout.
            if (event.isShow) {
                findViewById<AppCompatImageView>(Id.ivFilter)!!.setVisible()
            } else {
                findViewById<AppCompatImageView>(Id.ivFilter)!!.setGone()
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * A new popup is built on each call. ivFilter must exist, because the !! here is not inside a
     * try.
     */
    fun showFilterPopup() {
        val anchorView = findViewById<AppCompatImageView>(Id.ivFilter)!!
        val listener: FilterOutOfStockPopup.IItemOptionPopupListener = FilterPopupListener(this)
        FilterOutOfStockPopup(this, anchorView, listener).show()
    }

}
