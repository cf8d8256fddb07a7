/*
 * Receives a ready list of per-group download requests, logs success with the thread name, and
 * passes the list to onDownloadDataByGroupList. It sends the callback the same pair of arguments
 * that ChangeGroupsConsumer passes after its own loop.
 */
package app.kds.sync;

import android.util.Log;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;

public final class DownloadGroupsConsumer implements Consumer<List<SyncDownloadRequest>> {
   public final IHandlerSyncDownloadDataResponse $callback;
   public final List $groupIds;

   @Override
   public final void accept(List<SyncDownloadRequest> requests) {
      Thread thread = Thread.currentThread();
      Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
      Log.d("KDS-Synchronize =>", thread.getName() + " Build param cho từng Input để Download theo Danh mục thành công.");
      // The list reaches the callback as received; an empty list is passed on as it is and is not
      // turned into onSuccess.
      this.$callback.onDownloadDataByGroupList(requests, this.$groupIds);
   }

   public DownloadGroupsConsumer(IHandlerSyncDownloadDataResponse callback, List groupIds) {
      this.$callback = callback;
      this.$groupIds = groupIds;
   }
}
