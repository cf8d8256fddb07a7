/*
 * Runs periodic and on-demand data sync through one lazily created controller. A main-thread
 * Handler posts a SyncWorkerTask after 15 or 30 seconds, and that task calls synchronize with
 * TRANSACTION scope on whatever instance is current. synchronize uses isRunning so only one upload
 * runs at a time, and it records pending flags when busy. notifySyncResult clears isRunning and
 * posts a SyncCompletionTask to the main looper, which reports the result, clears pendingGroupIds
 * and may restart the timer. resetSynchronizeController drops the repository and the singleton, so
 * the next getOrCreateInstance builds a fresh controller.
 */
package app.kds.sync

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.AppController
import database.update.DatabaseManager
import app.kitchen.enums.ScopeType
import app.kitchen.enums.SyncError
import app.util.AppCache

import app.util.DeviceHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest
import vn.com.cyretro.qlnh.obnodex.sync.ISynchronizeController
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult

class SynchronizeController : ISynchronizeController {

    var isRunning: Boolean = false
    var hasPendingSync: Boolean = false
    var hasPendingFullSync: Boolean = false
    var callbackRef: WeakReference<ISyncDataResult?>? = null
    private var workerTask: SyncWorkerTask? = null
    var syncService: SynchronizeRepository? = SynchronizeRepository()
    val subscriptions = CompositeDisposable()
    val downloadQueues = TreeMap<Int, SyncDownloadQueueWrapper<Any>>()
    val pendingGroupIds: MutableList<String> = ArrayList()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the controller,
     * and worker tasks run on that looper.
     */
    val mainHandler = Handler()

    /**
     * Runs once per post and never reposts itself; the next cycle comes only from
     * resetSyncWorkerTimer. Because it calls getOrCreateInstance, a task that fires after a reset
     * creates and uses a new controller.
     */
    private class SyncWorkerTask(
        var callbackRef: WeakReference<ISyncDataResult?>?
    ) : Runnable {

        @Override
        override fun run() {
            val iSyncDataResult = callbackRef?.get()
            getOrCreateInstance().synchronize(ScopeType.TRANSACTION.value, iSyncDataResult)
        }

        fun clearCallback() {
            this.callbackRef = null
        }
    }

    companion object {
        /**
         * Set back to null by resetSynchronizeController.
         */
        private var instance: SynchronizeController? = null

        fun getOrCreateInstance(): SynchronizeController {
            if (instance == null) {
                instance = SynchronizeController()
            }

            return instance as SynchronizeController
        }

        fun getInstanceOrNull(): SynchronizeController? = instance
    }

    @Override
    override fun requestValidateSyncDataWithoutToken(success: () -> Unit, faild: (Int, String?) -> Unit) {
        syncService?.requestValidateSyncDataWithoutToken(success, faild)?.let {
            subscriptions.addAll(it)
        }
    }

    @Override
    override fun resetForFirstSynchronize() {
        // These calls must come before resetSynchronizeController, which sets syncService to null
        // and would turn them into no-ops.
        syncService?.clearLastSyncTime()
        syncService?.clearServiceDeviceID()
        resetSynchronizeController()
        DatabaseManager.getInstance().resetTables()

        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Reset đồng bộ như là lần đồng bộ đầu tiên")
    }

    @Override
    override fun resetSyncWorkerTimer(iSynDataResult: ISyncDataResult?) {
        // Stopping first keeps the handler from holding two queued worker tasks, since
        // removeCallbacks only knows the task stored last.
        stopSyncWorkerTimer()
        startSyncWorkerTimer(iSynDataResult)
    }

    @Override
    override fun resetSynchronizeController() {
        stopSyncWorkerTimer()
        clearSyncState()

        // The task is already off the handler queue; this also drops its weak callback in case
        // something else still holds the task.
        workerTask?.clearCallback()

        callbackRef = null
        syncService = null
        instance = null
    }

    @Override
    override fun startSyncUploadData(handlerServiceResponse: IHandlerServiceReponse, isSyncAll: Boolean): Disposable? = syncService?.startSyncUploadData(handlerServiceResponse, isSyncAll)

    @Override
    override fun startSyncWorkerTimer(iSyncDataResult: ISyncDataResult?) {
        // In offline mode the poll runs twice as often: 15000 ms against 30000 ms online.
        val interval = if (AppController.getInstance().dataMemoryStore.isOfflineMode) {
            15000L // 15000 ms = 15s
        } else {
            30000L // 30000 ms = 30s
        }

        // The weak reference keeps the timer from holding the callback alive. If the callback is
        // collected, the worker syncs with a null callback and reports nothing.
        callbackRef = WeakReference(iSyncDataResult)
        SyncWorkerTask(callbackRef).also {
            workerTask = it
            mainHandler.postDelayed(it, interval)
        }

        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Bắt đầu worker pull dữ liệu đồng bộ theo chu kì: $interval")
    }

    @Override
    override fun startSynchronizeByLogin(callBackSynchronize: ISyncDataResult) {
        requestLoginSync(callBackSynchronize)
    }

    @Override
    override fun stopSyncWorkerTimer() {
        // workerTask is not cleared, so calling this again removes nothing new but logs again.
        if (workerTask != null) {
            mainHandler.removeCallbacks(workerTask!!)

            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Dừng worker pull dữ liệu đồng bộ.")
        }
    }

    @Override
    override fun synchronize(scopeType: Int, iSyncDataResult: ISyncDataResult?) {
        try {
            System.gc()

            Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} ========================= ĐỒNG BỘ =========================")

            // Example: a call with ALL scope during a running sync sets both pending flags, while
            // TRANSACTION sets only hasPendingSync. Neither call starts work.
            if (isRunning) {
                Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Có luồng đồng bộ đang chạy rồi,....đợi lượt sau đi...")
                hasPendingSync = true

                if (scopeType == ScopeType.ALL.value) {
                    hasPendingFullSync = true
                }
                return
            }

            // Set before the upload starts so that overlapping calls see the busy state.
            // notifySyncResult or clearSyncState sets it back to false.
            isRunning = true
            try {
                startSyncUploadData(SyncStepCallback(this, scopeType, iSyncDataResult), true)?.let(subscriptions::add)
            } catch (ex: Exception) {
                notifySyncResult(SyncError.ERROR_SYNC_DATA.value, iSyncDataResult)
                throw ex
            }

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    @Override
    override fun synchronize(scopeType: Int) {
        synchronize(scopeType, iSyncDataResult = null)
    }

    fun clearSyncState() {
        // CompositeDisposable.clear disposes the running streams but stays usable for new ones.
        subscriptions.clear()
        pendingGroupIds.clear()
        downloadQueues.clear()

        hasPendingSync = false
        isRunning = false
        hasPendingFullSync = false

        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Clear các stream của Đồng bộ đang chạy")
    }

    fun requestLoginSync(iSyncDataResult: ISyncDataResult) {
        syncService?.requestSyncGenerateToken(ServiceResponseHandler(this, iSyncDataResult))?.let(subscriptions::add)
    }

    fun notifySyncResult(result: Int, iSyncDataResult: ISyncDataResult?) {
        // Cleared on the calling thread right away, before the completion task runs on the main
        // thread.
        isRunning = false

        val isSyncSuccess = result == SyncError.SUCCESS.value
        val lastSyncDateString = AppCache.getInstance().getStringOrNull("Cache_Sync_LastSyncDate")
        // SyncCompletionTask sets this to true when the callback is a SyncDialog and passes it on
        // in EventSyncDataCompleted.
        val isShowForm = Ref.BooleanRef()
        isShowForm.element = false

        Handler(Looper.getMainLooper()).post(
            SyncCompletionTask(
                syncController = this,
                result = iSyncDataResult,
                progress = isShowForm,
                isSuccess = isSyncSuccess,
                errorCode = result,
                lastSyncDate = lastSyncDateString
            )
        )
    }

    fun startDownloadByCategory(category: Int, serviceResponse: IHandlerServiceReponse): Disposable? {
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Thực hiện download dữ liệu từng nhóm Danh mục từ Cloud")

        // Returns null once the repository has been dropped by a reset.
        return syncService?.startSyncDownloadData(category, SyncDownloadCallback(this, serviceResponse))
    }

    fun downloadByGroup(downloadRequest: SyncDownloadRequest): Observable<SyncDownloadQueueWrapper<Any>>? {
        Log.d("KDS-Synchronize =>", "${Thread.currentThread().name} : Thực hiện download dữ liệu từ nhóm: ${downloadRequest.tempGroupID}")

        // The request runs on the io scheduler; the response is parsed, and a failure recorded, on
        // the computation scheduler.
        return syncService?.syncDownloadByGroupID(downloadRequest)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.computation())
            ?.map(DownloadResponseParser(this, downloadRequest))
            ?.doOnError(DownloadParseErrorConsumer(this, downloadRequest))
    }

    /**
     * Replaces any existing queue for this category with a fresh one marked unsuccessful. The
     * TreeMap keeps queues ordered by category number.
     */
    fun initDownloadQueue(category: Int) {
        downloadQueues[category] = SyncDownloadQueueWrapper<Any>().apply {
            isSuccess = false
        }
    }
}
