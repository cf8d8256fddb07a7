/*
 * Error handler for the stage that builds per-group download parameters. It prints the stack
 * trace, logs the thread name, and reports ERROR_SERVICE with null data to the download callback,
 * in the same shape as the change-query error handler.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;

public final class DownloadErrorConsumer implements Consumer<Throwable> {
   public final IHandlerSyncDownloadDataResponse $callback;

   @Override
   public final void accept(Throwable it) {
      it.printStackTrace();
      Thread thread = Thread.currentThread();
      Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
      Log.d("KDS-Synchronize =>", thread.getName() + " Lỗi Build param cho từng Input để Download theo Danh mục.");
      this.$callback.onError(SyncError.ERROR_SERVICE.getValue(), null);
   }

   public DownloadErrorConsumer(IHandlerSyncDownloadDataResponse callback) {
      this.$callback = callback;
   }
}
