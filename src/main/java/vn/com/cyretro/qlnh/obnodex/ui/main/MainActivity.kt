/*
 * Runs the kitchen display's main screen: a role-dependent view pager of order pages, a navigation
 * drawer, toolbar badge buttons and notification popups, and it drives background synchronization.
 * initData waits for AppController's async init to start sync, using a hub connection when the
 * data store reports offline mode and a SyncWorker otherwise, then registers with RxBus and checks
 * for app updates. onPresenterLoaded restarts the sync timer, refreshes badges, applies menu
 * visibility and cleans old data. Sync results arrive through onSuccess/onError and RxBus events,
 * and pages reload only when the changed table list names order, booking or item tables. Serious
 * sync errors clear the login flag, tear sync down through stopSynchronize and show a
 * ConcurrencyDialog.
 */
package vn.com.cyretro.qlnh.obnodex.ui.main

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.content.Loader
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.UUID

import kotlinx.android.synthetic.main.activity_main.*

import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import app.AppController
import app.FireBaseTracker
import app.PermissionManager
import app.base.MvpActivity
import app.kitchen.dispatch.DeviceManagementUpdater
import vn.com.cyretro.qlnh.obnodex.common.NotificationQueue
import app.kitchen.enums.NotificationEvent
import app.kitchen.enums.ConnectionMode2
import app.kitchen.enums.Language2
import app.kitchen.enums.OrderOperation
import vn.com.cyretro.qlnh.obnodex.enums.ReloadMainViewEvent
import app.kitchen.enums.RoleType
import app.kitchen.enums.Direction
import app.kitchen.enums.SyncError
import app.kitchen.enums.ScopeType
import vn.com.cyretro.qlnh.obnodex.event.OnClientDataChanged
import vn.com.cyretro.qlnh.obnodex.event.OnEventPushError
import vn.com.cyretro.qlnh.obnodex.event.OnEventReturnItemDataChanged
import vn.com.cyretro.qlnh.obnodex.event.OnEventShowNotificationPopup
import vn.com.cyretro.qlnh.obnodex.event.OnHideOrderPaidSettingChange
import vn.com.cyretro.qlnh.obnodex.event.OnKitchenBarChange
import vn.com.cyretro.qlnh.obnodex.event.OnOrderSizeChanged
import vn.com.cyretro.qlnh.obnodex.event.OnReloadOrderDataList
import vn.com.cyretro.qlnh.obnodex.event.OnReloadTotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.event.OnSylaLinSetting
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted
import vn.com.cyretro.qlnh.obnodex.model.ItemPage
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import app.net.client.AppServiceHolder
import app.kds.sync.SynchronizeController
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult
import app.ui.dialog.BugReportDialog
import app.ui.dialog.ChangePasswordDialog
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog
import app.ui.dialog.LogoutDialog
import app.ui.dialog.AboutDialog
import app.ui.dialog.SyncDialog
import app.ui.dialog.TutorialDialog
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener
import app.feedback.action.FeedBackDialog
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.ValvaZoActivity
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.LanguageSettingActivity
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity
import kitchen.ui.pager.adapter.ItemPagerAdapter
import app.kds.main.callbacks.AppUpdateInfoListener
import app.kds.main.callbacks.ChangeOrderIconUpdater
import app.kds.main.callbacks.DataChangeRegistrationAction
import app.kds.main.callbacks.EmployeeChangeRoleAction
import app.kds.main.callbacks.InitDataReloadAction
import app.kds.main.callbacks.NotificationItemSelectListener
import app.kds.main.callbacks.OrderConcurrencyDialogListener
import app.kds.main.callbacks.TutorialDismissAction
import app.kds.returnitem.MainModel
import app.kds.returnitem.MainPresenter
import app.orderlist.OrderListFragment
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity
import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup
import app.popup.notification.CancelDishPopup
import app.popup.notification.CancelOrderPopup
import app.popup.notification.MergeOrderPopup
import app.popup.notification.MoveItemsPopup
import app.popup.notification.RemindKitchenPopup
import app.kds.main.callbacks.RemindKitchenListener
import app.popup.notification.ReturnItemPopup
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity
import app.kds.returnorder.ui.ReturnOrderFragment
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.SylaLinActivity
import app.kds.setting.SettingManager
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity
import app.ui.inventory.rx.TotalInventoryItemFragment
import app.util.AppCache

import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper
import app.util.InfoToast
import app.format.disableClickFor1s
import app.format.setGone
import app.format.openUrl
import app.format.setVisible
import vn.com.cyretro.qlnh.obnodex.util.hub.HubConnectionManager
import vn.com.cyretro.qlnh.obnodex.util.sync.SyncWorker

/**
 * One instance is the MVP view, the drawer item listener, the click listener for every toolbar
 * button and the sync result callback, so all of these routes end up in the methods below.
 */
class MainActivity : MvpActivity<IMainContract.IView, IMainContract.IPresenter>(),
    IMainContract.IView,
    NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
    ISyncDataResult {
    /**
     * Replaced on every setupViewPager call. Its item list sets the page order, so index 0 is the
     * first page that setupFragments added.
     */
    private var pagerAdapter: ItemPagerAdapter? = null
    /**
     * Set by the first back press and cleared 2000 ms later by a posted task. A second press while
     * it is true finishes the activity. The companion setter also lets code outside this class
     * change it.
     */
    private var exitPending: Boolean = false
    /**
     * Keeps ringtones from overlapping. It is set once the player is prepared and cleared on
     * completion or when loading fails.
     */
    private var isRingtonePlaying = false
    /**
     * Used only when the data store is not in offline mode. startSyncConnection replaces it when
     * it is absent or reports closed.
     */
    private var syncWorker: SyncWorker? = null
    /**
     * Built once in offline mode and reused on later starts. releaseSyncResources disconnects it
     * and sets it to null.
     */
    private var hubConnection: HubConnectionManager? = null
    /**
     * Created in initData. Each incoming notification list is added here before any popup is
     * chosen. It can be read from outside but is only set in this class.
     */
    var notificationQueue: NotificationQueue? = null
        private set
    /**
     * Created in setupAppUpdate, which registers the install listener on it. onDestroy removes
     * that listener.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Created lazily by playReturnItemRingtone. It is released and set to null when playback
     * completes or the activity is destroyed.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Set only by setupFragments, and only when the user's roles give an order page. Otherwise it
     * stays null and every caller skips it through a null-safe call.
     */
    private var orderListFragment: OrderListFragment? = null

    /**
     * Set only in the last branch of setupFragments, so a user holding RETURN_ORDER never gets
     * this page.
     */
    private var totalInventoryFragment: TotalInventoryItemFragment? = null

    /**
     * Set by the first two branches of setupFragments, meaning only when RETURN_ORDER is held.
     */
    private var returnOrderFragment: ReturnOrderFragment? = null

    /**
     * Static accessors that expose private fields and methods of a given instance to code outside
     * this class. Each one reads or writes that instance's state at the moment of the call.
     */
    companion object {
        @JvmStatic fun getOrderListFragmentOf(activity: MainActivity) = activity.orderListFragment
        @JvmStatic fun getTotalInventoryFragmentOf(activity: MainActivity) = activity.totalInventoryFragment
        @JvmStatic fun getReturnOrderFragmentOf(activity: MainActivity) = activity.returnOrderFragment
        @JvmStatic fun refreshBadgesOf(activity: MainActivity) = activity.refreshNotificationCounts()
        @JvmStatic fun setExitPending(activity: MainActivity, exitPending: Boolean) { activity.exitPending = exitPending }
        @JvmStatic fun showUpdateSnackbarOf(activity: MainActivity) = activity.showUpdateSnackbar()
        @JvmStatic fun getAppUpdateManager(activity: MainActivity) = activity.appUpdateManager
    }

    /**
     * The weak reference lets the activity be collected while a dialog still holds this listener.
     * Once the activity is gone, the positive button only dismisses the dialog.
     */
    class LogoutDialogListener(val activityRef: WeakReference<MainActivity>?) : OnDialogButtonClickListener {

        /**
         * Logs out first, then dismisses. dismissAllowingStateLoss allows the dismiss even after
         * logout has called finish and state may already be saved.
         */
        override fun onPositiveClickListener(dialog: DialogFragment) {
            try {
                activityRef?.get()?.logout()
                dialog.dismissAllowingStateLoss()
            } catch (ex: Exception) {
                DeviceHelper.logException(ex)
            }
        }

        override fun onNegativeClickListener(dialog: DialogFragment) {
            try {
                dialog.dismissAllowingStateLoss()
            } catch (ex: Exception) {
                DeviceHelper.logException(ex)
            }
        }
    }

    /**
     * Called on each install state change of an update download. Only the DOWNLOADED state shows
     * the snackbar whose action completes the update.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * Rebuilds the pager from scratch. The old order list's timer is cancelled and all fragment
     * fields are dropped before setupFragments fills them again under the current roles. Page 0 is
     * then selected, and the change-order button's visibility is set here directly rather than
     * left to onPageSelected.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: ReloadMainViewEvent) {
        try {
            orderListFragment?.cancelTimer()
            orderListFragment = null
            totalInventoryFragment = null
            returnOrderFragment = null
            setupViewPager()
            pagerMainContent.currentItem = 0
            // get(0) needs at least one page. Every branch of setupFragments adds one or two, and
            // a thrown error is caught and logged below.
            val currentView =
                pagerAdapter?.getItems()?.get(pagerMainContent.currentItem)?.getFragment()

            if (currentView is OrderListFragment) {
                ibbChangeOrderView.setVisible()
            } else {
                ibbChangeOrderView.setGone()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Only a manually triggered sync that touched order, booking or item tables reloads the pages.
     * The total inventory page is refreshed through an RxBus event rather than a direct fragment
     * call.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: EventSyncDataCompleted) {
        try {
            if (event.isSyncManual() && isMSCHasDataForReloadOrderList(event.getMTableChangedList())) {
                orderListFragment?.loadOrderData(false, false)
                returnOrderFragment?.reloadOrderDataList()
                RxBus.get().post(OnReloadTotalInventoryItem())
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * kiểm tra danh sách bảng thay đổi có chứa dữ liệu order, booking hoặc món không
     */
    private fun isMSCHasDataForReloadOrderList(mTableChangedList: List<String>): Boolean {
        // Returns true for the first name that matches one of the six table names, ignoring case.
        // For example, ["Customer", "orderdetail"] gives true, while an empty list gives false.
        // The isNotEmpty check passes for any match, because every accepted name is non-empty.
        return mTableChangedList.firstOrNull {
            it.equals("Order", ignoreCase = true) ||
                    it.equals("OrderDetail", ignoreCase = true) ||
                    it.equals("Booking", ignoreCase = true) ||
                    it.equals("BookingDetail", ignoreCase = true) ||
                    it.equals("InventoryItem", ignoreCase = true) ||
                    it.equals("InventoryItemCategory", ignoreCase = true)
        }?.isNotEmpty() == true
    }

    /**
     * Every notification is queued. Only those the presenter approves get a popup, one per
     * notification, each anchored to the notification button.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnEventShowNotificationPopup) {
        try {
            val mListNotification = event.getNotificationList()
            notificationQueue?.addNotifications(mListNotification)
            mListNotification.forEach { eachNotification ->
                if (getPresenter()?.isShowNotificationPopup(eachNotification) == true) {
                    // A type that maps to none of the four operations is queued but shows no
                    // popup.
                    when (OrderOperation.Companion().fromValue(eachNotification.getNotificationType())) {
                        OrderOperation.CANCEL_ORDER -> {
                            CancelOrderPopup(
                                this,
                                ibbNotification,
                                eachNotification
                            ).showPopup()
                        }
                        OrderOperation.CANCEL_ITEM -> {
                            CancelDishPopup(
                                this,
                                ibbNotification,
                                eachNotification
                            ).showPopup()
                        }
                        OrderOperation.MOVE_INVENTORY_ITEM -> {
                            MoveItemsPopup(
                                this,
                                ibbNotification,
                                eachNotification
                            ).showPopup()
                        }
                        OrderOperation.MERGE_ORDER -> {
                            MergeOrderPopup(
                                this,
                                ibbNotification,
                                eachNotification
                            ).showPopup()
                        }
                        else -> {

                        }
                    }
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Only forwards the event's return item list and the downloaded order details. Saving them and
     * any later popup are left to the presenter.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnEventReturnItemDataChanged) {
        try {
            getPresenter()?.saveReturnItemNotification(
                event.getListReturnItem(),
                event.getOrderDetailDownloaded()
            )
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Sync start and menu setup wait for AppController's async init. The notification queue is
     * created and update checks begin before RxBus registration, so subscriber methods find the
     * queue already set.
     */
    override fun initData() {
        try {
            AppController.getInstance().initializeAsync {
                startSyncConnection()
                // The menu rests on the restored mode (LAN or online), which the presenter's first
                // pass may have run before.
                getPresenter()?.setupHideShowFunctionWithTypeRestaurantAndRoleUser()
            }
            notificationQueue = NotificationQueue()
            initDefaultData()
            setupAppUpdate()
            RxBus.get().register(this)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * The default data reload is also deferred until AppController's async init finishes. The
     * reload work itself is done by InitDataReloadAction.
     */
    private fun initDefaultData() {
        AppController.getInstance().initializeAsync { InitDataReloadAction(this).invoke() }
    }

    /**
     *  nhạc báo khi có dữ liệu trả lại mới
     */
    override fun showReturnItemPopup(dataReturnItemNotification: DataReturnItemNotification) {
        // The sound depends on the setting, but the popup is shown in every case.
        if (SettingManager.getInstance().isNotifyReturnItem) {
            playReturnItemRingtone()
        }
        ReturnItemPopup(
            this,
            ibbNotification,
            dataReturnItemNotification
        ).showPopup()
    }

    /**
     * dữ liệu khi cần nhắc bếp
     */
    override fun showRemindKitchenPopup(dataRemind: DataRemindKitchen) {
        // Anchored to the notification button. Its badge count is refreshed right after the popup
        // opens.
        RemindKitchenPopup(this, ibbNotification, dataRemind).showPopup()
        refreshNotificationCounts()
    }

    /**
     * nhạc khi có thay đổi dữ liệu
     */
    fun playReturnItemRingtone() {
        try {
            // A second trigger while a ringtone is playing is dropped, not queued.
            if (isRingtonePlaying) {
                return
            }
            val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val curVolumePerc = SettingManager.getInstance().notifyVolume
            // Scales the stored percentage to the music stream's range with integer math, and -1
            // counts as 100. For example, a maximum of 15 at 40% gives 15*40/100 = 6, and -1 gives
            // 15.
            val volumeForSet = maxVolume * (if (curVolumePerc == -1) 100 else curVolumePerc) / 100
            // Sets the device's music stream volume itself. Flag 0 asks for no volume panel and no
            // feedback sound.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, volumeForSet, 0
            )
            // A player left from an earlier call is reused. The field becomes null again only on
            // completion or in onDestroy.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.let { mediaPlayer ->
                mediaPlayer.setOnPreparedListener {
                    isRingtonePlaying = true
                    it.start()
                }

                try {
                    assets.openFd("ringtone_data_changed.mp3").use {
                        mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                        // The asset descriptor is closed when this block ends, even if
                        // setDataSource throws, because the player keeps its own reference to the data.
                    }
                    mediaPlayer.prepareAsync()
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex)
                    isRingtonePlaying = false
                }

                // Completion releases the player and clears the field, so the next ringtone builds
                // a new MediaPlayer.
                mediaPlayer.setOnCompletionListener {
                    it.release()
                    this.mediaPlayer = null
                    isRingtonePlaying = false
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            isRingtonePlaying = false
        }
    }

    /**
     * Picks the transport from the data store's mode. Offline mode uses a hub connection to the
     * root URL for the cached login type. Its listener runs synchronizeData, and its
     * remind-kitchen listener handles reminders. Any other mode runs a SyncWorker started with
     * true.
     */
    private fun startSyncConnection() {
        if (AppController.getInstance().dataMemoryStore.isOfflineMode()) {
            val hubEndpoint =
                AppServiceHolder.getInstance()
                    .getRootURL(ConnectionMode2.fromValue(AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")))
            // Built only once. Later calls call connect again on the existing connection.
            if (hubConnection == null) {
                val builder = HubConnectionManager.Builder()
                builder.setUrl(hubEndpoint)
                builder.setHubName("CUKCUKHub")
                builder.setListener { synchronizeData() }
                builder.setRemindKitchenListener(RemindKitchenListener(this))
                hubConnection = builder.build()
            }
            hubConnection?.connect()
        } else {
            // The condition is true when there is no worker or the current one reports closed. A
            // closed worker is replaced rather than started again.
            if (syncWorker == null || (syncWorker != null && syncWorker!!.isClosed()))
                syncWorker = SyncWorker()
            syncWorker?.start(true)
        }
    }

    /**
     * Each tap first disables the tapped view for one second, which drops rapid repeat taps. Each
     * button then logs an analytics event before its action runs.
     */
    override fun onClick(p0: View?) {
        try {
            p0?.disableClickFor1s()
            when (p0?.id) {
                R.id.ivMenu -> {
                    FireBaseTracker.getInstance().logEvent("MAIN_Mo menu", Bundle())
                    drawerLayout.openDrawer(GravityCompat.START)
                }
                R.id.ibbChangeOrderView -> {
                    FireBaseTracker.getInstance().logEvent("MAIN_Thay doi kich co order", Bundle())
                    toggleOrderLayout()
                }
                R.id.ibbSyncCloud -> {
                    FireBaseTracker.getInstance().logEvent("MAIN_Dong bo", Bundle())
                    showSyncDialog()
                }
                R.id.ibbNotification -> {
                    FireBaseTracker.getInstance().logEvent("MAIN_Thong bao", Bundle())
                    showNotificationPopup()
                }
                R.id.ibbHelp -> {
                    FireBaseTracker.getInstance().logEvent("MAIN_Tro giup", Bundle())
                    openHelp()
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Chooses pages from roles, and the order of the checks decides precedence. If the first
     * hasRole check over COOKER, BAR, QLCHUOI, QL and ADMIN passes and RETURN_ORDER is also held,
     * the pages are Order and Return order. RETURN_ORDER alone gives only Return order. Everyone
     * else gets Order and Total food orders. For example, a COOKER without RETURN_ORDER lands in
     * the last branch.
     */
    private fun setupFragments() {
        if (PermissionManager.getInstance()
                .hasRole(RoleType.COOKER, RoleType.BAR, RoleType.QLCHUOI, RoleType.QL, RoleType.ADMIN)
            && PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)
        ) {
            orderListFragment = OrderListFragment(true)
            // Each page gets a fresh random id, so ids differ after every rebuild. The order page
            // built in this branch passes true to its constructor, while the last branch uses the
            // no-argument form.
            pagerAdapter?.getItems()?.add(
                ItemPage(
                    UUID.randomUUID().toString(),
                    App.appContext.getString(R.string.common_label_order),
                    orderListFragment!!
                )
            )
            returnOrderFragment = ReturnOrderFragment()
            pagerAdapter?.getItems()?.add(
                ItemPage(
                    UUID.randomUUID().toString(),
                    App.appContext.getString(R.string.main_label_return_order),
                    returnOrderFragment!!
                )
            )
        } else if (PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            returnOrderFragment = ReturnOrderFragment()
            pagerAdapter?.getItems()?.add(
                ItemPage(
                    UUID.randomUUID().toString(),
                    App.appContext.getString(R.string.main_label_return_order),
                    returnOrderFragment!!
                )
            )
        } else {
            orderListFragment = OrderListFragment()
            pagerAdapter?.getItems()?.add(
                ItemPage(
                    UUID.randomUUID().toString(),
                    App.appContext.getString(R.string.common_label_order),
                    orderListFragment!!
                )
            )
            totalInventoryFragment = TotalInventoryItemFragment()
            pagerAdapter?.getItems()?.add(
                ItemPage(
                    UUID.randomUUID().toString(),
                    App.appContext.getString(R.string.total_food_orders),
                    totalInventoryFragment!!
                )
            )
        }
    }

    /**
     * khởi tạo view pager
     */
    private fun setupViewPager() {
        // Always creates a new adapter on the activity's fragment manager, so a rebuild starts
        // from an empty page list that setupFragments fills.
        pagerAdapter = ItemPagerAdapter(supportFragmentManager)
        setupFragments()

        pagerMainContent.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only an order list page shows the change-order layout button, because
            // toggleOrderLayout acts on that fragment.
            override fun onPageSelected(position: Int) {
                val currentView = pagerAdapter?.getItems()?.get(position)?.getFragment()
                if (currentView is OrderListFragment) {
                    ibbChangeOrderView.setVisible()
                } else {
                    ibbChangeOrderView.setGone()
                }
            }
        })

        pagerMainContent.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged()

        // Swiping is turned off, so pages change through the tabs or by setting currentItem.
        pagerMainContent.setAllowedSwipeDirection(Direction.NONE)

        // Keeps every page alive off screen, so switching tabs does not recreate the fragments
        // that the fields point to. Two pages give a limit of 2.
        pagerMainContent.offscreenPageLimit = pagerAdapter?.count ?: 0
    }

    /**
     * Every toolbar button goes to onClick, which chooses the action by view id.
     */
    private fun setupBadgeClickListeners() {
        ibbChangeOrderView.setOnClickListener(this)
        ibbNotification.setOnClickListener(this)
        ibbSyncCloud.setOnClickListener(this)
        ibbHelp.setOnClickListener(this)
        ivMenu.setOnClickListener(this)
    }

    private fun setupNavigationView() {
        try {
            bindNavigationHeader()

            // A null tint list keeps the menu icons in their own colors instead of the theme tint.
            navView.itemIconTintList = null

            navView.setNavigationItemSelectedListener(this)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

    }

    /**
     * Runs three presenter cleanups in turn. Each one is skipped when no presenter is attached.
     */
    private fun cleanOutdatedData() {
        deleteOutOfStockRefs()
        cleanNotifications()
        cleanActionHistory()
    }

    private fun deleteOutOfStockRefs() {
        getPresenter()?.deleteInventoryItemMaterialOutOfStockRefIfNecessary()
    }

    private fun cleanNotifications() {
        getPresenter()?.removeNotificationOutOfDate()
    }

    private fun cleanActionHistory() {
        getPresenter()?.removeActionHistoryOutOfDate()
    }

    /**
     * Fills the drawer header from cached JSON. A missing cache entry leaves the name or branch
     * text null. Malformed JSON throws, and setupNavigationView logs it, which skips the rest of
     * the header and the item listener setup.
     */
    private fun bindNavigationHeader() {
        val userInfoCache = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")
        val userInfo = if (userInfoCache != null) {
            GsonHelper.getSharedGson().fromJson(userInfoCache, UserInfo::class.java)
        } else {
            null
        }

        navView.getHeaderView(0).findViewById<TextView>(R.id.tvUserName)?.text = userInfo?.getFullName()

        val branchInfoCache =
            AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")
        val branchSelected = if (branchInfoCache != null) {
            GsonHelper.getSharedGson().fromJson(branchInfoCache, Branch::class.java)
        } else {
            null
        }

        navView.getHeaderView(0).findViewById<TextView>(R.id.tvBranchName)?.text = branchSelected?.branchName

        // The avatar loads only when the header has the image view, user info exists, and the
        // avatar path is non-empty and differs from the fixed handler path compared below.
        if (navView.getHeaderView(0).findViewById<ImageView>(R.id.ivAvatar) != null && userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAvartarURL()) && !TextUtils.equals(
                    userInfo.getAvartarURL(),
                    "/Handler/ImageHandler.ashx?FileType=3&FileResource=&W=108&H=144&IsFit=false"
                )
            ) {
                val hubEndpoint =
                    AppServiceHolder.getInstance()
                        .getRootURL(ConnectionMode2.fromValue(AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")))
                // The cached avatar value is appended directly to the root URL for the cached
                // login type, so it is treated as a path under that root.
                val imageURL = ("$hubEndpoint${userInfo.getAvartarURL()}")
                Glide.with(this)
                    .load(imageURL)
                    .into(navView.getHeaderView(0).findViewById<ImageView>(R.id.ivAvatar)!!)

            }
        }
    }

    /**
     * Listeners and the drawer are set up first, then the pager. The tab layout must bind to a
     * pager that already has its adapter.
     */
    override fun initViews() {
        try {
            // A logout dialog that the framework re-created still answers to this activity.
            (supportFragmentManager.findFragmentByTag(LogoutDialog::class.java.simpleName) as? LogoutDialog)?.listener = LogoutDialogListener(WeakReference(this))
            this.setupBadgeClickListeners()

            this.setupNavigationView()

            this.setupViewPager()

            // setupWithViewPager reads page titles from the adapter, so it has to run after
            // setupViewPager.
            tabLayout.setupWithViewPager(pagerMainContent)

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Startup work that needs the presenter runs here, once the loader has delivered it. Before
     * that point, getPresenter calls are skipped through null-safe calls.
     */
    override fun onPresenterLoaded(loader: Loader<IMainContract.IPresenter>, data: IMainContract.IPresenter?) {
        try {
            restartSyncWorkerTimer()
            refreshNotificationCounts()
            getPresenter()?.setupHideShowFunctionWithTypeRestaurantAndRoleUser()
            cleanOutdatedData()
            showTutorialIfNeeded()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Synchronizes all scopes only while the cached login flag is true, with this activity as the
     * result callback. Triggers from the hub connection while that flag is false do nothing.
     */
    private fun synchronizeData() {
        try {
            if (AppCache.getInstance().getBoolean("Cache_Sync_Is_Login")) {
                SynchronizeController.getOrCreateInstance().synchronize(ScopeType.ALL.value, this)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    private fun showTutorialIfNeeded() {
        try {
            // Germany skips the tutorial and instead reports the device on every resume (at most
            // every two hours).
            if (PermissionManager.getInstance().getNational() == Language2.GERMANY) return
            // A missing presenter counts as no tutorial.
            val isFirstIn = getPresenter()?.isShowTutorial() ?: false
            if (isFirstIn) {
                val tt = TutorialDialog()
                // On dismissal, the dialog's result goes to TutorialDismissAction, and then the
                // badges are refreshed.
                tt.setCallback { TutorialDismissAction(this).invoke(it); refreshNotificationCounts() }
                tt.show(supportFragmentManager, "javaClass")
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Both counts arrive through callbacks, possibly later. Each callback only sets the badge on
     * its own button.
     */
    private fun refreshNotificationCounts() {
        try {
            getPresenter()?.getNotificationReceivedCount { count ->
                ibbNotification.numberBadges = count
            }
            getPresenter()?.getDataNotSyncCount { count ->
                ibbSyncCloud.numberBadges = count
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Badges are refreshed even on failure. Then the integer code is mapped to a SyncError and
     * handled.
     */
    override fun onError(error: Int, message: String?) {
        try {
            refreshNotificationCounts()
            handleSyncError(SyncError.getSyncErrorByType(error))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * xử lý hiện thị lỗi
     */
    private fun handleSyncError(sError: SyncError) {
        // Three errors end the session with a dialog. Any other code only shows a toast and leaves
        // sync running.
        when (sError) {
            SyncError.RESET_VERSION -> {
                this.resetVersionError()
            }
            SyncError.INACTION -> {
                this.inactionError()
            }
            SyncError.SERVER_DEVICE_ID_CHANGE -> {
                this.serverDeviceIdChangeError()
            }
            else -> {
                showMessageError()
            }
        }
    }

    /**
     * A changed MSC_UserJoinRole table, matched ignoring case, triggers a role refresh before the
     * page reloads. For example, ["msc_userjoinrole", "Order"] refreshes the roles, then the
     * badges, then all three pages.
     */
    override fun onSuccess(tabletChangedList: List<String>) {
        try {
            val isPushOrderData = isMSCHasDataForReloadOrderList(tabletChangedList)
            // quyền của người dùng có thay đổi
            val userRoleTable: String = tabletChangedList.firstOrNull { it.equals("MSC_UserJoinRole", true) } ?: ""
            if (userRoleTable.isNullOrEmpty().not()) {
                handleUserRoleChanged()
            }
            refreshNotificationCounts()
            /**
             *Auto refresh order list after completing synchronization
             */
            if (isPushOrderData) {
                orderListFragment?.loadOrderData(false, false)
                returnOrderFragment?.reloadOrderDataList()
                RxBus.get().post(OnReloadTotalInventoryItem())
            }

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Called when the loader needs a presenter. Each call pairs a new MainPresenter with a new
     * MainModel.
     */
    override fun createPresenter(): IMainContract.IPresenter {
        return MainPresenter(MainModel())
    }

    override fun createView(): IMainContract.IView {
        return this
    }

    /**
     * Id of the loader that holds the presenter. It must not clash with any other loader id used
     * by this activity.
     */
    override fun getLoaderId(): Int {
        return 1008
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * mở ứng dụng bằng đường dẫn market://, nếu lỗi thì dùng đường dẫn google play mặc định
     */
    private fun rateApp() {
        try {
            val appUrl =
                String.format("market://details?id=%s", packageName)
            // When no app handles the market scheme, startActivity throws and the catch below
            // opens the web store page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
        } catch (ignored: Exception) {
            DeviceHelper.logException(ignored)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

    }

    /**
     * Double press to exit. The first press shows a toast and sets exitPending for 2000 ms, and a
     * second press within that window runs the default back handling. For example, presses at 0 ms
     * and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
     */
    override fun onBackPressed() {
        try {
            if (exitPending) {
                super.onBackPressed()
                return
            }

            InfoToast(
                App.appContext,
                getString(R.string.common_msg_info_when_exit)
            ).show()

            Handler().postDelayed({ exitPending = false }, 2000)

            exitPending = true
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    private fun showNotificationPopup() {
        NotificationPopup(
            this,
            ibbNotification,
            NotificationItemSelectListener(this)
        ).show()
    }

    private fun showFeedBackDialog() {
        FeedBackDialog().show(supportFragmentManager, "")
    }

    private fun showChangePasswordDialog() {
        ChangePasswordDialog().show(supportFragmentManager, "")
    }

    private fun showAboutDialog() {
        AboutDialog().show(supportFragmentManager, "")
    }

    private fun showBugReportDialog() {
        BugReportDialog().show(supportFragmentManager, "")
    }

    private fun showSyncDialog() {

        SyncDialog.FACTORY.create()
            .show(supportFragmentManager, SyncDialog::class.java.simpleName)
    }

    private fun openHelp() {
        openUrl(DeviceHelper.helpLink)
    }

    /**
     * The share text is a formatted string resource filled with the package name, sent through a
     * system chooser.
     */
    private fun shareApp() {
        val shareBody = getString(R.string.share_label_content_to_share, packageName)

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

        startActivity(
            Intent.createChooser(
                sharingIntent,
                getString(R.string.share_label_share_to_friend_description)
            )
        )
    }

    private fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun openSylaLin() {
        startActivity(Intent(this, SylaLinActivity::class.java))
    }

    private fun openWelriRel() {
        startActivity(Intent(this, WelriRelActivity::class.java))
    }

    private fun openOutOfStock() {
        startActivity(Intent(this, OutOfStockActivity::class.java))
    }

    private fun showLogoutDialog() {
        (LogoutDialog(LogoutDialogListener(WeakReference(this))))
            .show(supportFragmentManager, LogoutDialog::class.java.simpleName)
    }

    /**
     * Clears the login flag, tears down sync, clears the cache and then opens the login screen.
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back on
     * the login screen cannot return here.
     */
    fun logout() {
        try {
            getPresenter()?.saveLoginFlag(false)
            stopSynchronize()
            getPresenter()?.clearCacheWhenLogout()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    private fun openLanguageSetting() {
        startActivity(Intent(this, LanguageSettingActivity::class.java))
    }

    private fun openValvaZo() {
        startActivity(Intent(this, ValvaZoActivity::class.java))
    }

    /**
     * Called by the presenter and by the OnSylaLinSetting handler. If the menu has no such item,
     * the call throws, and the error is caught and logged.
     */
    override fun showFunctionSylaLinMenu() {
        try {
            navView.menu.findItem(R.id.navReturnItemHistory).isVisible = true
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun hideFunctionSylaLinMenu() {
        try {
            navView.menu.findItem(R.id.navReturnItemHistory).isVisible = false
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * This class only hides the change-password and returned-quantity items, and nothing here
     * shows them again.
     */
    override fun hideFunctionChangePassword() {
        try {
            navView.menu.findItem(R.id.navChangePass).isVisible = false
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun hideFunctionReportProcessReturnQuantityItem() {
        try {
            navView.menu.findItem(R.id.navQuantityProcessedReturned).isVisible = false
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    private fun toggleOrderLayout() {
        // After the order card layout changes, the toolbar icon follows it and return order cards
        // are resized to match.
        orderListFragment?.changeOrderLayout {
            ChangeOrderIconUpdater(this).setChangeOrderIcon(it)
            returnOrderFragment?.changeSizeOrderCardAdapter()
        }
    }

    /**
     * The menu is recomputed and EmployeeChangeRoleAction runs only inside the presenter's
     * callback, after the new roles have been applied.
     */
    private fun handleUserRoleChanged() {
        getPresenter()?.performUserRoleChanged {
            getPresenter()?.setupHideShowFunctionWithTypeRestaurantAndRoleUser()
            EmployeeChangeRoleAction(this).invoke()
        }
    }

    /**
     * Runs every time the activity returns to the front. Germany sends device info, the order
     * list's change listener is set again, and the presenter validates sync data.
     */
    override fun onResume() {
        super.onResume()
        try {
            this.showGermanyDialog()

            // Setting the listener on every resume also covers an order fragment created by a
            // later pager rebuild.
            orderListFragment?.setDataChangeListener { refreshNotificationCounts(); DataChangeRegistrationAction(this).invoke() }
            validateSyncData()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Success needs no action. A failure code goes through the same handling as sync errors, so it
     * can end the session.
     */
    private fun validateSyncData() {
        getPresenter()?.callValidateSyncData(
            { },
            { code, _ -> handleSyncError(SyncError.getSyncErrorByType(code)) }
        )
    }

    /**
     * Checks for an update once during initData. AppUpdateInfoListener decides what to do with the
     * result, and the registered install listener reacts to download progress.
     */
    private fun setupAppUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.registerListener(installStateListener)

            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener(AppUpdateInfoListener<Any>(this))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Shows no dialog here. For Germany it only sends device info through DeviceManagementUpdater,
     * and every other national setting does nothing.
     */
    private fun showGermanyDialog() {
        if (PermissionManager.getInstance().getNational() == Language2.GERMANY) {
            val mAlertDialog = DeviceManagementUpdater(CompositeDisposable())
            mAlertDialog.sendDeviceInfo()
        }
    }

    /**
     * Unregisters from RxBus first so no event handler runs during teardown. Then it drops the
     * update listener, the fragment references, the media player and the sync connections.
     */
    override fun onDestroy() {
        try {
            RxBus.get().unregister(this)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
        super.onDestroy()

        appUpdateManager?.unregisterListener(installStateListener)

        orderListFragment = null
        returnOrderFragment = null
        totalInventoryFragment = null

        pagerAdapter = null

        mediaPlayer?.release()
        mediaPlayer = null

        releaseSyncResources()
    }

    /**
     * Stops whichever transport exists and clears both fields, so startSyncConnection builds new
     * ones the next time it runs.
     */
    private fun releaseSyncResources() {
        syncWorker?.stop()
        syncWorker = null
        hubConnection?.disconnect()
        hubConnection = null
    }

    /**
     * Stops any existing worker timer before starting a new one with this activity as its
     * callback.
     */
    private fun restartSyncWorkerTimer() {
        SynchronizeController.getOrCreateInstance().stopSyncWorkerTimer()
        SynchronizeController.getOrCreateInstance().startSyncWorkerTimer(this)
    }

    /**
     * The default is a normal reset. True resets the controller for a first sync instead. Only an
     * already existing controller is reset, and the service singletons are reset in both cases.
     */
    private fun stopSynchronize(isResetForFirstSync: Boolean = false) {
        try {
            orderListFragment?.cancelTimer()
            releaseSyncResources()
            if (isResetForFirstSync) {
                SynchronizeController.getInstanceOrNull()?.resetForFirstSynchronize()
            } else {
                SynchronizeController.getInstanceOrNull()?.resetSynchronizeController()
            }
            App.app.resetSingletons()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * RESET_VERSION and SERVER_DEVICE_ID_CHANGE reset the controller for a first sync, while
     * INACTION does a normal reset. Each of the three clears the login flag before stopping sync
     * and shows a ConcurrencyDialog for its event.
     */
    private fun resetVersionError() {
        getPresenter()?.saveLoginFlag(false)

        stopSynchronize(true)

        val mAlertDialog = ConcurrencyDialog(this, null, NotificationEvent.RESET_VERSION, OrderConcurrencyDialogListener(this))

        mAlertDialog.show()
    }

    private fun inactionError() {
        getPresenter()?.saveLoginFlag(false)

        stopSynchronize()

        val mAlertDialog = ConcurrencyDialog(this, null, NotificationEvent.INACTION, OrderConcurrencyDialogListener(this))

        mAlertDialog.show()
    }

    private fun serverDeviceIdChangeError() {
        getPresenter()?.saveLoginFlag(false)

        stopSynchronize(true)

        val mAlertDialog = ConcurrencyDialog(
            this, null, NotificationEvent.CHANGE_SERVER_DEVICE_ID, OrderConcurrencyDialogListener(this)
        )

        mAlertDialog.show()
    }

    /**
     * Logs and toasts the generic sync error. The toast uses the application context rather than
     * this activity.
     */
    private fun showMessageError() {
        Log.d(
            "KDS-Synchronize =>",
            "showValidateSyncErrorDialog " + getString(R.string.login_msg_sync_error)
        )
        InfoToast(App.appContext, getString(R.string.login_msg_sync_error)).show()
    }

    /**
     * The badge refresh waits until AppController's async init has finished.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnKitchenBarChange) {
        try {
            AppController.getInstance().initializeAsync {
                refreshNotificationCounts()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * A change in order card size reloads the order list and resizes the return order cards to
     * match.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnOrderSizeChanged) {
        try {
            refreshNotificationCounts()
            orderListFragment?.reloadOrderDataList()
            returnOrderFragment?.changeSizeOrderCardAdapter()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnSylaLinSetting) {
        try {
            if (event.isEnable()) {
                showFunctionSylaLinMenu()
            } else {
                hideFunctionSylaLinMenu()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * The paid-order setting reloads the order list and the totals page. The return order page is
     * left as it is.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnHideOrderPaidSettingChange) {
        try {
            orderListFragment?.reloadOrderDataList()
            totalInventoryFragment?.notifyMasterRefresh()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnReloadOrderDataList) {
        try {
            refreshNotificationCounts()
            orderListFragment?.reloadOrderDataList()
            totalInventoryFragment?.notifyMasterRefresh()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Stops sync before clearing the login flag. The dialog's type comes from the event instead of
     * a fixed value.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnEventPushError) {
        try {
            stopSynchronize()
            getPresenter()?.saveLoginFlag(false)
            ConcurrencyDialog(this, null, event.getErrorType(), OrderConcurrencyDialogListener(this)).show()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * A domain change stops sync and shows a dialog without clearing the login flag. Any other
     * client change runs a full synchronization.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onEvent(event: OnClientDataChanged) {
        try {
            if (event.isDomainChanged()) {
                stopSynchronize()
                ConcurrencyDialog(this, null, NotificationEvent.DOMAIN_CHANGED, OrderConcurrencyDialogListener(this)).show()
            } else {
                synchronizeData()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * hiển thị snackbar cập nhật phiên bản mới
     */
    private fun showUpdateSnackbar() {
        val snack = Snackbar.make(
            findViewById<View>(R.id.pagerMainContent)!!,
            getString(R.string.update_new_version),
            Snackbar.LENGTH_INDEFINITE
        )

        snack.setAction(
            getString(R.string.update)
        ) { appUpdateManager?.completeUpdate() }
        snack.setActionTextColor(resources.getColor(R.color.color_white))
        snack.show()
    }

    /**
     * Every drawer item logs an analytics event except navValvaZo, then runs its action. The
     * drawer then closes, and the method returns true, unknown ids included.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navShare -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Chia se", Bundle())
                shareApp()
            }
            R.id.navRate -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Danh gia", Bundle())
                rateApp()
            }
            R.id.navFeedBack -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Gop y nha phat trien", Bundle())
                showFeedBackDialog()
            }
            R.id.navChangePass -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Doi mat khau", Bundle())
                showChangePasswordDialog()
            }
            R.id.navSetting -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Cai dat", Bundle())
                openSettings()
            }
            R.id.navInformation -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Thong tin san pham", Bundle())
                showAboutDialog()
            }
            R.id.navBugReport -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Gui thong bao loi", Bundle())
                showBugReportDialog()
            }
            R.id.navLogout -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Dang xuat", Bundle())
                showLogoutDialog()
            }
            R.id.navLanguage -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Doi ngon ngu", Bundle())
                openLanguageSetting()
            }
            R.id.navValvaZo -> this.openValvaZo()
            R.id.navReturnItemHistory -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Lich su tra mon", Bundle())
                this.openSylaLin()
            }
            R.id.navOutOfStock -> {
                FireBaseTracker.getInstance().logEvent("MAIN_Bao het bao con", Bundle())
                this.openOutOfStock()
            }
            R.id.navQuantityProcessedReturned -> {
                FireBaseTracker.getInstance().logEvent("MAIN_So luong che bien tra lai", Bundle())
                this.openWelriRel()
            }
        }
        drawerLayout.closeDrawers()
        return true
    }
}
