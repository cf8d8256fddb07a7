/*
 * Implements ISynchronizeService as a thin delegate. Each request method passes its arguments
 * unchanged to the current companion instance of SynchronizeDownService or SynchronizeUpService
 * and returns that service's Single or Observable. Only requestSyncUpload uses the up service; the
 * change, data, token and validation calls use the down service. reset clears both services
 * through the references stored in the fields.
 */
package app.service.client;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.service.ISynchronizeService;

public final class SyncServiceImpl implements ISynchronizeService {
   /**
    * Both services are taken from each service's companion getInstance when this object is
    * constructed; the calls below take the current instance each time, so after reset they reach
    * the services built for the new base URLs.
    */
   public SynchronizeDownService downService = SynchronizeDownService.Companion.getInstance();
   public SynchronizeUpService upService = SynchronizeUpService.Companion.getInstance();
   /**
    * Static holder for the companion object, whose getInstance reads the static instance field.
    */
   public static final SyncServiceImpl.Companion Companion = new SyncServiceImpl.Companion((DefaultConstructorMarker)null);
   public static ISynchronizeService instance;

   /**
    * Returns the static field as it is, null included.
    */
   public static final ISynchronizeService getInstance() {
      return instance;
   }

   @Override
   @NotNull
   public Single<String> requestGetChange(int branchId, @Nullable String companyCode, @Nullable String versionDB, @Nullable String tokenValue, @Nullable String deviceKey, @Nullable List<LastSyncTime> lastSyncTimes, boolean firstSync, int pageSize) {
      // Arguments go straight through, nulls included; this layer checks none of the @Nullable
      // parameters.
      return SynchronizeDownService.Companion.getInstance().requestGetChange(branchId, companyCode, versionDB, tokenValue, deviceKey, lastSyncTimes, firstSync, pageSize);
   }

   @Override
   @NotNull
   public Observable<String> requestGetSyncData(@NotNull SyncDownloadRequest request) {
      // Only request is checked, so a null value throws here before any service is reached.
      Intrinsics.checkParameterIsNotNull(request, "request");
      return SynchronizeDownService.Companion.getInstance().requestGetSyncData(request);
   }

   @Override
   @NotNull
   public Single<String> requestSyncGenerateToken(@Nullable String companyCode, @Nullable String versionDB) {
      return SynchronizeDownService.Companion.getInstance().requestSyncGenerateToken(companyCode, versionDB);
   }

   @Override
   @NotNull
   public Single<String> requestSyncUpload(@Nullable String branchId, @Nullable String companyCode, @Nullable String versionDB, @Nullable String tokenValue, @Nullable String deviceKey, @Nullable String syncDataJson, @Nullable String deleteDataJson, int deviceType, boolean firstSync) {
      return SynchronizeUpService.Companion.getInstance().requestSyncUpload(branchId, companyCode, versionDB, tokenValue, deviceKey, syncDataJson, deleteDataJson, deviceType, firstSync);
   }

   @Override
   @NotNull
   public Single<String> requestValidateSyncDataWithoutToken(@NotNull String branchID, @NotNull String companyCode, @NotNull String versionDB, int pageSize) {
      // The three strings are checked in the order listed, so when several are null, branchID is
      // the one reported.
      Intrinsics.checkParameterIsNotNull(branchID, "branchID");
      Intrinsics.checkParameterIsNotNull(companyCode, "companyCode");
      Intrinsics.checkParameterIsNotNull(versionDB, "versionDB");
      return SynchronizeDownService.Companion.getInstance().requestValidateSyncDataWithoutToken(branchID, companyCode, versionDB, pageSize);
   }

   @Override
   public void reset() {
      // clearInstance is called on the objects stored at construction, down service first and then
      // up service, not on a fresh getInstance lookup.
      this.downService.clearInstance();
      this.upService.clearInstance();
   }

   public static final class Companion {
      @Nullable
      public final ISynchronizeService getInstance() {
         // Both branches give the same result as returning SyncServiceImpl.getInstance() directly,
         // so this returns null exactly when the static field is null.
         if (SyncServiceImpl.getInstance() != null) {
            return SyncServiceImpl.getInstance();
         }
         return null;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
