/*
 * Runs the kitchen device's data sync with the backend: it uploads pending local changes,
 * downloads changed tables by group, and applies them to the local SQLite database. Every request
 * reads its connection values from AppCache, such as branch, company code, token and device ids.
 * It then hands the Rx result to a consumer object that wraps the caller's handler. The download
 * path ends in processSyncDownloadStore, which applies each group inside one database transaction.
 * For each table, processDownloadQueue finds a DAO by reflection, deleteRemovedRows removes
 * deleted keys, and insertSyncData writes the rows. The cache key Cache_Sync_LastSyncDate decides
 * whether a run counts as a first sync; updateLastSyncTime sets it after a committed download and
 * clearLastSyncTime removes it.
 */
package app.kds.sync

import android.util.Log
import database.update.DatabaseManager
import app.kitchen.enums.ConnectionMode2
import app.kitchen.enums.DeviceType
import app.kitchen.enums.SyncError
import app.kitchen.enums.SyncOutcome
import app.service.client.CustomDataClient
import app.service.client.SyncServiceImpl
import app.sync.kitchen.KitchenSyncDownloader
import app.sync.kitchen.SyncNotificationHandler
import app.util.AppCache

import app.util.DeviceHelper
import app.format.compress
import app.format.DateUtilsKt.formatDate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary
import vn.com.cyretro.qlnh.obnodex.database.base.IDao
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.MISANoUsages
import vn.com.cyretro.qlnh.obnodex.database.dao.InventoryItemBranchApplyDB
import vn.com.cyretro.qlnh.obnodex.database.dao.InventoryItemDB
import vn.com.cyretro.qlnh.obnodex.database.dao.SynchronizeDataDB
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDBOption
import vn.com.cyretro.qlnh.obnodex.database.dl.DLLastSyncTime
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemBase
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemBranchApplyBase
import vn.com.cyretro.qlnh.obnodex.model.Penta
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadParam
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest
import vn.com.cyretro.qlnh.obnodex.service.ISynchronizeService
import vn.com.cyretro.qlnh.obnodex.service.request.ICustomDataRequest
import vn.com.cyretro.qlnh.obnodex.sync.ISynchronizeRepository
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData
import vn.com.cyretro.qlnh.obnodex.sync.callback.IFetchMappingOrderResponseNavigate
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Has no constructor state; each call reads fresh values from AppCache and DLDBOption, so changes
 * to the cache between calls take effect on the next request.
 */
class SynchronizeRepository() : ISynchronizeRepository {
    var syncStore = KitchenSyncDownloader()
    var uploadQueue = SyncNotificationHandler()

    /**
     * Backend client for token, validation, upload and change or group download requests; it is a
     * var, so another ISynchronizeService can be assigned before calls are made.
     */
    var synchronizeService: ISynchronizeService = SyncServiceImpl()

    /**
     * Client for the mapping order ledger requests, taken from the shared CustomDataClient
     * instance.
     */
    var customDataService: ICustomDataRequest =
        CustomDataClient.getOrCreateInstance()

    @Throws(IOException::class)
    override fun callSyncUpDataBySynchronizeDataList(
        handlerServiceResponse: IHandlerServiceReponse,
        synchronizeDataList: List<SynchronizeData?>?
    ): Disposable? {
        // Passes true for isDeleteDbAfterUpload; that flag is handed on to UploadResponseConsumer
        // together with the uploaded rows.
        return callSyncUpDataBySynchronizeDataList(
            handlerServiceResponse,
            synchronizeDataList,
            true
        )
    }

    override fun clearLastSyncTime() {
        // Removing this key makes the next upload or download report isFirstSync as true, because
        // both derive that flag from whether this key is null or empty.
        AppCache.getInstance().removeByKey("Cache_Sync_LastSyncDate", false)
    }

    override fun clearServiceDeviceID() {
        // The server device id read from this key is sent with uploads, change requests and group
        // download parameters; after removal those calls send null until the key is written again.
        AppCache.getInstance().removeByKey("Cache_Sync_ServiceDeviceID", false)
    }

    override fun fetchMappingOrderLedger(
        callBackHandler: IFetchMappingOrderResponseNavigate
    ): Disposable {
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Bắt đầu quá trình đồng bộ dữ liệu :D")
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Bắt đầu lấy thông tin Sổ cái")
        // The cached user is stored as JSON and parsed into UserInfo; if the key is missing,
        // userInfo and userName stay null and are still passed to the request.
        val cacheUser: String? = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")
        val userInfo: UserInfo? = cacheUser?.let {
            GsonHelper.getSharedGson().fromJson(it, UserInfo::class.java)
        }
        val userName = userInfo?.fullName
        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val userID = AppCache.getInstance().getStringOrNull("Cache_Sync_UserID")

        // Subscribes and observes on the io scheduler, so both ledger consumers run off the main
        // thread and the caller's handler must not touch views directly.
        return customDataService.mappingOrderLedger(
            branchID,
            userID,
            userName
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                FetchLedgerSuccessConsumer(callBackHandler),
                FetchLedgerErrorConsumer(callBackHandler)
            )
    }

    override fun fetchMappingOrderLedgerForInvoice(
        handlerServiceResponse: IHandlerServiceReponse
    ): Disposable {
        val cacheUser: String? = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")
        val userInfo: UserInfo? = cacheUser?.let {
            GsonHelper.getSharedGson().fromJson(it, UserInfo::class.java)
        }
        val userName = userInfo?.fullName
        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val userID = AppCache.getInstance().getStringOrNull("Cache_Sync_UserID")
        // The invoice variant differs from fetchMappingOrderLedger only in adding this hardware id
        // and in routing results through the SaveAutoId consumers.
        val mac = DeviceHelper.getDeviceId()

        return customDataService.mappingOrderLedgerInvoice(
            branchID,
            userID,
            userName,
            mac
        ).subscribeOn(Schedulers.io())
            .observeOn(
                Schedulers.io()
            )
            .subscribe(
                SaveAutoIdSuccessConsumer(
                    handlerServiceResponse
                ),
                SaveAutoIdErrorConsumer(handlerServiceResponse)
            )
    }

    override fun requestSyncGenerateToken(handlerServiceResponse: IHandlerServiceReponse): Disposable {
        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val loginType = AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")
        // ONLINE login uses the online company code; every other value from fromValue, including
        // an unmatched one, falls into the offline key.
        val companyCode = when (ConnectionMode2.fromValue(loginType)) {
            ConnectionMode2.ONLINE -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Online")
            else -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        }

        return synchronizeService.requestSyncGenerateToken(
            branchID,
            companyCode
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                TokenSuccessConsumer(handlerServiceResponse),
                TokenErrorConsumer(handlerServiceResponse)
            )
    }

    /**
     * Unlike the other requests, this one takes plain lambdas instead of a handler interface and
     * delivers them on the main thread.
     */
    override fun requestValidateSyncDataWithoutToken(success: () -> Unit, faild: (Int, String?) -> Unit): Disposable {
        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val loginType = AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")
        val companyCode = when (ConnectionMode2.fromValue(loginType)) {
            ConnectionMode2.ONLINE -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Online")
            else -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        }

        // Null branch or company codes are sent as empty strings here. The version string is the
        // same literal that buildDownloadParam sends.
        return synchronizeService.requestValidateSyncDataWithoutToken(
            branchID.orEmpty(),
            companyCode.orEmpty(),
            "76.1.0.0",
            DLDBOption.getInstance().getResetVersion()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UploadResultConsumer(success, faild),
                Consumer<Throwable> { e ->
                    ErrorLogConsumer.INSTANCE.accept(e)
                    // Any transport or service error is logged first and then reported to the
                    // caller with the ERROR_SERVICE code and the exception message.
                    faild(SyncError.ERROR_SERVICE.value, e.message)
                }
            )
    }

    /**
     * Chooses one of two download paths. When forced tables are pending, it requests a fixed set
     * of groups; otherwise it asks the server which groups changed. currentResetVersionFromServer
     * is used only in the change request.
     */
    @Throws(Exception::class)
    override fun startSyncDownloadData(
        currentResetVersionFromServer: Int,
        handlerServiceResponse: IHandlerSyncDownloadDataResponse
    ): Disposable {
        // Lấy các tham số đồng bộ từ Cache
        val forceSynchronizeTables: List<SynchronizeData>? =
            DLSynchronizeData.getInstance().getForceSynchronizeData()
        // Holds the last sync time of each group; getLastSyncDate later picks the one matching a
        // group id for that group's request.
        val syncCategories: List<LastSyncTime>? =
            DLLastSyncTime.getInstance().getSyncGroups()
        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val loginType = AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")
        val companyCode = when (ConnectionMode2.fromValue(loginType)) {
            ConnectionMode2.ONLINE -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Online")
            else -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        }

        val token = AppCache.getInstance().getStringOrNull("Cache_Sync_Token")
        val deviceID = AppCache.getInstance().getStringOrNull("Cache_Sync_DeviceID")
        val serverDeviceID = AppCache.getInstance().getStringOrNull("Cache_Sync_ServiceDeviceID")
        // True when no last sync date has been stored yet, for example after clearLastSyncTime or
        // before the first committed download.
        val isFirstSync = AppCache.getInstance().getStringOrNull("Cache_Sync_LastSyncDate").isNullOrEmpty()

        val resetVersion = DLDBOption.getInstance().getResetVersion()

        // A non-empty force list means some tables must be fetched again from the start, so the
        // change query is skipped.
        return if (forceSynchronizeTables.isNullOrEmpty().not()) {
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Có bảng dữ liệu cần lấy lại từ đầu...")
            // Each of the four group ids is mapped by DownloadRequestMapper to a request. toList
            // waits for all of them before DownloadGroupsConsumer receives the combined list, and
            // one failing request sends the error to DownloadErrorConsumer instead.
            return Observable.fromArray(*arrayOf(60, 65, 70, 75))
                .flatMap(
                    DownloadRequestMapper(
                        this, branchID, companyCode, token,
                        deviceID, serverDeviceID, isFirstSync,
                        resetVersion, syncCategories
                    )
                ).toList().subscribe(
                    DownloadGroupsConsumer(handlerServiceResponse, syncCategories),
                    DownloadErrorConsumer(handlerServiceResponse)
                )
        } else {
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Thực hiện lấy dữ liệu thay đổi từ BE")
            // The server reports which groups changed since the per-group times in syncCategories;
            // ChangeGroupsConsumer receives the same connection values so it can build the
            // follow-up group downloads.
            return synchronizeService.requestGetChange(
                currentResetVersionFromServer,
                branchID,
                companyCode,
                token,
                serverDeviceID,
                syncCategories,
                isFirstSync,
                resetVersion
            ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    ChangeGroupsConsumer(this, branchID, companyCode, token, deviceID, serverDeviceID, isFirstSync, resetVersion, syncCategories, handlerServiceResponse),
                    ChangeErrorConsumer(handlerServiceResponse)
                )
        }
    }

    /**
     * Same as the two-argument overload with isDeleteDbAfterUpload set to true.
     */
    override fun startSyncUploadData(handlerServiceResponse: IHandlerServiceReponse): Disposable? {
        return startSyncUploadData(handlerServiceResponse, true)
    }

    /**
     * Returns the cold Observable without subscribing or choosing schedulers; the caller controls
     * both.
     */
    override fun syncDownloadByGroupID(syncDownloadRequest: SyncDownloadRequest): Observable<String?> {
        return synchronizeService.requestGetSyncData(syncDownloadRequest)
    }

    override fun updateLastSyncTime() {
        val now = Date()
        // Stored as a local-time text such as year-month-day hour:minute:second; only its
        // presence, not its value, is read back in this class.
        val lastSyncTime = formatDate(now, "yyyy-MM-dd HH:mm:ss")

        AppCache.getInstance().putStringAsync("Cache_Sync_LastSyncDate", lastSyncTime)
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Cập nhật Cache thời gian đồng bộ lần cuối: $now")
    }

    /**
     * Uploads changed rows. It filters the list, serializes the result to JSON, compresses it, and
     * sends it with the cached connection values. When the filter leaves nothing, it reports
     * success synchronously and returns null, so callers must accept a null Disposable.
     */
    @Throws(IOException::class)
    override fun callSyncUpDataBySynchronizeDataList(
        handlerServiceResponse: IHandlerServiceReponse,
        synchronizeDataList: List<SynchronizeData?>?,
        isDeleteDbAfterUpload: Boolean
    ): Disposable? {
        // Filter dữ liệu thay đổi cần up
        val syncDataList: List<SynchronizeData?>? = SyncDataFilter.helper.filterSyncData(synchronizeDataList as MutableList<SynchronizeData>?)
        // An empty result after filtering is treated as a successful upload without any network
        // call, and onSuccess runs on the calling thread.
        if (syncDataList.isNullOrEmpty()) {
            handlerServiceResponse.onSuccess()
            return null
        }

        val branchID = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID")
        val loginType = AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType")
        val companyCode = when (ConnectionMode2.fromValue(loginType)) {
            ConnectionMode2.ONLINE -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Online")
            else -> AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        }

        // Only the filtered rows are serialized. The unfiltered synchronizeDataList is still
        // passed to UploadResponseConsumer along with them.
        val dataText = GsonHelper.getSharedGson().toJson(syncDataList, List::class.java)
        val token = AppCache.getInstance().getStringOrNull("Cache_Sync_Token")
        val deviceID = AppCache.getInstance().getStringOrNull("Cache_Sync_DeviceID")
        val userID = AppCache.getInstance().getStringOrNull("Cache_Sync_UserID")
        val serverDeviceID = AppCache.getInstance().getStringOrNull("Cache_Sync_ServiceDeviceID")
        val isFirstSync = AppCache.getInstance().getStringOrNull("Cache_Sync_LastSyncDate").isNullOrEmpty()

        val resetVersion = DLDBOption.getInstance().getResetVersion()

        // The upload body is the compressed JSON text, matching the compress flag that
        // buildDownloadParam sets for downloads.
        val compresseData = dataText.compress()

        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Thực hiện Upload dữ liệu chưa được đồng bộ lên trước...")

        // The response is handled on the io scheduler; UploadResponseConsumer decides from
        // isDeleteDbAfterUpload what happens to the local pending rows.
        return synchronizeService.requestSyncUpload(
            branchID, companyCode, compresseData,
            token, deviceID, userID,
            serverDeviceID, resetVersion, isFirstSync)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                UploadResponseConsumer(this, isDeleteDbAfterUpload, syncDataList, synchronizeDataList, handlerServiceResponse),
                UploadErrorConsumer(handlerServiceResponse)
            )
    }
    /**
     * Bắt đầu up dữ liệu
     */
    override fun startSyncUploadData(
        handlerServiceResponse: IHandlerServiceReponse,
        isDeleteDbAfterUpload: Boolean
    ): Disposable? {
        // Reads the pending rows from DLSynchronizeData, logs their table names, and delegates the
        // filtering and upload to callSyncUpDataBySynchronizeDataList.
        var disposable: Disposable? = null

        // A null or empty result is passed on unchanged; the delegate then reports success without
        // uploading.
        val synchronizeDataList: List<SynchronizeData>? = DLSynchronizeData.getInstance().getSynchronizeData()
        if (synchronizeDataList.isNullOrEmpty().not()) {
            // Builds a list of table names for the log line only; a row with a null table name is
            // shown as an empty entry.
            val logList = synchronizeDataList?.map { it.tableName.orEmpty() }?.toList()
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} Upload: ${GsonHelper.getSharedGson().toJson(logList, List::class.java)}")
        }

        disposable = callSyncUpDataBySynchronizeDataList(
            handlerServiceResponse,
            synchronizeDataList,
            isDeleteDbAfterUpload
        )

        return disposable
    }

    /**
     * Builds the request for one download group. The force table names are read fresh on every
     * call, and the group's own last sync time comes from getLastSyncDate, or null when the group
     * has no entry.
     */
    fun buildDownloadParam(
        branchID: String?,
        companyCode: String?,
        token: String?,
        deviceID: String?,
        serverDeviceID: String?,
        isFirstSync: Boolean,
        RESET_DB_VERSION: Int,
        groupID: Int,
        syncCategories: List<LastSyncTime>?
    ): SyncDownloadParam {
        val synParameter = SyncDownloadParam()
        synParameter.setBranchID(branchID)
        synParameter.setCompanyCode(companyCode)
        synParameter.setToken(token)
        synParameter.setDeviceID(deviceID)
        synParameter.setServerDeviceID(serverDeviceID)
        synParameter.setFirst(isFirstSync)

        // Sends the names of tables that must be fetched from the start, so the server can return
        // them in full for this group.
        val forceSyncTables = DLSynchronizeData.getInstance().getForceSyncTableNames()

        synParameter.setForceTableName(forceSyncTables)

        synParameter.setResetVersion(RESET_DB_VERSION)
        synParameter.setCompress(true)
        synParameter.setVersion("76.1.0.0")
        synParameter.setHardwareID(DeviceHelper.getDeviceId())
        synParameter.setGroupID(groupID)

        synParameter.setDeviceType(DeviceType.MOBILE_KITCHEN_AND_BAR.value)
        synParameter.setLastSyncDate(getLastSyncDate(groupID, syncCategories))
        return synParameter
    }

    /**
     * Stores a time per group in DLLastSyncTime, separate from the single cache key written by the
     * no-argument overload.
     */
    override fun updateLastSyncTime(groupID: String, value: String) {
        DLLastSyncTime.getInstance().updateLastSyncTime(groupID, value)
    }

    /**
     * Returns the first category whose groupID equals groupId. For example, with categories for
     * groups 60 and 70, asking for 65 returns null, and so does a null or empty list.
     */
    fun getLastSyncDate(groupId: Int, syncCategories: List<LastSyncTime>?): String? {
        if (syncCategories.isNullOrEmpty()) {
            return null
        }
        for (category in syncCategories) {
            if (category.groupID == groupId) {
                return category.lastSyncTime
            }
        }
        return null
    }

    /**
     * Loop the syncDownloadDataList
     *
     * @param syncDownloadStore      syncDownloadDataList
     * @param changedTables      table scope has been changed
     * @param isFirstSync             is First Sync
     * @param handlerServiceResponse respone interface
     */
    fun processSyncDownloadStore(
        syncDownloadStore: TreeMap<Int, SyncDownloadQueueWrapper<Any?>>,
        changedTables: MutableList<String>,
        isFirstSync: Boolean,
        handlerServiceResponse: IHandlerServiceReponse
    ) {
        // Applies all downloaded groups in one transaction. Rows are committed only when every
        // group is processed with SUCCESS; any failure or exception leaves the transaction
        // unmarked, so endTransaction in finally rolls back all groups.
        try {
            // A Ref is used so GroupSyncCallback can change the shared outcome from inside
            // processDownloadQueue.
            val result = Ref.ObjectRef<SyncOutcome>()
            result.element = SyncOutcome.SUCCESS
            // The TreeMap iterates in ascending key order, so groups are applied by group id, for
            // example 60 before 65.
            val iterator = syncDownloadStore.entries.iterator()
            // Mã lỗi trả về khi kết quả xử lý của nhóm thất bại
            var errorType = 1

            // Create scopes list
            val foreignKeyError =
                Penta<MutableList<Any>, MutableList<Any>, MutableList<Any>, MutableList<Any>, MutableList<Any>>(
                    ArrayList<Any>(),
                    ArrayList<Any>(),
                    ArrayList<Any>(),
                    ArrayList<Any>(),
                    ArrayList<Any>()
                )

            // Mở transaction
            DatabaseManager.getInstance().database.beginTransaction()

            // Loop syncDownloadList
            while (iterator.hasNext()) {
                // get group
                val groupWrapper = iterator.next()

                // Kiểm tra nhóm tải thành công
                if (groupWrapper.value.isSuccess) {

                    // Xử lý wrap group
                    processDownloadQueue<Any?>(changedTables, isFirstSync, groupWrapper.value,
                        SyncItemLambda(this, isFirstSync, foreignKeyError),
                        SyncCacheLambda(this, foreignKeyError),
                        GroupSyncCallback(this, result, groupWrapper))
                    // A group that failed to apply stops the run: a later group's success must not commit it.
                    if (result.element == SyncOutcome.FAILED) break
                } else {
                    // Đồng bộ theo nhóm bị lỗi
                    result.element = SyncOutcome.FAILED
                    // Only a failed download sets errorType. If processing fails instead,
                    // errorType keeps its initial 1, and that value is what onError receives.
                    errorType = groupWrapper.value.errorType
                    Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Danh mục ${groupWrapper.key} lỗi")
                    break
                }
            }

            // Kiểm tra result
            if (result.element == SyncOutcome.SUCCESS) {
                // insert thành công
                DatabaseManager.getInstance().database.setTransactionSuccessful()
                // Cập nhật lại lastSyncDate
                updateLastSyncTime()
                // The cache key is written before the transaction ends, so isFirstSync becomes
                // false for later calls once this branch runs.
                Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Cập nhật lại LastSyncDate cho lần đồng bộ.")
                // responde về cho nơi yêu cầu
                handlerServiceResponse.onSuccess()
                // Xóa dữ liệu lưu ở các bảng đồng bộ bắt buộc
                try {
                    // This delete runs inside the same open transaction, so it is committed with
                    // the downloaded rows when endTransaction runs in finally; a failure here is
                    // only logged and does not undo the success already reported.
                    DatabaseManager.getInstance().database.delete(
                        "ForceSynchronizeTable",
                        null,
                        null
                    )
                    Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Xóa các bản ghi trong ForceSynchronizeTable...")
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                    Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Xóa các bản ghi trong ForceSynchronizeTable thất bại.")
                }

                Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Đồng bộ hoàn tất!")

            } else {
                // Có lỗi khi xử lý dữ liệu đồng bộ
                if (errorType != -1) {
                    // Reports the failing group's error code, or 1 when processing failed; -1 from
                    // a group is replaced by ERROR_SERVICE below.
                    handlerServiceResponse.onError(errorType, null)
                } else {
                    handlerServiceResponse.onError(SyncError.ERROR_SERVICE.value, null)
                }
                Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Có lỗi khi xử lý dữ liệu đồng bộ: SynchronizeController # processingSyncDownloadData")
                Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Dữ liệu sẽ được roll-back về trước đó.")
            }
        } catch (e: Exception) {
            // An exception anywhere in the loop reports ERROR_SERVICE, and the finally block still
            // ends the transaction without it being marked successful.
            handlerServiceResponse.onError(SyncError.ERROR_SERVICE.value, null)
            DeviceHelper.logException(e)
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Có lỗi khi xử lý dữ liệu đồng bộ: SynchronizeController # processingSyncDownloadData")
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Dữ liệu sẽ roll-back về trước đó.")
        } finally {
            // Giải phóng transaction
            DatabaseManager.getInstance().database.endTransaction()
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} ======================================================================================")
        }
    }

    /**
     * Finds a table's DAO by class-name convention and returns null when none can be used, so
     * callers skip that table instead of failing.
     */
    fun <T> getDao(tableName: String): IDao<T>? {
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : $tableName")
        try {
            // The class name is the table name plus DB in the dao package, so the table
            // InventoryItem resolves to InventoryItemDB.
            val daoClass = Class.forName("vn.com.cyretro.qlnh.obnodex.database.dao.${tableName}DB")
            // DAOs marked with this annotation are treated as having no DAO, so their downloaded
            // rows are neither parsed nor inserted.
            if (daoClass.getAnnotation(MISANoUsages::class.java) != null) {
                return null
            }
            // Calls the class's declared getInstance method by reflection; the cast to IDao of T
            // is unchecked, so a wrong type appears only when the DAO is used.
            return daoClass.getDeclaredMethod("getInstance").invoke(daoClass) as IDao<T>
        } catch (e: Exception) {
            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Không khởi tạo được Instance cho bảng: $tableName!!!!!!!!!!")
            DeviceHelper.logException(e)
        }
        return null
    }

    /**
     * Processes one downloaded group. For each table it parses the rows, calls onSyncItem, and
     * inserts the rows. After the loop, onSyncComplete receives a map of the tables that
     * succeeded. onUpdateResultCallback always runs last with SUCCESS or FAILED, even when an
     * exception occurred.
     */
    fun <T> processDownloadQueue(
        changedTables: MutableList<String>,
        isFirstTimeSync: Boolean,
        queue: SyncDownloadQueueWrapper<T>,
        onSyncItem: (SyncDownloadData<T>, HashMap<String, SyncDownloadData<T>>) -> Unit,
        onSyncComplete: (HashMap<String, SyncDownloadData<T>>) -> Unit,
        onUpdateResultCallback: (SyncOutcome) -> Unit
    ) {
        // Stays SUCCESS when the group has no data, or when every table is skipped because its
        // name is empty or it has no DAO.
        var result = SyncOutcome.SUCCESS
        try {
            var dao: IDao<T>?
            var list: MutableList<T>?

            var map = HashMap<String, SyncDownloadData<T>>()

            if (!queue.data.isNullOrEmpty()) {
                for (syncData in queue.data!!) {
                    if (syncData.tableName.isNullOrEmpty().not()) {
                        // Lấy đối tượng dao của bảng từ tên
                        dao = getDao<T>(syncData.tableName!!)
                        // Kiểm tra đối tượng
                        if (dao != null) {
                            // Parse thành mảng data
                            list = null

                            // Gson parses the insert and update JSON into the DAO's array type. A
                            // null result leaves list null, and insertSyncData then performs only
                            // the deletes.
                            val temp = GsonHelper.getSharedGson().fromJson(syncData.insertUpdateList, dao.getClassTypeList()) as Array<T>?
                            if (temp != null) {
                                list = mutableListOf(*temp)
                            }
                            syncData.listInsertUpdateList = list

                            // onSyncItem sees the table before its rows are written and before it
                            // appears in the map of completed tables.
                            onSyncItem(syncData, map)
                            // Thực hiện đồng bộ từng bảng
                            result = insertSyncData(isFirstTimeSync, dao, syncData, list)
                            // A failed insert stops the group. The tables already handled stay in
                            // the map, onSyncComplete still runs, and the FAILED outcome is
                            // reported in finally.
                            if (result === SyncOutcome.FAILED) break
                            // Danh sách các bảng hoàn thành
                            syncData.tableName?.let {
                                // A table name that is repeated overwrites the earlier map entry,
                                // but changedTables keeps each name only once.
                                map[it] = syncData
                                // Đưa vào danh sách các bảng thay đổi
                                if (!changedTables.contains(it)) {
                                    changedTables.add(it)
                                }
                            }
                        }
                    }
                }
            }
            // Not reached when an exception is thrown, so in that case the cache lambda never sees
            // the tables completed so far.
            onSyncComplete(map)
        } catch (e: Exception) {
            // Catching here means an exception never escapes to processSyncDownloadStore; the
            // failure is reported only through onUpdateResultCallback.
            result = SyncOutcome.FAILED
            DeviceHelper.logException(e)
        } finally {
            // Callback sau khi synced
            onUpdateResultCallback(result)
        }
    }

    /**
     * Insert data to DB
     *
     * @param firstSynchronize synchronizeTime
     * @param dao              dao of table
     * @param syncData         data from api
     * @param list             list object
     */
    fun <T> insertSyncData(
        firstSynchronize: Boolean,
        dao: IDao<T>,
        syncData: SyncDownloadData<T>,
        list: MutableList<T>?
    ): SyncOutcome {
        // Applies one table's changes. It deletes the keys from the delete list first, then
        // inserts or updates the parsed rows; the result depends only on the insert, because
        // deleteRemovedRows always returns true.
        val tableName = syncData.tableName

        // These tables do not use the table name plus ID as their key column, so a key object
        // supplies the column name used for deletes.
        val customKey: ICustomPrimary? = when {
            tableName.equals("InventoryItemBranchApply") -> ItemApplyKey.INSTANCE
            tableName.equals("MSC_UserJoinRole") -> UserJoinRoleKey.INSTANCE
            tableName.equals("National") -> LanguageKey.INSTANCE
            tableName.equals("KitchenAreaReference") -> KitchenAreaKey.INSTANCE
            tableName.equals("Feature") -> FeatureCodeKey.INSTANCE
            else -> null
        }

        // Delete Obj
        deleteRemovedRows(syncData, customKey)

        // A null list counts as success without calling the DAO; otherwise the DAO's insertSync
        // result decides the outcome.
        return if (list == null || dao.insertSync(list)) SyncOutcome.SUCCESS else SyncOutcome.FAILED
    }


    /**
     * Parse, Delete items from delete_list and from local database
     */
    fun <T> deleteRemovedRows(syncData: SyncDownloadData<T>, customPrimary: ICustomPrimary?): Boolean {
        // Loop delete list
        parseDeleteList(syncData)?.let { deleteList ->
            // Mở kết nối đọc dữ liệu
            val database = DatabaseManager.getInstance().also { it.openDatabase() }
            
            // Each id is deleted by its key column. For example, table Order with no custom key
            // uses the condition OrderID equals the id, and the table name is bracketed so names
            // such as Order can be quoted.
            for (i in deleteList.indices) {
                // Cột khóa chính dùng để xóa, mặc định là <tên bảng>ID
                val columnName = if (customPrimary != null) customPrimary.getPrimaryName() else syncData.tableName + "ID"
                // Runs for every id, before the row itself is deleted, and only changes data for
                // InventoryItemBranchApply.
                syncData.tableName?.let { deleteInventoryItemsByApply(it, deleteList[i]) }
                // Follow-up cleanup runs only when a local row was actually removed. It deletes
                // the linked notifications, and it removes the pending upload entry that has the
                // same object id.
                if (database.database.delete("[" + syncData.tableName + "]",
                        "${columnName} = ?", arrayOf(deleteList[i])
                    ) > 0
                ) {
                    deleteNotification(syncData, deleteList[i])
                    val table = SynchronizeData()
                    table.objectID = deleteList[i]
                    SynchronizeDataDB.getInstance().delete(table)
                }
            }
        }
        return true
    }

    /**
     * Parse deleteList string to string list
     * @param syncData json object data from api
     */
    fun <T> parseDeleteList(syncData: SyncDownloadData<T>): List<String>? {
        // Convert a String to a String list
        syncData.deleteList = syncData.deleteList?.lowercase(Locale.getDefault())
        // The ids are lowercased and written back to syncData before splitting, so for the text
        // AB;cd the ids become ab and cd.
        val deleteList: List<String>? = syncData.deleteList?.split(";")
        // Check rows
        return if (deleteList.isNullOrEmpty().not()) deleteList else null
    }

    /**
     * Deletes the inventory items linked to an apply row whose ItemApplyID is about to be removed.
     * It does nothing for any other table or when no linked rows exist.
     */
    fun deleteInventoryItemsByApply(tableName: String, itemApplyId: String) {
        if (tableName == "InventoryItemBranchApply") {
            // Single quotes in the id are doubled before it is inserted into the SQL text, so a'b
            // becomes 'a''b'.
            val query = "select * from InventoryItemBranchApply where ItemApplyID = '${itemApplyId.replace("'", "''")}'"
            val applyItems: List<InventoryItemBranchApplyBase>? = InventoryItemBranchApplyDB.getInstance().getAll(query)
            if (!applyItems.isNullOrEmpty()) {
                val inventoryItems = mutableListOf<InventoryItemBase>()
                for (applyItem in applyItems) {
                    val item = InventoryItemBase()
                    item.inventoryItemID = applyItem.inventoryItemID
                    inventoryItems.add(item)
                }

                // Each item passed to deleteSync has only inventoryItemID set, since that is the
                // only value copied from the apply rows.
                InventoryItemDB.getInstance().deleteSync(inventoryItems)
            }
        }
    }

    /**
     * Removes notifications tied to a deleted order or booking row; errors are logged and
     * swallowed, so a failure here never stops the delete loop.
     */
    fun <T> deleteNotification(syncData: SyncDownloadData<T>, objectID: String) {
        try {
            val db = DatabaseManager.getInstance()
            // Order, Booking and BookingDetail are matched ignoring case, while OrderDetail must
            // match exactly.
            if (syncData.tableName.equals("Order", ignoreCase = true)
                || syncData.tableName.equals("OrderDetail")
                || syncData.tableName.equals("Booking", ignoreCase = true)
                || syncData.tableName.equals("BookingDetail", ignoreCase = true)
            ) {
                db.database.delete(
                    "[Notification]", "ObjectID = ?", arrayOf(objectID)
                )
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
