/*
 * Shows the general settings screen and saves changes through small action objects that each
 * receive this fragment. initView attaches listeners to the rows, switches, seek bar and time
 * counters. onPresenterLoaded then reads the cached branch, kitchen map and selected kitchen, and
 * copies the cached setting values into the controls. Loading must come before populating, because
 * the kitchen label and the kitchen picker read the loaded fields. The two time fields and
 * openKitchenSelector are public, so any code holding the fragment can read them or call it.
 */
package app.setting.action

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.loader.content.Loader
import app.res.ids.Id
import app.FireBaseTracker
import app.PermissionManager
import app.base.BaseActivity
import app.base.MvpFragment
import app.format.setGone
import app.format.setVisible
import app.kds.setting.SettingManager
import app.kitchen.enums.RoleType
import app.kitchen.enums.StationFilter
import app.setting.generalsetting.GeneralSettingModel
import app.setting.generalsetting.GeneralSettingPresenter
import app.util.AppCache
import app.util.DeviceHelper
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.getKitchenNameLocalize
import vn.com.cyretro.qlnh.obnodex.ui.selectkitchen.SelectKitchenDialog
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting.IGeneralSettingContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class GeneralSettingFragment :
    MvpFragment<IGeneralSettingContract.IView, IGeneralSettingContract.IPresenter>(),
    IGeneralSettingContract.IView {

    /**
     * Minutes-or-similar counter shown by the roll-back ItemSettingOrderTime as plain text;
     * populateSettings loads it from cache with 0 when the key is missing.
     */
    var allowRollBackTime = 0
    /**
     * Counter shown by the booking-notify ItemSettingOrderTime, loaded the same way with a default
     * of 0.
     */
    var showNotifyTime = 0
    private var selectedKitchen: Kitchen? = null
    private var branch: Branch? = null
    /**
     * Kitchens keyed by branch ID; openKitchenSelector looks up the current branch's list here, so
     * it stays null until loadSettingsFromCache succeeds.
     */
    private var kitchensByBranch: Map<String, List<Kitchen>>? = null

    override fun createPresenter(): IGeneralSettingContract.IPresenter {
        return GeneralSettingPresenter(GeneralSettingModel())
    }

    /**
     * The argument is ignored and requireView() is used instead. One try block covers all wiring,
     * so a missing view id stops the listeners after it from being attached and is only logged.
     */
    override fun initView(view: View?) {
        try {
            with(requireView()) {
                // Each click builds a fresh action object and calls it through its invoke
                // operator, so no action keeps state between clicks.
                find<LinearLayout>(Id.lnChangeKitchen).onClick {
                    SelectKitchenAction(this@GeneralSettingFragment)()
                }

                find<LinearLayout>(Id.lnScreenSetting).onClick {
                    ShowFeatureDialogAction(this@GeneralSettingFragment)()
                }

                find<LinearLayout>(Id.llNotifyDataChange).onClick {
                    ShowNotifyDialogAction(this@GeneralSettingFragment)()
                }

                find<SwitchCompat>(Id.swUseConfirmProcess).onCheckedChange { button, isChecked ->
                    ConfirmProcessToggle(this@GeneralSettingFragment)(button, isChecked)
                }

                // Unlike the click handlers, this single listener instance is kept by the seek bar
                // for the fragment's lifetime.
                find<SeekBar>(Id.skbServeVolume)
                    .setOnSeekBarChangeListener(NotifyVolumeSeekBarListener(this@GeneralSettingFragment))

                // The cached flag is written and applied to the window at once, so the change
                // takes effect without a reload.
                find<SwitchCompat>(Id.swAlwaysOnScreen).onCheckedChange { button, isChecked ->
                    AlwaysOnScreenToggle()(button, isChecked)
                    (activity as? BaseActivity)?.keepScreenOn()
                }
                // These toggles are built without the fragment, so they cannot touch this screen's
                // views.
                find<SwitchCompat>(Id.swVoiceNotify).onCheckedChange { button, isChecked ->
                    VoiceNotifyToggle()(button, isChecked)
                }
                find<SwitchCompat>(Id.swUseSylaLinStorage).onCheckedChange { button, isChecked ->
                    SylaLinToggle()(button, isChecked)
                }
                // The same ItemSettingOrderTime is looked up twice, once for its add image and
                // once for its minus image.
                find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                    .find<AppCompatImageView>(Id.img_add).onClick { IncrementRollBackTime(this@GeneralSettingFragment)() }
                find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                    .find<AppCompatImageView>(Id.img_minus).onClick { DecrementRollBackTime(this@GeneralSettingFragment)() }
                find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                    .find<AppCompatImageView>(Id.img_add).onClick { IncrementNotifyTime(this@GeneralSettingFragment)() }
                find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                    .find<AppCompatImageView>(Id.img_minus).onClick { DecrementNotifyTime(this@GeneralSettingFragment)() }
            }
            // Hides the screen-setting row right after its click listener was attached, so the row
            // stays wired but invisible.
            showScreenSetting()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Loading runs here rather than in initView because populateSettings reads
     * presenter?.notifyVolume, which needs the presenter.
     */
    override fun onPresenterLoaded(
        loader: Loader<IGeneralSettingContract.IPresenter>,
        presenter: IGeneralSettingContract.IPresenter?
    ) {
        loadSettingsFromCache()
        populateSettings()
    }

    private fun loadSettingsFromCache() {
        try {
            // A missing key gives null here, and branch then stays null.
            val branchJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")
            branch =
                branchJson?.let { GsonHelper.getSharedGson().fromJson(it, Branch::class.java) }

            val mapJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Map_Kitchen")
            // Gson returns null for a null JSON string, so a missing map leaves kitchensByBranch
            // null. Malformed JSON throws, which skips the selected-kitchen read below.
            kitchensByBranch = GsonHelper.getSharedGson()
                .fromJson(mapJson, object : TypeToken<Map<String, List<Kitchen>>>() {}.type)

            val kitchenJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected")
            selectedKitchen =
                kitchenJson?.let { GsonHelper.getSharedGson().fromJson(it, Kitchen::class.java) }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    private fun populateSettings() {
        try {
            requireView().find<TextView>(Id.tvKitchenName).text =
                selectedKitchen?.getKitchenNameLocalize()
            requireView().find<TextView>(Id.labelChangeKitchen).text =
                context?.resources?.getString(
                    when {
                        selectedKitchen?.kitchenAllType == StationFilter.ALL_BAR -> R.string.common_label_chose_bar
                        selectedKitchen?.kitchenAllType == StationFilter.ALL_KITCHEN -> R.string.common_label_chose_kitchen
                        else -> R.string.common_label_chose_kitchen_or_bar
                    }
                )
            // Setting isChecked from code fires a checked-change listener that is already attached
            // whenever the state actually changes. Always-on defaults to true when unset.
            requireView().find<SwitchCompat>(Id.swAlwaysOnScreen)
                .isChecked =
                AppCache.getInstance()
                    .getBooleanOrDefault("CACHE_SETTING_ALWAYS_ON_SCREEN", true)
            requireView().find<SwitchCompat>(Id.swVoiceNotify)
                .isChecked =
                AppCache.getInstance()
                    .getBoolean("CACHE_SETTING_VOICE_NOTIFY")

            // Falls back to full scale, 100, while the presenter is null.
            requireView().find<SeekBar>(Id.skbServeVolume)
                .progress =
                presenter?.notifyVolume ?: 100
            requireView().find<SwitchCompat>(Id.swUseConfirmProcess)
                .isChecked =
                AppCache.getInstance()
                    .getBoolean("CACHE_SETTING_CONFIRM_PROCESS")
            requireView().find<SwitchCompat>(Id.swUseSylaLinStorage)
                .isChecked =
                SettingManager
                    .getInstance()
                    .isUseSylaLinStorage
            // The fields are updated before the counter text is set, so any later increments start
            // from the cached value.
            this.allowRollBackTime =
                AppCache.getInstance()
                    .getIntOrDefault("CACHE_SETTING_TIME_ALLOW_ROLL_BACK", 0)
            this.showNotifyTime =
                AppCache.getInstance()
                    .getIntOrDefault("CACHE_SETTING_TIME_SHOW_NOTIFY_BOOKING", 0)
            requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                .setTimeText(allowRollBackTime.toString())
            requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                .setTimeText(showNotifyTime.toString())

            updateVisibilityControls()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * The volume row appears only when at least one new-order, cancel, item or table notification
     * is enabled. The change-kitchen row is hidden for users holding the RETURN_ORDER role.
     */
    private fun updateVisibilityControls() {
        if (hasSpecialFeature()) {
            requireView().find<LinearLayout>(Id.llVolume).setVisible()
        } else {
            requireView().find<LinearLayout>(Id.llVolume).setGone()
        }
        if (PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            requireView().find<LinearLayout>(Id.lnChangeKitchen).setGone()
        } else {
            requireView().find<LinearLayout>(Id.lnChangeKitchen).setVisible()
        }
    }

    /**
     * True if any of the seven notify flags is on. The OR short-circuits, so later flags are not
     * read once one is true.
     */
    private fun hasSpecialFeature(): Boolean {
        return SettingManager.getInstance().isNotifyNewOrder
                || SettingManager.getInstance().isNotifyCancelOrder
                || SettingManager.getInstance().isNotifyNewItem
                || SettingManager.getInstance().isNotifyMoveItem
                || SettingManager.getInstance().isNotifyReturnItem
                || SettingManager.getInstance().isNotifyCancelItem
                || SettingManager.getInstance().isNotifyMoveTable
    }

    private fun showScreenSetting() {
        try {
            requireView().find<LinearLayout>(Id.lnScreenSetting).setGone()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Returns without showing anything when the map was never loaded or has no entry for the
     * branch. A null branch looks up a null key, which also gives null.
     */
    fun openKitchenSelector() {
        try {
            val selectedBranchKitchens = kitchensByBranch
                ?.let {
                    it.get(branch?.branchID)
                } ?: return
            val dialog = SelectKitchenDialog.Companion().newInstance(selectedBranchKitchens)
            // The listener gets both the fragment and the dialog, so the selection can update this
            // screen and close the dialog.
            dialog.kitchenListener = KitchenSelectedAction(this, dialog)
            dialog.show(parentFragmentManager, SelectKitchenDialog::class.java.simpleName)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_setting
    }

    override fun initData() {

    }

    override fun createView(): IGeneralSettingContract.IView {
        return this
    }

    /**
     * Identifies this fragment's presenter loader, so it must not clash with another loader in the
     * same LoaderManager.
     */
    override fun getLoaderId(): Int {
        return 1005
    }

    /**
     * Pager adapters call this as pages change. The analytics screen name is sent only when the
     * page becomes visible and the fragment is attached to an activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.let {
                FireBaseTracker.getInstance().setCurrentScreen(it, "Màn hình thiết lập chung", "Màn hình thiết lập chung")
            }
        }
    }

}
