/*
 * Retrofit POST declarations for the download side of synchronization: token generation,
 * validation, change listing and data download, each sending its request object as the body. The
 * first three emit the raw response once through a Single.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncGetChangeRequest;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncTokenRequest;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadRequest;

public interface ISynchronizeServiceDown {
    @POST("SyncGenerateToken")
    @NotNull
    Single<String> requestSyncGenerateToken(@Body @NotNull SyncTokenRequest body);

    @POST("ValidateSyncDataWithoutToken")
    @NotNull
    Single<String> requestValidateSyncDataWithoutToken(@Body @NotNull SyncUploadRequest body);

    @POST("GetChange")
    @NotNull
    Single<String> requestGetChange(@Body @NotNull SyncGetChangeRequest body);

    /**
     * The Observable returned by Retrofit emits the body once and then completes, or it errors.
     */
    @POST("GetSyncData")
    @NotNull
    Observable<String> requestGetSyncData(@Body @NotNull SyncDownloadRequest body);
}
