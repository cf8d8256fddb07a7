/*
 * Reads the upload service's string reply and calls exactly one of two Kotlin callbacks. Either
 * the no-argument success callback runs, or the two-argument error callback runs with an error
 * code and null.
 */
package app.kds.sync;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadResult;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Class waiting upload result from service.
 */
public final class UploadResultConsumer implements Consumer<String> {
   public final Function0 $onSuccessCallback;
   public final Function2 $onErrorCallback;


   @Override
   public final void accept(String result) {
      boolean isNullOrEmpty = result == null || result.length() == 0;

      // A null or empty result is reported as ERROR_SERVICE, as UploadResponseConsumer does.
      if (!isNullOrEmpty) {
         // A non-empty body that is not valid JSON makes Gson throw here, so neither callback
         // runs.
         Object parsed = GsonHelper.getSharedGson().fromJson(result, SyncUploadResult.class);
         Intrinsics.checkExpressionValueIsNotNull(parsed, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
         SyncUploadResult syncRepoResult = (SyncUploadResult) parsed;
         // Success needs both conditions. A reply with success true but an error type other than
         // NONE, such as ERROR_SERVICE, still goes to the error callback.
         if (syncRepoResult.getSuccess() && syncRepoResult.getErrorType() == SyncError.NONE.getValue()) {
            this.$onSuccessCallback.invoke();
         } else {
            // The reply's error type goes through as it is; a reply with success false and type
            // NONE passes the NONE value.
            this.$onErrorCallback.invoke(syncRepoResult.getErrorType(), null);
         }
      } else {
         this.$onErrorCallback.invoke(SyncError.ERROR_SERVICE.getValue(), null);
      }

   }

   public UploadResultConsumer(Function0 onSuccessCallback, Function2 onErrorCallback) {
      this.$onSuccessCallback = onSuccessCallback;
      this.$onErrorCallback = onErrorCallback;
   }
}
