package vn.com.cyretro.qlnh.obnodex.service.request;

import f.b.n;
import f.b.s;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

/**
 * Matches ISynchronizeService without requestSyncUpload and reset.
 */
public interface ISynchronizeDownRequest {
    @NotNull
    s<String> requestSyncGenerateToken(@Nullable String uuid, @Nullable String pcName);

    @NotNull
    s<String> requestValidateSyncDataWithoutToken(@NotNull String token, @NotNull String deviceCode, @NotNull String branchID, int pageIndex);

    @NotNull
    s<String> requestGetChange(int clientSyncVersion, @Nullable String deviceCode, @Nullable String restaurantID, @Nullable String branchID, @Nullable String organizationID, @Nullable List<LastSyncTime> plsLastSyncTimes, boolean isAutoSync, int userID);

    /**
     * Keeps the n wrapper of ISynchronizeServiceDown.requestGetSyncData.
     */
    @NotNull
    n<String> requestGetSyncData(@NotNull SyncDownloadRequest syncDownloadRequest);

}
