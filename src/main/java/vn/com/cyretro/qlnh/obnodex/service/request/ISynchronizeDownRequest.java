/*
 * Caller-side download synchronization that takes loose arguments. It has the same four method
 * signatures as ISynchronizeService, without the upload and reset methods.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

public interface ISynchronizeDownRequest {
    @NotNull
    Single<String> requestSyncGenerateToken(@Nullable String uuid, @Nullable String pcName);

    /**
     * token, deviceCode and branchID are marked non-null, unlike the nullable strings of the other
     * methods.
     */
    @NotNull
    Single<String> requestValidateSyncDataWithoutToken(@NotNull String token, @NotNull String deviceCode, @NotNull String branchID, int pageIndex);

    /**
     * Every reference argument, including the LastSyncTime list, is marked nullable, while the
     * ints and the boolean must always be supplied.
     */
    @NotNull
    Single<String> requestGetChange(int clientSyncVersion, @Nullable String deviceCode, @Nullable String restaurantID, @Nullable String branchID, @Nullable String organizationID, @Nullable List<LastSyncTime> plsLastSyncTimes, boolean isAutoSync, int userID);

    /**
     * Keeps the Observable wrapper of ISynchronizeServiceDown.requestGetSyncData.
     */
    @NotNull
    Observable<String> requestGetSyncData(@NotNull SyncDownloadRequest syncDownloadRequest);

}
