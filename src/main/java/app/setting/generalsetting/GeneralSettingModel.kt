/*
 * Getters read SettingManager's properties, while setters write to AppCache through the
 * synchronous put methods under literal keys. If a key here is renamed, any reader of that key
 * must change with it.
 */
package app.setting.generalsetting

import app.kds.setting.SettingManager
import app.util.AppCache
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting.IGeneralSettingContract

/** Reads and writes the general settings in AppCache. */
class GeneralSettingModel : IGeneralSettingContract.IModel {
    /**
     * Read from SettingManager, not from the CACHE_SETTING_NOTIFY_VOLUME key that saveNotifyVolume
     * writes.
     */
    override fun getNotifyVolume(): Int = SettingManager.getInstance().notifyVolume

    override fun getSettingNotifyOrderChange(): Boolean = SettingManager.getInstance().isNotifyOrderChange

    /** kitchenId is the selected kitchen as JSON, the form the cache keeps. */
    override fun saveKitchenSelected(kitchenId: String) =
        AppCache.getInstance().putStringSync("Cache_Sync_Kitchen_Selected", kitchenId)

    /**
     * The model offers no getter for this flag, only this write.
     */
    override fun saveSettingUseConfirmProcess(state: Boolean) =
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_CONFIRM_PROCESS", state)

    override fun saveNotifyVolume(volume: Int) =
        AppCache.getInstance().putIntSync("CACHE_SETTING_NOTIFY_VOLUME", volume)

    override fun saveSettingNotifyOrderChange(state: Boolean) =
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_ORDER_CHANGE", state)
}
