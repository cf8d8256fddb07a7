/*
 * Maps a single group ID to a one-item Observable carrying its SyncDownloadRequest, which fits a
 * flatMap step over IDs. For each ID it asks the repository for a SyncDownloadParam, serializes it
 * with the shared Gson, and wraps the JSON in a request tagged with the ID and the first flag. The
 * captured fields are the sync context and are the same for every call.
 */
package app.kds.sync;

import android.util.Log;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadParam;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

// build sync parameters each group id to download data
public final class DownloadRequestMapper implements Function<Integer, ObservableSource<SyncDownloadRequest>> {
   public final SynchronizeRepository $repository;
   public final String $branchId;
   public final String $companyCode;
   public final String $versionDB;
   public final String $tokenValue;
   public final String $deviceKey;
   public final boolean $firstSync;
   public final int $pageSize;
   public final List $groupIds;

   @Override
   @NotNull
   public final Observable<SyncDownloadRequest> apply(@NotNull Integer groupID) {
      Intrinsics.checkParameterIsNotNull(groupID, "groupID");
      Thread thread = Thread.currentThread();
      Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
      Log.d("KDS-Synchronize =>", thread.getName() + " Build param cho từng Input để Download theo Danh mục: " + groupID);
      // All nine context values go through unchanged, and only the group ID varies between calls.
      // For IDs 3 and 7, the two params differ only in what buildDownloadParam derives from that
      // ID.
      SyncDownloadParam param = this.$repository.buildDownloadParam(this.$branchId, this.$companyCode, this.$versionDB, this.$tokenValue, this.$deviceKey, this.$firstSync, this.$pageSize, groupID.intValue(), this.$groupIds);
      String json = GsonHelper.getSharedGson().toJson(param, SyncDownloadParam.class);
      Intrinsics.checkExpressionValueIsNotNull(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      SyncDownloadRequest request = new SyncDownloadRequest(json);
      // The first flag is taken from the built param, not from $firstSync, so the request's tag
      // matches what buildDownloadParam decided.
      request.setTempGroupID(groupID);
      request.setFirst(param.isFirst());
      // Emits this one request and completes. If the repository or Gson throws above, the error
      // surfaces in the enclosing stream instead.
      return Observable.just(request);
   }

   public DownloadRequestMapper(SynchronizeRepository repository, String branchId, String companyCode, String versionDB, String tokenValue, String deviceKey, boolean firstSync, int pageSize, List groupIds) {
      this.$repository = repository;
      this.$branchId = branchId;
      this.$companyCode = companyCode;
      this.$versionDB = versionDB;
      this.$tokenValue = tokenValue;
      this.$deviceKey = deviceKey;
      this.$firstSync = firstSync;
      this.$pageSize = pageSize;
      this.$groupIds = groupIds;
   }
}
