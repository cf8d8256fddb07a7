/*
 * Declares one upload call that sends the sync data together with branch, company, token, device
 * and user identities and yields a single String. Nothing is sent until the returned Single is
 * subscribed to.
 */
package vn.com.cyretro.qlnh.obnodex.service.request;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The upload half of ISynchronizeService: requestSyncUpload with the same arguments.
 */
public interface ISynchronizeUpRequest {
    @NotNull
    Single<String> requestSyncUpload(@Nullable String branchID, @Nullable String companyCode, @Nullable String data, @Nullable String token, @Nullable String deviceID, @Nullable String userID, @Nullable String serverDeviceID, int resetVersion, boolean first);
}
