/*
 * Declares one Retrofit POST to SyncUploadData that sends a SyncUploadRequest body and emits the
 * raw response String.
 */
package vn.com.cyretro.qlnh.obnodex.service;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadRequest;

public interface ISynchronizeServiceUp {
    @POST("SyncUploadData")
    @NotNull
    Single<String> requestSyncUpload(@Body @NotNull SyncUploadRequest body);
}
