package app.kds.sync

import app.ui.dialog.SyncDialog
import com.hwangjr.rxbus.RxBus

import kotlin.jvm.internal.Ref
import vn.com.cyretro.qlnh.obnodex.model.EventSyncDataCompleted
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult

class SyncCompletionTask(
    private val syncController: SynchronizeController,
    private val result: ISyncDataResult?,
    private val progress: Ref.BooleanRef,
    private val isSuccess: Boolean,
    private val errorCode: Int,
    private val lastSyncDate: String?
) : Runnable {

    @Override
    override fun run() {
        result?.also {
            // A SyncDialog callback is reported to subscribers as a shown progress form.
            progress.element = it is SyncDialog

            if (isSuccess) {
                // The callback and the event get the same copied ids, taken before the list is
                // cleared below.
                it.onSuccess(listOf(*syncController.pendingGroupIds.toTypedArray()))
            } else {
                it.onError(errorCode, "Error")
            }
        }

        RxBus.get().post(
            EventSyncDataCompleted(
                progress.element,
                isSuccess,
                listOf(*syncController.pendingGroupIds.toTypedArray())
            )
        )

        syncController.pendingGroupIds.clear()

        // Without a cached last sync date the timer is not restarted, so periodic polling stops;
        // nor once the callback has reset the controller (a sign-out), which drops its service.
        if (!lastSyncDate.isNullOrEmpty() && syncController.syncService != null) {
            syncController.resetSyncWorkerTimer(syncController.callbackRef?.get())
        }
    }
}
