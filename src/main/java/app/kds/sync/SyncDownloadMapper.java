/*
 * Turns each SyncDownloadRequest into the Observable of that group's downloaded data by calling
 * downloadByGroup on the syncer of the captured SyncDownloadCallback. The class implements the raw
 * Function, so the Object apply casts and bridges to the typed one.
 */
package app.kds.sync;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

// download data
public final class SyncDownloadMapper<T, R> implements Function {
   public final SyncDownloadCallback $service;

   @Nullable
   public final ObservableSource<SyncDownloadQueueWrapper<Object>> apply(@NotNull SyncDownloadRequest syncDownloadRequest) {
      Intrinsics.checkParameterIsNotNull(syncDownloadRequest, "syncDownloadRequest");
      return this.$service.syncer.downloadByGroup(syncDownloadRequest);
   }

   @Override
   public Object apply(Object request) {
      // Any input that is not a SyncDownloadRequest fails here with a ClassCastException.
      return apply((SyncDownloadRequest) request);
   }

   public SyncDownloadMapper(SyncDownloadCallback service) {
      this.$service = service;
   }
}
