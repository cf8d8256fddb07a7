/*
 * Carries settings and login state from older stores into the current AppCache keys during an
 * upgrade. migrateFromOldVersion reads the stored app and DB versions, preferring the
 * "Cukcuk_Cached" cache and falling back to AppCache. For versions below 70 it calls
 * syncLoginState, which copies branch, company, token and device values, builds the login info
 * JSON, runs saveSettings and then clears the old cache. saveSettings maps PrefCache values, with
 * fallbacks for the integer keys, onto new AppCache keys. One shared instance is handed out
 * through getInstance.
 */
package app

import android.util.Log
import app.kitchen.enums.ConnectionMode2
import app.kitchen.enums.PortionSize
import app.util.DeviceHelper
import app.util.AppCache

import app.util.PrefCache
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Moves settings and login state from the old cache and preference stores into the keys of the new
 * AppCache.
 */
class AppMigration {

    /** Copies the old preference settings into the new cache keys. */
    fun saveSettings() {
        try {
            val soundSetting: Int
            val hideOrderDetailReturn: Boolean
            val priorityNormal: Int
            val priorityHighest: Int
            // The stored count falls back to 3. It is later mapped through PortionSize.fromValue,
            // and the resulting type is what gets written to CACHE_SETTING_ORDER_SIZE.
            val displayGroupByOrderItem = PrefCache.getInstance().getInt("Pref_CookingItemDisplayAmount", 3)
            val changeOrderColor = PrefCache.getInstance().getBoolean("is_change_order_color")
            val timeKhainVi = PrefCache.getInstance().getInt("TIME_APPETISER", 5)
            val timeMonChinh = PrefCache.getInstance().getInt("TIME_MAIN_COURSE", 10)
            val timeTrangMieng = PrefCache.getInstance().getInt("TIME_DESSERT", 15)
            val alwaysOnScreen = PrefCache.getInstance().getBoolean("Setting_Dont_Wake_Lock")
            // The old key stores the opposite of the new meaning, so the value is negated. A
            // stored false, or a missing key via the false default, gives notifyOrderChange =
            // true.
            val notifyOrderChange = !PrefCache.getInstance().getBooleanWithDefault("NOT_NOTIFY_ORDERCHANGE", false)

            // Falls back to 100 when unset and is written unchanged as the notify volume.
            soundSetting = PrefCache.getInstance().getInt("PREF_KEY_SOUND_SETTING_DATA", 100)
            val voiceNotify = PrefCache.getInstance().getBoolean("NOTICE_ORDER_SEND_KITCHEN_POC")
            hideOrderDetailReturn = PrefCache.getInstance().getBoolean("is_hide_order_detail_return")
            // Priority times fall back to 5 for normal and 10 for high, and are copied as read.
            priorityNormal = PrefCache.getInstance().getInt("Pref_PriorityNormal", 5)
            priorityHighest = PrefCache.getInstance().getInt("Pref_PriorityHigh", 10)
            val showModifierMultiLine = PrefCache.getInstance().getBoolean("CACHE_SETTING_SHOW_MODIFIERS_IN_MULTI_LINE")

            // These print calls only echo the values read. Nothing below depends on them.
            print("NOT_NOTIFY_ORDERCHANGE : $notifyOrderChange, NOTICE_ORDER_SEND_KITCHEN_POC : $voiceNotify")
            print("is_hide_order_detail_return : $hideOrderDetailReturn")
            print("Pref_PriorityNormal : $priorityNormal")
            print("Pref_PriorityHight : $priorityHighest")
            print("is_change_order_color : $changeOrderColor")
            print("TIME_APPETISER : $timeKhainVi")
            print("TIME_MAIN_COURSE : $timeMonChinh")
            print("TIME_DESSERT : $timeTrangMieng")
            print("CACHE_SETTING_SHOW_MODIFIERS_IN_MULTI_LINE : $showModifierMultiLine")

            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_ALWAYS_ON_SCREEN", alwaysOnScreen)
            // The single negated flag fans out to the order-change key and to every per-event
            // notify key below, so all of them start in the same on or off state.
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_ORDER_CHANGE", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_NEW_ORDER", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_CANCEL_ORDER", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_NEW_ITEM", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_MOVE_ITEM", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_RETURN_ITEM", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_CANCEL_ITEM", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_MOVE_TABLE", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_NOTIFY_MERGE_TABLE", notifyOrderChange)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_VOICE_NOTIFY", voiceNotify)
            AppCache.getInstance().putIntSync("CACHE_SETTING_NOTIFY_VOLUME", soundSetting)
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_HIDE_SERVED_ITEM", hideOrderDetailReturn)
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_CHANGE_COLOR_ITEM", changeOrderColor)
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_APPETISER", timeKhainVi)
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_MAIN_COURSE", timeMonChinh)
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_DESSERT", timeTrangMieng)
            AppCache.getInstance().putBooleanSync("CACHE_SETTING_DISPLAY_MODIFIER_MULTI_LINE", showModifierMultiLine)
            // For example, a stored 3 becomes PortionSize.fromValue(3).type, so the new key holds
            // the enum's type rather than the raw count.
            AppCache.getInstance().putIntSync("CACHE_SETTING_ORDER_SIZE", PortionSize.fromValue(displayGroupByOrderItem).type)
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", priorityNormal)
            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", priorityHighest)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /** Migrates data of installs older than version 76; versions below 70 also get their login state copied. */
    fun migrateFromOldVersion() {
        try {
            // A version of 0 or below from the old cache counts as absent and is replaced by the
            // matching value in the current AppCache.
            val cukcukCache = AppCache.createCache("Cukcuk_Cached")
            var appVerCache = cukcukCache.getIntOrDefault("Cached_AppVersion")
            var dbVerCache = cukcukCache.getIntOrDefault("Cached_DB_VersionCode")
            if (appVerCache <= 0) {
                appVerCache = AppCache.getInstance().getIntOrDefault("Cache_App_AppVersion")
            }
            if (dbVerCache <= 0) {
                dbVerCache = AppCache.getInstance().getIntOrDefault("Cache_App_DBVersion")
            }
            Log.d("KDS-Migration", "Kiểm tra để nâng cấp app nếu cần thiết...")
            Log.d("KDS-Migration", "Phiên bản Bếp Bar cũ: $appVerCache")
            Log.d("KDS-Migration", "Phiên bản DB Bếp Bar cũ: $dbVerCache")
            // Only versions 1 through 75 migrate. For example, a stored 65 runs syncLoginState and
            // copies the DB version before recording 76, while a stored 72 skips the login copy
            // and only records 76. Values of 0 or below, and values above 76, change nothing.
            if (appVerCache in 1..75) {
                Log.d("KDS-Migration", "Chuẩn bị migrate với từng phiên bản...")
                if (appVerCache < 70) {
                    Log.d("KDS-Migration", "Migrate từ $appVerCache => 70...")
                    syncLoginState(cukcukCache)
                    AppCache.getInstance().putIntAsync("Cache_App_DBVersion", dbVerCache)
                }
                // Records the new version in AppCache. That key is read only when the old cache
                // gives no positive version.
                AppCache.getInstance().putIntSync("Cache_App_AppVersion", 76)
                Log.d("KDS-Migration", "Migrate Bếp Bar thành công!")
            } else if (appVerCache == 76) {
                Log.d("KDS-Migration", "Bếp Bar đã là phiên bản mới nhất!")
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            Log.d("KDS-Migration", "Migrate Bếp Bar lỗi!")
        }
    }

    /** Copies the login state of the old cache into the new sync keys, then clears the old cache. */
    fun syncLoginState(cukcukCache: AppCache) {
        // Every old value is read up front, because the old cache is cleared at the end of this
        // method.
        val branchID = cukcukCache.getStringOrNull("Cache_BranchID")
        val comCodeCukcuk = cukcukCache.getStringOrNull("Cache_CompanyCode")
        val loginTypeCukcuk = cukcukCache.getIntOrDefault("Cache_LoginType")
        val companyCode = cukcukCache.getStringOrNull("Cache_CompanyCode")
        val comCodeOffline = cukcukCache.getStringOrNull("Cache_CompanyCode_Offline")
        val comCodeOnline = cukcukCache.getStringOrNull("Cache_CompanyCode_Online")
        val token = cukcukCache.getStringOrNull("Cache_Token")
        cukcukCache.getStringOrNull("Cache_LastSyncDate")
        val deviceID = cukcukCache.getStringOrNull("Cache_DeviceID")
        val serviceDeviceID = cukcukCache.getStringOrNull("Cache_ServiceDeviceID")
        // The user name comes from a separate web-service cache, and the kitchen map comes from
        // PrefCache rather than the old cache.
        val webService = AppCache.createCache("vn.com.cyretro.qlnh.kds.WEB_SERVICES")
        val userName = webService.getStringOrNull("pref_username")
        val branchMapKitchenStr = PrefCache.getInstance().getString("Pref_KitchenMap")

        // Null or empty values are skipped, so a new key is never overwritten with nothing. The
        // login type, by contrast, is written whatever its value.
        if (!branchMapKitchenStr.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_Branch_Map_Kitchen", branchMapKitchenStr)
        }
        if (!branchID.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_BranchID", branchID)
        }
        if (!comCodeCukcuk.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_CompanyCode", comCodeCukcuk)
        }
        AppCache.getInstance().putIntAsync("Cache_Sync_LoginType", loginTypeCukcuk)
        AppCache.getInstance().putIntAsync("Cache_Sync_LoginType", loginTypeCukcuk)
        if (!companyCode.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_CompanyCode", companyCode)
        }
        if (!comCodeOnline.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_CompanyCode_Online", comCodeOnline)
        }
        if (!comCodeOffline.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_CompanyCode_Offline", comCodeOffline)
        }

        // Login info holds the company code and user name, with the third field null. It is
        // serialized with the shared Gson instance.
        val userLoginInfoObj = UserLoginInfo(companyCode, userName, null)
        val userLoginInfoStr = GsonHelper.getSharedGson().toJson(userLoginInfoObj, UserLoginInfo::class.java)

        // The stored login type picks the target key. A value equal to
        // ConnectionMode2.ONLINE.value goes to the online key, and any other value, including the
        // default, goes to the offline key.
        if (loginTypeCukcuk == ConnectionMode2.ONLINE.value) {
            AppCache.getInstance().putStringAsync("CACHE_LOGIN_USER_LOGIN_INFO_ONLINE", userLoginInfoStr)
        } else {
            AppCache.getInstance().putStringAsync("CACHE_LOGIN_USER_LOGIN_INFO_OFFLINE", userLoginInfoStr)
        }

        if (!token.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_Token", token)
        }
        // The last-sync date is read from the new cache only to log it.
        val tempLastSyncDate = AppCache.getInstance().getStringOrNull("Cache_Sync_LastSyncDate")
        Log.d("KDS-Migration", "Dữ liệu migrate: LastSyncDate $tempLastSyncDate")
        if (!deviceID.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_DeviceID", deviceID)
        }
        if (!serviceDeviceID.isNullOrEmpty()) {
            AppCache.getInstance().putStringAsync("Cache_Sync_ServiceDeviceID", serviceDeviceID)
        }
        // Settings are migrated as part of this login copy, so through this path only upgrades
        // from below 70 reach saveSettings.
        saveSettings()
        // After clearing, the old cache no longer supplies the values read above.
        cukcukCache.clearAll(false)
    }

    companion object {
        private var instance: AppMigration? = null
        /**
         * Creates the instance on first use and returns that same instance afterwards.
         */
        fun getInstance(): AppMigration {
            if (instance == null) {
                instance = AppMigration()
            }
            return instance as AppMigration
        }
    }
}
