/*
 * Handles the token response. A non-empty token is cached and reported through onSuccess; a null
 * or empty token counts as a failed fetch and is reported as ERROR_SERVICE with null data.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;
import app.util.AppCache;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

public final class TokenSuccessConsumer implements Consumer<String> {
   public final IHandlerServiceReponse $callback;

   @Override
   public final void accept(String token) {
      // Any non-empty string is accepted, even one of only spaces; only null and "" take the error
      // branch.
      if (token != null && token.length() > 0) {
         // The token is stored under the key "Cache_Sync_Token", and any code that reads it back
         // must use the same key.
         AppCache.getInstance().putStringAsync("Cache_Sync_Token", token);
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " Lấy thông tin Token thành công...");
         this.$callback.onSuccess();
      } else {
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " Lấy thông tin Token thất bại...");
         this.$callback.onError(SyncError.ERROR_SERVICE.getValue(), null);
      }

   }

   public TokenSuccessConsumer(IHandlerServiceReponse callback) {
      this.$callback = callback;
   }
}
