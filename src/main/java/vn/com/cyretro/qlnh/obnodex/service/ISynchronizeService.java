/*
 * Describes synchronization with plain arguments rather than request objects, and carries no HTTP
 * annotations. It combines the token, validation, change-list and download calls of
 * ISynchronizeServiceDown with the upload call of ISynchronizeServiceUp, and adds reset().
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

public interface ISynchronizeService {

    @NotNull
    Single<String> requestSyncGenerateToken(@Nullable String uuid, @Nullable String pcName);

    /**
     * This is the only upload operation here, and ISynchronizeServiceUp takes a single
     * SyncUploadRequest instead of these separate values.
     */
    @NotNull
    Single<String> requestSyncUpload(@Nullable String token, @Nullable String deviceCode, @Nullable String restaurantID, @Nullable String branchID, @Nullable String devicName, @Nullable String appVersion, @Nullable String dataRequest, int pageIndex, boolean isPageEnd);

    /**
     * Unlike the other calls, its String arguments are all marked non-null.
     */
    @NotNull
    Single<String> requestValidateSyncDataWithoutToken(@NotNull String token, @NotNull String deviceCode, @NotNull String branchID, int pageIndex);

    @NotNull
    Single<String> requestGetChange(int clientSyncVersion, @Nullable String deviceCode, @Nullable String restaurantID, @Nullable String branchID, @Nullable String organizationID, @Nullable List<LastSyncTime> plsLastSyncTimes, boolean isAutoSync, int userID);

    /**
     * Uses the Observable wrapper, unlike the other calls; ISynchronizeServiceDown.requestGetSyncData
     * must stay in step with it.
     */
    @NotNull
    Observable<String> requestGetSyncData(@NotNull SyncDownloadRequest syncDownloadRequest);

    void reset();
}
