/*
 * Handles the JSON reply of the change-group query by parsing it into a SyncGetChangeResult and
 * taking one of three outcomes. On success with changed group IDs, it builds one
 * SyncDownloadRequest per ID through the repository and hands the list to
 * onDownloadDataByGroupList. On success with no IDs, it records the sync time and calls onSuccess;
 * on failure, it forwards the server's error type to onError. The fields hold the request context
 * taken at construction, and every buildDownloadParam call gets them unchanged.
 */
package app.kds.sync;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadParam;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncGetChangeResult;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class ChangeGroupsConsumer implements Consumer<String> {
   public final SynchronizeRepository $repository;
   public final String $branchId;
   public final String $companyCode;
   public final String $versionDB;
   public final String $tokenValue;
   public final String $deviceKey;
   public final boolean $firstSync;
   public final int $pageSize;
   public final List $groupIds;
   public final IHandlerSyncDownloadDataResponse $callback;

   @Override
   public final void accept(String response) {
      Intrinsics.checkExpressionValueIsNotNull(response, "response");
      // A body that Gson cannot parse throws here, and then none of the callback methods below is
      // reached.
      Object parsed = GsonHelper.getSharedGson().fromJson(response, SyncGetChangeResult.class);
      Intrinsics.checkExpressionValueIsNotNull(parsed, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      SyncGetChangeResult changeResult = (SyncGetChangeResult) parsed;
      if (changeResult.getSuccess()) {
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " Lấy thành công các nhóm Danh mục thay đổi dữ liệu.");
         Collection listChangeGroupID = changeResult.getListChangeGroupID();
         // A null list and an empty list are treated alike: both mean nothing changed, so no
         // download requests are built.
         if (listChangeGroupID != null && !listChangeGroupID.isEmpty()) {
            ArrayList<SyncDownloadRequest> changeGroups = new ArrayList<>();
            List<Integer> changeGroupIds = changeResult.getListChangeGroupID();
            // The list was already found non-null above, so this throws a NullPointerException
            // only if a second call of the getter returns null.
            if (changeGroupIds == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // Requests keep the order of the IDs. For example, IDs [3, 7] give a two-element list
            // whose tempGroupID values are 3 and 7.
            for (Number item : changeGroupIds) {
               int it = item.intValue();
               SyncDownloadParam download = this.$repository.buildDownloadParam(this.$branchId, this.$companyCode, this.$versionDB, this.$tokenValue, this.$deviceKey, this.$firstSync, this.$pageSize, it, this.$groupIds);
               String json = GsonHelper.getSharedGson().toJson(download, SyncDownloadParam.class);
               Intrinsics.checkExpressionValueIsNotNull(json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
               SyncDownloadRequest request = new SyncDownloadRequest(json);
               // The group ID and the first flag chosen by buildDownloadParam are set on the
               // request next to its JSON body. The flag comes from the built param, not from
               // $firstSync.
               request.setTempGroupID(it);
               request.setFirst(download.isFirst());
               changeGroups.add(request);
            }

            // The callback receives the captured $groupIds list together with the built requests,
            // not the IDs from the response.
            this.$callback.onDownloadDataByGroupList(changeGroups, this.$groupIds);
         } else {
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
            Log.d("KDS-Synchronize =>", currentThread.getName() + " Không có dữ liệu nào thay đổi");
            // Only this no-change branch records a sync time before reporting success; the change
            // branch above records none.
            this.$repository.updateLastSyncTime();
            this.$callback.onSuccess();
         }
      } else {
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " Lỗi khi lấy nhóm Danh mục thay đổi dữ liệu: " + changeResult.getErrorType());
         // The server's own error type goes through unchanged, unlike the transport-error
         // consumer, which always sends ERROR_SERVICE.
         this.$callback.onError(changeResult.getErrorType(), null);
      }

   }

   public ChangeGroupsConsumer(SynchronizeRepository repository, String branchId, String companyCode, String versionDB, String tokenValue, String deviceKey, boolean firstSync, int pageSize, List groupIds, IHandlerSyncDownloadDataResponse callback) {
      this.$repository = repository;
      this.$branchId = branchId;
      this.$companyCode = companyCode;
      this.$versionDB = versionDB;
      this.$tokenValue = tokenValue;
      this.$deviceKey = deviceKey;
      this.$firstSync = firstSync;
      this.$pageSize = pageSize;
      this.$groupIds = groupIds;
      this.$callback = callback;
   }
}
