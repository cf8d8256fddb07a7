/*
 * Serves the main screen's model contract by passing each request to a backing store: AppCache
 * key-value entries, SettingManager flags, AppController's in-memory DataMemoryStore, or the DL*
 * database singletons. Suspend methods run their database calls on Dispatchers.IO. Cache and
 * setting reads, and the one non-suspend database call, run on the caller's thread. The class
 * keeps no state of its own, so every call sees whatever the shared singletons currently hold.
 */
package app.kds.returnitem

import app.AppController
import app.format.DateUtilsKt.formatDate
import app.kds.setting.SettingManager
import app.kds.sync.SynchronizeController
import app.util.AppCache

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.database.dl.DLActionHistory
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDBOption
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData
import vn.com.cyretro.qlnh.obnodex.model.DBOption
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference
import vn.com.cyretro.qlnh.obnodex.model.Notification
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Has no fields, so separate instances behave the same.
 */
class MainModel : IMainContract.IModel {
    override suspend fun removeActionHistoryOutOfDate(time: String) {
        withContext(Dispatchers.IO) {
            // The time string is handed over unchanged, so its format must match what
            // DLActionHistory compares against.
            DLActionHistory.getInstance().deleteActionHistoryByStartTime(time)
        }
    }

    override fun isUseSylaLinStorage(): Boolean {
        return SettingManager.getInstance().isUseSylaLinStorage
    }

    override fun hideTutorial() {
        // Writes false under the same key isShowTutorial reads, so the tutorial stays hidden from
        // then on.
        AppCache.getInstance().putBooleanSync("IS_SHOW_TUTORIAL", false)
    }

    override fun isShowTutorial(): Boolean {
        // Defaults to true, so the tutorial shows until hideTutorial has stored false.
        return AppCache.getInstance().getBooleanOrDefault("IS_SHOW_TUTORIAL", true)
    }

    override fun getDataMemory(): DataMemoryStore {
        return AppController.getInstance().dataMemoryStore
    }

    override suspend fun getNotificationReceivedCount(): Int {
        // The kitchen is read once before switching context. A null kitchen still yields a count
        // query, because both IDs go through orEmpty.
        val kitchen = getDataMemory().kitchenSelected
        return withContext(Dispatchers.IO) {
            DLNotification.getInstance().countByKitchenID(
                kitchen?.kitchenID.orEmpty(),
                kitchen?.areaServiceIDWithDefault.orEmpty()
            )
        }
    }

    override fun getUserInfo(): UserInfo? {
        val userInfoJSONString = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")

        // A missing cache entry yields null without parsing, and malformed JSON makes Gson throw
        // rather than return null.
        return if (userInfoJSONString == null) null else GsonHelper.getSharedGson().fromJson(userInfoJSONString, UserInfo::class.java)
    }

    override fun getLastDeleteMaterialOutOfStockRefTime(): String {
        // Returns an empty string until saveLastDeleteMaterialOutOfStockRefTime has stored a
        // value.
        return AppCache.getInstance().getStringOrDefault("COMMON_CACHE_RESET_MATERIAL_OUT_OF_STOCK_REF_LAST_DELETE_TIME", "")
    }

    override fun saveLastDeleteMaterialOutOfStockRefTime(date: Date) {
        AppCache.getInstance().putStringSync(
            "COMMON_CACHE_RESET_MATERIAL_OUT_OF_STOCK_REF_LAST_DELETE_TIME",
            formatDate(date, "yyyy-MM-dd")
        )
    }

    override suspend fun getInventoryItemMaterialOutOfStockListForReset(branchID: String, lastDeleteTime: String): List<InventoryItemMaterialOutOfStockReference> {
        return withContext(Dispatchers.IO) {
            DLOutOfStock.getInstance().getMaterialOutOfStockForReset(branchID, lastDeleteTime)
        }
    }

    override suspend fun deleteInventoryItemMaterialOutOfStock(inventoryItemMaterialOutOfStockReferenceList: List<InventoryItemMaterialOutOfStockReference>): Boolean {
        return withContext(Dispatchers.IO) {
            // Hands the whole list to saveMaterialOutOfStockReferenceList and returns its success
            // flag unchanged.
            DLOutOfStock.getInstance().saveMaterialOutOfStockReferenceList(inventoryItemMaterialOutOfStockReferenceList)
        }
    }

    override suspend fun getDataNotSyncCount(): Int {
        return withContext(Dispatchers.IO) {
            DLSynchronizeData.getInstance().getSyncDataCount()
        }
    }

    /**
     * Not a suspend function, so the database delete runs on whichever thread calls it.
     */
    override fun deleteNotificationByTypeAndStartTime(notificationType: String, startTimeTrade: String): Boolean {
        return DLNotification.getInstance().deleteByTypeAndStartTime(
            notificationType,
            startTimeTrade
        ) ?: false
    }

    override suspend fun saveNotification(notificationList: List<Notification>): Boolean {
        return withContext(Dispatchers.IO) {
            DLNotification.getInstance().saveAll(notificationList)
        }
    }

    override suspend fun getStartTime(option: String): String? {
        return withContext(Dispatchers.IO) {
            DLDBOption.getInstance().getStartDateTime(option)
        }
    }

    override fun callValidateSyncData(
        success: () -> Unit,
        faild: (errorCode: Int, message: String?) -> Unit
    ) {
        // Both callbacks are forwarded unchanged, and the controller decides which one fires and
        // on which thread.
        SynchronizeController.getOrCreateInstance().requestValidateSyncDataWithoutToken(
            success,
            faild
        )
    }

    override suspend fun getDBOptionListByBranchID(branchID: String): List<DBOption> {
        return withContext(Dispatchers.IO) {
            // A null result becomes an empty list, so callers never receive null.
            DLDBOption.getInstance().getAllDBOptions(branchID) ?: emptyList()
        }
    }

    override fun clearCookies() {
        AppCache.getInstance().removeByKey("Cache_Cookie", false)
    }

    override fun saveLoginFlag(isLogin: Boolean) {
        AppCache.getInstance().putBooleanSync(
            "Cache_Sync_Is_Login",
            isLogin
        )
    }

    override fun isDisplayTotalInventoryItemScreen(): Boolean {
        // This flag and the two below are read from SettingManager on every call, so setting
        // changes show up without reloading this model.
        return SettingManager.getInstance().isDisplayTotalInventoryItem
    }

    override fun isDisplayOrderListScreen(): Boolean {
        return SettingManager.getInstance().isDisplayOrderList
    }

    override fun isDisplayReturnOrderScreen(): Boolean {
        return SettingManager.getInstance().isDisplayReturnOrder
    }
}
