/*
 * Receives the collected download results of all category groups as one list. Successful groups go
 * into the controller's download queue map, keyed by group ID, and failed ones go through
 * initDownloadQueue. The map, the pending group IDs and the first-sync flag are then handed to the
 * repository to be stored. Any exception on the way is logged and reported to the owner's listener
 * as ERROR_SERVICE.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;
import app.util.DeviceHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper;

public final class DownloadAllConsumer implements Consumer<List<SyncDownloadQueueWrapper<Object>>> {

	    public final SyncDownloadCallback owner;

	    public DownloadAllConsumer(SyncDownloadCallback owner){
		    this.owner = owner;
	    }

	    @Override public final void accept(List<SyncDownloadQueueWrapper<Object>> list) {
			// A null list ends the call silently, and neither the repository nor the listener is
			// notified.
			if (list != null) {
				try {
					Thread t = Thread.currentThread();
					Intrinsics.checkExpressionValueIsNotNull(t, "Thread.currentThread()");
					String threadName = t.getName();
					Log.d("KDS-Synchronize =>", threadName + " : Tất cả các service download dữ liệu đã hoàn thành.");
					SyncDownloadCallback callback = this.owner;
					// Ends up holding the flag of the last non-null wrapper, so an empty list or a
					// list of only nulls passes false on.
					boolean isFirst = false;
					for (SyncDownloadQueueWrapper<Object> syncDownloadQueueWrapper : list) {
						if (syncDownloadQueueWrapper != null) {
							isFirst = syncDownloadQueueWrapper.isFirst();
							// A group counts as downloaded only when isSuccess is true and its
							// error type equals SyncError.NONE; success with any other error type
							// takes the failure path.
							if (syncDownloadQueueWrapper.isSuccess() && syncDownloadQueueWrapper.getErrorType() == SyncError.NONE.getValue()) {
								callback.syncer.getDownloadQueues().put(syncDownloadQueueWrapper.getGroupID(), syncDownloadQueueWrapper);
								continue;
							}
							// Failed groups are queued again for download
							int groupID = syncDownloadQueueWrapper.getGroupID();
							callback.syncer.initDownloadQueue(groupID);
						}
					}

					Thread t2 = Thread.currentThread();
					Intrinsics.checkExpressionValueIsNotNull(t2, "Thread.currentThread()");
					String threadName2 = t2.getName();
					Log.d("KDS-Synchronize =>", threadName2 + " : Thực hiện cất dữ liệu xuống database...");
					SynchronizeRepository syncService = callback.syncer.getSyncService();
					// Without a sync service the queues stay filled and no result reaches the
					// listener.
					if (syncService != null) {
						syncService.processSyncDownloadStore(callback.syncer.getDownloadQueues(), callback.syncer.getPendingGroupIds(), isFirst, callback.listener);
					}
				} catch (Exception ex) {
					DeviceHelper.logException(ex);
					Thread t3 = Thread.currentThread();
					Intrinsics.checkExpressionValueIsNotNull(t3, "Thread.currentThread()");
					String threadName3 = t3.getName();
					Log.d("KDS-Synchronize =>", threadName3 + " : Lỗi download dữ liệu từng nhóm Danh mục từ Cloud.");
					SyncDownloadCallback errorCallback = this.owner;
					errorCallback.listener.onError(SyncError.ERROR_SERVICE.getValue(), null);
				}
			}
	    }
	}
