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

/**
 * Settings screen that binds cached values to switches, a slider and two time counters, and writes
 * each change straight back to the cache or SettingManager.
 */
class GeneralSettingFragment : MvpFragment<IGeneralSettingContract.IPresenter>(),
    IGeneralSettingContract.IView {

    private var allowRollBackTime = 0
    private var showNotifyTime = 0
    private var selectedKitchen: Kitchen? = null
    private var branch: Branch? = null
    private var kitchensByBranch: Map<String, List<Kitchen>>? = null

    override fun createPresenter(): IGeneralSettingContract.IPresenter {
        return GeneralSettingPresenter(GeneralSettingModel())
    }

    override fun initView(view: View?) {
        // Any failure is only logged, so the handlers attached before the failing step stay in
        // place and the rest are skipped.
        try {
            with(requireView()) {
                find<LinearLayout>(Id.lnChangeKitchen).onClick {
                    openKitchenSelectorDialog()
                }

                find<LinearLayout>(Id.lnScreenSetting).onClick {
                    ShowScreenSettingDialog().show(fragmentManager)
                }

                find<LinearLayout>(Id.llNotifyDataChange).onClick {
                    ShowNotifyDataChangeDialog().show(fragmentManager)
                }

                find<SwitchCompat>(Id.swUseConfirmProcess).onCheckedChange { _, isChecked ->
                    AppCache.getInstance()
                        .putBoolean("CACHE_SETTING_CONFIRM_PROCESS", isChecked)
                    (presenter as IGeneralSettingContract.IPresenter).reloadView()

                }

                find<SeekBar>(Id.skbServeVolume)
                    .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // fromUser is ignored, so a progress change made in code, such as the one
                        // in populateSettings, also reaches setNotifyVolume.
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            (presenter as IGeneralSettingContract.IPresenter)
                                .setNotifyVolume(progress)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }

                    })

                // The cached flag and App are both updated, so the change applies without a
                // reload.
                find<SwitchCompat>(Id.swAlwaysOnScreen).onCheckedChange { _, isChecked ->
                    AppCache.getInstance()
                        .putBoolean("CACHE_SETTING_ALWAYS_ON_SCREEN", isChecked)
                    App.setIsAlwaysOnScreen(isChecked)
                }
                find<SwitchCompat>(Id.swVoiceNotify).onCheckedChange { _, isChecked ->
                    AppCache.getInstance()
                        .putBoolean("CACHE_SETTING_VOICE_NOTIFY", isChecked)
                }
                find<SwitchCompat>(Id.swUseSylaLinStorage).onCheckedChange { _, isChecked ->
                    SettingManager
                        .getInstance()
                        .setUseSylaLinStorage(isChecked)
                }
                find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                    .find<AppCompatImageView>(Id.img_add).onClick {
                        // The cache write and the field update both add one to the old field
                        // value, so they stay equal. For example, 3 becomes 4 in both.
                        AppCache.getInstance()
                            .putInt(
                                "CACHE_SETTING_TIME_ALLOW_ROLL_BACK",
                                getAllowRollBackTime() + 1
                            )
                        setAllowRollBackTime(getAllowRollBackTime() + 1)
                        requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                            .setTimeText(getAllowRollBackTime().toString())
                    }
                find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                    .find<AppCompatImageView>(Id.img_minus).onClick {
                        // Both steps subtract from the same old value, so the cache and the field
                        // stay in step.
                        AppCache.getInstance()
                            .putInt(
                                "CACHE_SETTING_TIME_ALLOW_ROLL_BACK",
                                getAllowRollBackTime() - 1
                            )
                        setAllowRollBackTime(getAllowRollBackTime() - 1)
                        requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeAllowRollBack)
                            .setTimeText(getAllowRollBackTime().toString())
                    }
                find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                    .find<AppCompatImageView>(Id.img_add).onClick {
                        AppCache.getInstance()
                            .putInt(
                                "CACHE_SETTING_TIME_SHOW_NOTIFY_BOOKING",
                                getShowNotifyTime() + 1
                            )
                        setShowNotifyTime(getShowNotifyTime() + 1)
                        requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                            .setTimeText(getShowNotifyTime().toString())
                    }
                find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                    .find<AppCompatImageView>(Id.img_minus).onClick {
                        AppCache.getInstance()
                            .putInt(
                                "CACHE_SETTING_TIME_SHOW_NOTIFY_BOOKING",
                                getShowNotifyTime() - 1
                            )
                        setShowNotifyTime(getShowNotifyTime() - 1)
                        requireView().find<ItemSettingOrderTime>(Id.itemSettingTimeShowNotifyBooking)
                            .setTimeText(getShowNotifyTime().toString())
                    }
            }
            // The screen-setting row is hidden on every init, after its click handler has been
            // attached.
            showScreenSetting()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun onPresenterLoaded(
        loader: Loader<IGeneralSettingContract.IPresenter>,
        presenter: IGeneralSettingContract.IPresenter?
    ) {
        // The cache must be read first, because populateSettings binds selectedKitchen and the
        // kitchen label from these fields.
        loadSettingsFromCache()
        populateSettings()
    }

    private fun loadSettingsFromCache() {
        try {
            val branchJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")
            // A missing branch entry leaves branch null. The kitchen list lookup then finds
            // nothing.
            branch =
                branchJson?.let { GsonHelper.getInstance().fromJson(it, Branch::class.java) }

            val mapJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Map_Kitchen")
            // When the key is absent, mapJson is null and Gson returns null, so kitchensByBranch
            // stays null and the kitchen selector does nothing.
            kitchensByBranch = GsonHelper.getInstance()
                .fromJson(mapJson, object : TypeToken<Map<String, List<Kitchen>>>() {}.type)

            val kitchenJson =
                AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected")
            selectedKitchen =
                kitchenJson?.let { GsonHelper.getInstance().fromJson(it, Kitchen::class.java) }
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
                        // ALL_BAR and ALL_KITCHEN get their own labels. Any other type, or no
                        // kitchen at all, gets the combined label.
                        selectedKitchen?.kitchenAllType == StationFilter.ALL_BAR -> R.string.common_label_chose_bar
                        selectedKitchen?.kitchenAllType == StationFilter.ALL_KITCHEN -> R.string.common_label_chose_kitchen
                        else -> R.string.common_label_chose_kitchen_or_bar
                    }
                )
            // Always-on defaults to true when nothing is stored. Voice notify and confirm process
            // use getBoolean with no explicit default.
            requireView().find<SwitchCompat>(Id.swAlwaysOnScreen)
                .isChecked =
                AppCache.getInstance()
                    .getBooleanOrDefault("CACHE_SETTING_ALWAYS_ON_SCREEN", true)
            requireView().find<SwitchCompat>(Id.swVoiceNotify)
                .isChecked =
                AppCache.getInstance()
                    .getBoolean("CACHE_SETTING_VOICE_NOTIFY")

            // The slider shows 100 when there is no presenter.
            requireView().find<SeekBar>(Id.skbServeVolume)
                .progress =
                (presenter as IGeneralSettingContract.IPresenter?)?.getNotifyVolume() ?: 100
            // Setting isChecked here fires the onCheckedChange handler from initView when the
            // value differs. That writes the same flag back to the cache and calls reloadView on
            // the presenter.
            requireView().find<SwitchCompat>(Id.swUseConfirmProcess)
                .isChecked =
                AppCache.getInstance()
                    .getBoolean("CACHE_SETTING_CONFIRM_PROCESS")
            requireView().find<SwitchCompat>(Id.swUseSylaLinStorage)
                .isChecked =
                SettingManager
                    .getInstance()
                    .isUseSylaLinStorage()
            // Both times start at 0 when nothing is cached.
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

            // Visibility is set after every value is bound, so hidden rows still hold current
            // values.
            updateVisibilityControls()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    private fun updateVisibilityControls() {
        // The volume row is shown when at least one of the notify flags is on, and hidden when all
        // are off.
        if (hasSpecialFeature()) {
            requireView().find<LinearLayout>(Id.llVolume).setVisible()
        } else {
            requireView().find<LinearLayout>(Id.llVolume).setGone()
        }
        // Holders of the RETURN_ORDER role cannot reach the kitchen selector from this screen.
        if (PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            requireView().find<LinearLayout>(Id.lnChangeKitchen).setGone()
        } else {
            requireView().find<LinearLayout>(Id.lnChangeKitchen).setVisible()
        }
    }

    private fun hasSpecialFeature(): Boolean {
        return SettingManager.getInstance().isNotifyNewOrder()
                || SettingManager.getInstance().isNotifyCancelOrder()
                || SettingManager.getInstance().isNotifyNewItem()
                || SettingManager.getInstance().isNotifyMoveItem()
                || SettingManager.getInstance().isNotifyReturnItem()
                || SettingManager.getInstance().isNotifyCancelItem()
                || SettingManager.getInstance().isNotifyMoveTable()
    }

    private fun showScreenSetting() {
        try {
            requireView().find<LinearLayout>(Id.lnScreenSetting).setGone()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    private fun openKitchenSelectorDialog() {
        try {
            // The dialog opens only when there is a kitchen list for the current branch. Otherwise
            // the method returns without any feedback.
            val selectedBranchKitchens = kitchensByBranch
                ?.let {
                    it.get(branch?.branchID)
                } ?: return
            val dialog = SelectKitchenDialog.newInstance(selectedBranchKitchens)
            dialog.setKitchenListener(object : SelectKitchenDialog.KitchenDialogListener {
                override fun requestChange(kitchen: Kitchen?) {
                    /*Do nothing*/
                }

                override fun kitchenSelected(kitchen: Kitchen?) {
                    try {
                        // The dialog is dismissed before anything else, so it closes even if the
                        // later steps throw.
                        dialog.dismissAllowingStateLoss()
                        // A null selection leaves the cache and app state unchanged, but the
                        // screen is still re-bound below.
                        if (kitchen != null) {
                            selectedKitchen = kitchen
                            AppCache.getInstance().put(
                                "Cache_Sync_Kitchen_Selected",
                                GsonHelper.getInstance().toJson(kitchen)
                            )
                            // These calls run only for a real selection, after the new kitchen has
                            // been stored in the cache.
                            App.setKitchenSelected(kitchen)
                            App.setLastActiveTime(0L)
                            App.setEnableSync(false)
                        }
                        populateSettings()
                    } catch (ex: Exception) {
                        DeviceHelper.logException(ex)
                    }
                }
            })
            dialog.show(fragmentManager, SelectKitchenDialog::class.java.simpleName)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_setting
    }

    override fun initData() {

    }

    override fun asContractView(): IGeneralSettingContract.IView {
        return this
    }

    override fun getLoaderId(): Int {
        return 1005
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getShowNotifyTime(): Int {
        return showNotifyTime
    }

    fun setAllowRollBackTime(time: Int) {
        this.allowRollBackTime = time
    }

    fun getAllowRollBackTime(): Int {
        return allowRollBackTime
    }

    fun setShowNotifyTime(time: Int) {
        this.showNotifyTime = time
    }

    /**
     * Records the screen view only when the fragment becomes visible to the user and is attached
     * to an activity.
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
