/*
 * Error handler for the token request. It prints the stack trace, logs a token failure with the
 * thread name, and reports ERROR_SERVICE with null data. This code and log text match the
 * empty-token branch of TokenSuccessConsumer, so callers see both failures alike.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

public final class TokenErrorConsumer implements Consumer<Throwable> {
   public final IHandlerServiceReponse $callback;

   @Override
   public final void accept(Throwable it) {
      it.printStackTrace();
      Thread thread = Thread.currentThread();
      Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
      Log.d("KDS-Synchronize =>", thread.getName() + " Lấy thông tin Token thất bại...");
      this.$callback.onError(SyncError.ERROR_SERVICE.getValue(), null);
   }

   public TokenErrorConsumer(IHandlerServiceReponse callback) {
      this.$callback = callback;
   }
}
