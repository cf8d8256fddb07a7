/*
 * Error handler for the request that fetches the changed catalogue groups. It prints the stack
 * trace, logs the failure with the current thread name, and reports ERROR_SERVICE with null data
 * to the download callback.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;

public final class ChangeErrorConsumer implements Consumer<Throwable> {
   public final IHandlerSyncDownloadDataResponse $callback;

   @Override
   public final void accept(Throwable it) {
      it.printStackTrace();
      Thread thread = Thread.currentThread();
      Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
      Log.d("KDS-Synchronize =>", thread.getName() + " Lỗi khi lấy nhóm Danh mục thay đổi dữ liệu.");
      // The callback gets the same generic code whatever the Throwable was, so a caller cannot
      // tell one kind of failure from another here.
      this.$callback.onError(SyncError.ERROR_SERVICE.getValue(), null);
   }

   public ChangeErrorConsumer(IHandlerSyncDownloadDataResponse callback) {
      this.$callback = callback;
   }
}
