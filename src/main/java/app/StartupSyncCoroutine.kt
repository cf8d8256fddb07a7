/*
 * Restores the last session from AppCache into the controller's DataMemoryStore: the offline flag,
 * the company code, and the JSON-encoded user, kitchen and branch. It then fetches the selected
 * branch's DB options on the IO dispatcher, sets analytics properties, and finally signals
 * completion.
 */
package app

import android.os.Bundle
import app.util.DeviceHelper
import app.util.AppCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDBOption
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/** Restores the cached session into memory, loads the selected branch's DB options, then calls [complete]. */
internal suspend fun AppController.startupSyncCoroutine(complete: () -> Unit) {
    dataMemoryStore.isOfflineMode = AppCache.getInstance().getBoolean("Cache_Sync_Is_Connected_Server_Offline")
    dataMemoryStore.companyCode = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode").orEmpty()
    // Each object is parsed only when its key holds a string. A missing key leaves the field null.
    dataMemoryStore.userInfo = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")?.let { GsonHelper.getSharedGson().fromJson(it, UserInfo::class.java) }
    dataMemoryStore.kitchenSelected = AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected")?.let { GsonHelper.getSharedGson().fromJson(it, Kitchen::class.java) }
    dataMemoryStore.branchSelected = AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")?.let { GsonHelper.getSharedGson().fromJson(it, Branch::class.java) }

    val comCode = dataMemoryStore.branchSelected?.branchID.orEmpty()
    // The database read runs on Dispatchers.IO. Execution then resumes on the caller's dispatcher,
    // which is main when started from initializeAsync.
    val listDbOption = withContext(Dispatchers.IO) { DLDBOption.getInstance().getAllDBOptions(comCode) }
    dataMemoryStore.dbOption = DeviceHelper.loadOptionValues(comCode, listDbOption)

    // Analytics errors are logged and ignored, so complete() still runs.
    try {
        FireBaseTracker.getInstance().setUserProperty("restaurant_domain", dataMemoryStore.companyCode)
        FireBaseTracker.getInstance().setUserProperty("device_screen_resolution", DeviceHelper.screenResolution)
        FireBaseTracker.getInstance().logEvent("CompanyCode_" + dataMemoryStore.companyCode, Bundle())
    } catch (e: Exception) {
        DeviceHelper.logException(e)
    }
    complete()
}
