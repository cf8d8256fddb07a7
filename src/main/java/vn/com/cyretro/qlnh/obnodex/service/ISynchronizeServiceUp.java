package vn.com.cyretro.qlnh.obnodex.service;

import f.b.s;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadRequest;

public interface ISynchronizeServiceUp {
    /**
     * Same body type as ISynchronizeServiceDown.requestValidateSyncDataWithoutToken.
     */
    @POST("SyncUploadData")
    @NotNull
    s<String> requestSyncUpload(@Body @NotNull SyncUploadRequest body);
}
